// Stand-in for the drone SDK: remote controller channels.
package dji.sdk.keyvalue.value.common;

public enum MultiControlChannel {
    CHANNEL_A,
    CHANNEL_B
}
