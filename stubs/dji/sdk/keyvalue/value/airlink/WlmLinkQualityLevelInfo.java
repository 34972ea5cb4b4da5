// Stand-in for the drone SDK: link quality levels of the air link.
package dji.sdk.keyvalue.value.airlink;

public class WlmLinkQualityLevelInfo {
    private WlmLinkQualityLevel ocuSyncSignalQualityLevel;
    private WlmLinkQualityLevel lteSignalQualityLevel;

    public WlmLinkQualityLevel getOcuSyncSignalQualityLevel() {
        return ocuSyncSignalQualityLevel;
    }

    public WlmLinkQualityLevel getLteSignalQualityLevel() {
        return lteSignalQualityLevel;
    }
}
