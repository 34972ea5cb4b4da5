// Stand-in for the drone SDK: the description of one key, whose value has type T.
package dji.sdk.keyvalue.key;

public class DJIKeyInfo<T> {
    private final String identifier;

    DJIKeyInfo(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return identifier;
    }
}
