/*
 * Holds a single payload position index and converts it to and from JSON and a packed byte form.
 * In the byte form that int is the only field, so it begins at pos with nothing before it and
 * nothing after it.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionSprayCloseParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * This default stays when the no-arg constructor runs or the constructor is given null.
     */
    Integer payloadPositionIndex = 0;

    public ActionSprayCloseParam(Integer payloadPositionIndex) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
    }

    /**
     * Returns null, not a default object, if the text isn't valid JSON or lacks an int
     * payloadPositionIndex.
     */
    public static ActionSprayCloseParam fromJson(String data) {
        ActionSprayCloseParam obj = new ActionSprayCloseParam();
        try {
            obj.payloadPositionIndex = Integer.valueOf(new JSONObject(data).getInt("payloadPositionIndex"));
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null index is left out, which yields an empty object that fromJson would reject.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (this.payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", (Object) this.payloadPositionIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int serializedLength() {
        // The + 0 means no other field follows the single encoded int.
        return ByteStreamHelper.integerGetLength(this.payloadPositionIndex) + 0;
    }

    /**
     * Returns the position just after the written value. The container needs serializedLength()
     * bytes free from pos.
     */
    public int toBytes(byte[] container, int pos) {
        return ByteStreamHelper.integerToBytes(container, this.payloadPositionIndex, pos);
    }

    public byte[] toBytes() {
        byte[] container = new byte[serializedLength()];
        toBytes(container, 0);
        return container;
    }

    /**
     * Reads the one value at pos and returns the index after it, which is the same position
     * toBytes returned when writing.
     */
    public int fromBytes(byte[] data, int pos) {
        ByteResult byteResult = ByteStreamHelper.integerFromBytes(data, 0 + pos);
        this.payloadPositionIndex = (Integer) byteResult.result;
        return byteResult.endIndex;
    }

    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof ActionSprayCloseParam)) {
            return false;
        }
        // Objects.equals treats two null indexes as equal, so two instances whose index was set to
        // null compare equal.
        return Objects.equals(this.payloadPositionIndex, ((ActionSprayCloseParam) anObject).payloadPositionIndex);
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.payloadPositionIndex});
    }

    public ActionSprayCloseParam() {
    }

    public Integer getPayloadPositionIndex() {
        return this.payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }
}
