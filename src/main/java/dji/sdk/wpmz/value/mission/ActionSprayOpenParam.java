/*
 * Holds a single payload position index and converts it to and from JSON and a packed byte form.
 * In the byte form that int is the only field, so fromBytes and toBytes each handle exactly one
 * encoded value starting at pos.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.util.Objects;

import org.json.JSONObject;

public class ActionSprayOpenParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * This default stays when the no-arg constructor runs or the constructor is given null.
     */
    Integer payloadPositionIndex = 0;

    public ActionSprayOpenParam(Integer payloadPositionIndex) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
    }

    /**
     * Invalid JSON, or a missing or non-int payloadPositionIndex, gives null instead of a default
     * object.
     */
    public static ActionSprayOpenParam fromJson(String data) {
        ActionSprayOpenParam obj = new ActionSprayOpenParam();
        try {
            obj.payloadPositionIndex = Integer.valueOf(new JSONObject(data).getInt("payloadPositionIndex"));
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If the index was set to null, the key is omitted, and fromJson cannot read the result back.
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
        // No other field follows the single encoded int, so nothing is added to its length.
        return ByteStreamHelper.integerGetLength(this.payloadPositionIndex) + 0;
    }

    /**
     * Returns the position just after the written value, so writes can be chained. The container
     * needs serializedLength() bytes free from pos.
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
     * Decodes the one value at pos and returns the index after it, matching what toBytes returned.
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
        if (!(anObject instanceof ActionSprayOpenParam)) {
            return false;
        }
        // Two null indexes compare equal here, because Objects.equals accepts nulls.
        return Objects.equals(this.payloadPositionIndex, ((ActionSprayOpenParam) anObject).payloadPositionIndex);
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.payloadPositionIndex});
    }

    public ActionSprayOpenParam() {
    }

    public Integer getPayloadPositionIndex() {
        return this.payloadPositionIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }
}
