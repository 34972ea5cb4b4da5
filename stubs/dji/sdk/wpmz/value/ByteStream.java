// Stand-in for the drone SDK waypoint library: a value written to and read from a byte array.
package dji.sdk.wpmz.value;

public interface ByteStream {
    int toBytes(byte[] container, int pos);

    int fromBytes(byte[] data, int pos);

    int serializedLength();
}
