/*
 * Holds one action's settings (a payload position index, an ordered list of camera lens types and
 * a focus type) and converts them to and from JSON and a packed byte form. serializedLength,
 * toBytes and fromBytes share one field order: position index, a 4-byte lens count, each lens
 * value, then the focus type value. Enum fields travel as their int value() and are rebuilt with
 * find when read, for both JSON and bytes.
 */
package dji.sdk.wpmz.value.mission;

import dji.sdk.wpmz.jni.JNIProguardKeepTag;
import dji.sdk.wpmz.value.ByteResult;
import dji.sdk.wpmz.value.ByteStream;
import dji.sdk.wpmz.value.ByteStreamHelper;
import dji.sdk.wpmz.value.base.DJIValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionSetFocusTypeParam implements DJIValue, JNIProguardKeepTag, ByteStream {
    /**
     * These defaults stay when the no-arg constructor is used or a constructor argument is null.
     */
    Integer payloadPositionIndex = 0;
    List<CameraLensType> payloadLensIndex = new ArrayList();
    WaylineActionCameraFocusType focusType = WaylineActionCameraFocusType.UNKNOWN;

    /**
     * Null arguments keep the defaults. A non-null list is stored as the same object, so the
     * caller's later edits to it show here.
     */
    public ActionSetFocusTypeParam(Integer payloadPositionIndex, List<CameraLensType> payloadLensIndex, WaylineActionCameraFocusType focusType) {
        if (payloadPositionIndex != null) {
            this.payloadPositionIndex = payloadPositionIndex;
        }
        if (payloadLensIndex != null) {
            this.payloadLensIndex = payloadLensIndex;
        }
        if (focusType != null) {
            this.focusType = focusType;
        }
    }

    /**
     * Any parse error, missing key or non-int value makes this return null rather than a partly
     * filled object.
     */
    public static ActionSetFocusTypeParam fromJson(String data) {
        ActionSetFocusTypeParam obj = new ActionSetFocusTypeParam();
        try {
            JSONObject jsonObject = new JSONObject(data);
            obj.payloadPositionIndex = Integer.valueOf(jsonObject.getInt("payloadPositionIndex"));
            JSONArray jsonArray = jsonObject.getJSONArray("payloadLensIndex");
            for (int index = 0; index < jsonArray.length(); index++) {
                // Appends to the empty default list, so lenses keep their JSON array order.
                obj.payloadLensIndex.add(CameraLensType.find(jsonArray.getInt(index)));
            }
            obj.focusType = WaylineActionCameraFocusType.find(jsonObject.getInt("focusType"));
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null fields are left out instead of failing, and fromJson rejects JSON that lacks any of the
     * three keys.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (this.payloadPositionIndex != null) {
                jsonObject.put("payloadPositionIndex", (Object) this.payloadPositionIndex);
            }
            if (this.payloadLensIndex != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < this.payloadLensIndex.size(); i++) {
                    jsonArray.put(this.payloadLensIndex.get(i).value());
                }
                jsonObject.put("payloadLensIndex", (Object) jsonArray);
            }
            if (this.focusType != null) {
                jsonObject.put("focusType", (Object) Integer.valueOf(this.focusType.value()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds up each encoded int plus 4 bytes for the lens count. For example, if integerGetLength
     * gave 4 per value, two lenses would need 4+4+4+4+4 = 20 bytes. The list and focusType are
     * dereferenced here, so both must be non-null.
     */
    public int serializedLength() {
        int result = ByteStreamHelper.integerGetLength(this.payloadPositionIndex) + 4;
        for (int i = 0; i < this.payloadLensIndex.size(); i++) {
            result += ByteStreamHelper.integerGetLength(this.payloadLensIndex.get(i).value());
        }
        return result + ByteStreamHelper.integerGetLength(this.focusType.value());
    }

    /**
     * Returns the position just past the last byte written, so writes can be chained. The
     * container needs serializedLength() bytes free from pos.
     */
    public int toBytes(byte[] container, int pos) {
        int pos2 = ByteStreamHelper.integerToBytes(container, this.payloadPositionIndex, pos);
        int payloadLengthCount = this.payloadLensIndex.size();
        // The count fills a fixed 4-byte slot, so the cursor is advanced by hand rather than from
        // a returned position.
        ByteStreamHelper.intArrayTobyte(container, pos2, payloadLengthCount);
        int pos3 = pos2 + 4;
        for (int i = 0; i < payloadLengthCount; i++) {
            pos3 = ByteStreamHelper.integerToBytes(container, this.payloadLensIndex.get(i).value(), pos3);
        }
        return ByteStreamHelper.integerToBytes(container, this.focusType.value(), pos3);
    }

    public byte[] toBytes() {
        byte[] container = new byte[serializedLength()];
        toBytes(container, 0);
        return container;
    }

    /**
     * Overwrites all three fields from data starting at pos, mirroring toBytes field by field. It
     * returns the index just after the focus type.
     */
    public int fromBytes(byte[] data, int pos) {
        ByteResult byteResult = ByteStreamHelper.integerFromBytes(data, pos);
        this.payloadPositionIndex = (Integer) byteResult.result;
        int pos2 = byteResult.endIndex;
        // A fresh list replaces the old one so that entries from the constructor or an earlier
        // decode don't pile up.
        this.payloadLensIndex = new ArrayList();
        // A zero or negative count leaves the list empty, and reading moves straight on to the
        // focus type.
        int payloadLensCount = ByteBuffer.wrap(data, pos2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int pos3 = pos2 + 4;
        for (int i = 0; i < payloadLensCount; i++) {
            ByteResult byteResult2 = ByteStreamHelper.integerFromBytes(data, pos3);
            pos3 = byteResult2.endIndex;
            this.payloadLensIndex.add(CameraLensType.find(((Integer) byteResult2.result).intValue()));
        }
        ByteResult byteResult3 = ByteStreamHelper.integerFromBytes(data, pos3);
        this.focusType = WaylineActionCameraFocusType.find(((Integer) byteResult3.result).intValue());
        return byteResult3.endIndex;
    }

    public String toString() {
        return toJson() != null ? toJson().toString() : "";
    }

    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof ActionSetFocusTypeParam)) {
            return false;
        }
        ActionSetFocusTypeParam another = (ActionSetFocusTypeParam) anObject;
        // List equality depends on order, so the same lenses in another order compare unequal.
        return Objects.equals(this.payloadPositionIndex, another.payloadPositionIndex) && Objects.equals(this.payloadLensIndex, another.payloadLensIndex) && Objects.equals(this.focusType, another.focusType);
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.payloadPositionIndex, this.payloadLensIndex, this.focusType});
    }

    public ActionSetFocusTypeParam() {
    }

    public WaylineActionCameraFocusType getFocusType() {
        return this.focusType;
    }

    /**
     * Returns the live list, so changes made through it also alter this object's equals and
     * hashCode.
     */
    public List<CameraLensType> getPayloadLensIndex() {
        return this.payloadLensIndex;
    }

    public Integer getPayloadPositionIndex() {
        return this.payloadPositionIndex;
    }

    public void setFocusType(WaylineActionCameraFocusType focusType) {
        this.focusType = focusType;
    }

    public void setPayloadLensIndex(List<CameraLensType> payloadLensIndex) {
        this.payloadLensIndex = payloadLensIndex;
    }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }
}
