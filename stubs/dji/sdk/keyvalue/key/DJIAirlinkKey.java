// Stand-in for the drone SDK: keys of the air link.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevelInfo;

public class DJIAirlinkKey {
    public static final DJIKeyInfo<WlmLinkQualityLevelInfo> KeyWlmLinkQualityLevel = new DJIKeyInfo<>("Airlink.WlmLinkQualityLevel");
}
