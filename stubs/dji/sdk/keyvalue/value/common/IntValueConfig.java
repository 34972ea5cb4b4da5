// Stand-in for the drone SDK: the allowed range of an integer setting.
package dji.sdk.keyvalue.value.common;

public class IntValueConfig {
    private Integer min;
    private Integer max;

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }
}
