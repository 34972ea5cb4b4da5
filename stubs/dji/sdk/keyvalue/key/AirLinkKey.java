// Stand-in for the drone SDK: keys of the air link.
package dji.sdk.keyvalue.key;

public class AirLinkKey extends DJIAirlinkKey {
}
