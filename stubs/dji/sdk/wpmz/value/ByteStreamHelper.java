// Stand-in for the drone SDK waypoint library: writes integers into byte arrays and reads them back.
package dji.sdk.wpmz.value;

public class ByteStreamHelper {
    /**
     * An integer takes 4 bytes, least significant first.
     */
    private static final int INTEGER_LENGTH = 4;

    private ByteStreamHelper() {
    }

    public static int integerGetLength(Integer value) {
        return INTEGER_LENGTH;
    }

    /**
     * Writes value at pos (null is written as 0) and returns the index just past it.
     */
    public static int integerToBytes(byte[] container, Integer value, int pos) {
        intArrayTobyte(container, pos, value == null ? 0 : value);
        return pos + INTEGER_LENGTH;
    }

    public static ByteResult<Integer> integerFromBytes(byte[] data, int pos) {
        int value = (data[pos] & 0xFF)
                | (data[pos + 1] & 0xFF) << 8
                | (data[pos + 2] & 0xFF) << 16
                | (data[pos + 3] & 0xFF) << 24;
        return new ByteResult<>(value, pos + INTEGER_LENGTH);
    }

    /**
     * Writes value into the 4 bytes at pos, least significant first.
     */
    public static void intArrayTobyte(byte[] container, int pos, int value) {
        container[pos] = (byte) value;
        container[pos + 1] = (byte) (value >> 8);
        container[pos + 2] = (byte) (value >> 16);
        container[pos + 3] = (byte) (value >> 24);
    }
}
