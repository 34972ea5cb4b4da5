// Stand-in for the drone SDK waypoint library: a value with a JSON and a byte form.
package dji.sdk.wpmz.value.base;

import org.json.JSONObject;

public interface DJIValue {
    JSONObject toJson();

    int toBytes(byte[] container, int pos);

    byte[] toBytes();

    int fromBytes(byte[] data, int pos);
}
