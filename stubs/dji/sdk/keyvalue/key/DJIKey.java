// Stand-in for the drone SDK: a key bound to one component (and sub-component) of the aircraft.
package dji.sdk.keyvalue.key;

import java.util.Objects;

public class DJIKey<T> {
    protected final int mComponentIndex;
    protected final int mSubComponentIndex;
    protected final DJIKeyInfo<T> mKeyInfo;

    protected DJIKey(int componentIndex, int subComponentIndex, DJIKeyInfo<T> keyInfo) {
        this.mComponentIndex = componentIndex;
        this.mSubComponentIndex = subComponentIndex;
        this.mKeyInfo = keyInfo;
    }

    public static <T> DJIKey<T> create(DJIKeyInfo<T> keyInfo) {
        return create(keyInfo, 0);
    }

    public static <T> DJIKey<T> create(DJIKeyInfo<T> keyInfo, int componentIndex) {
        return create(keyInfo, componentIndex, 0);
    }

    public static <T> DJIKey<T> create(DJIKeyInfo<T> keyInfo, int componentIndex, int subComponentIndex) {
        return new DJIKey<>(componentIndex, subComponentIndex, keyInfo);
    }

    public static <T, ResultType> ActionKey<T, ResultType> create(DJIActionKeyInfo<T, ResultType> keyInfo) {
        return create(keyInfo, 0);
    }

    public static <T, ResultType> ActionKey<T, ResultType> create(DJIActionKeyInfo<T, ResultType> keyInfo, int componentIndex) {
        return new ActionKey<>(componentIndex, 0, keyInfo);
    }

    public int getComponentIndex() {
        return mComponentIndex;
    }

    public int getSubComponentIndex() {
        return mSubComponentIndex;
    }

    public DJIKeyInfo<T> getKeyInfo() {
        return mKeyInfo;
    }

    /**
     * Two keys are equal when they name the same key info on the same component and sub-component.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DJIKey)) {
            return false;
        }
        DJIKey<?> key = (DJIKey<?>) other;
        return mKeyInfo == key.mKeyInfo && mComponentIndex == key.mComponentIndex && mSubComponentIndex == key.mSubComponentIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(mKeyInfo), mComponentIndex, mSubComponentIndex);
    }

    @Override
    public String toString() {
        return mKeyInfo + "[" + mComponentIndex + "," + mSubComponentIndex + "]";
    }

    public static class ActionKey<T, ResultType> extends DJIKey<T> {
        protected ActionKey(int componentIndex, int subComponentIndex, DJIActionKeyInfo<T, ResultType> keyInfo) {
            super(componentIndex, subComponentIndex, keyInfo);
        }
    }
}
