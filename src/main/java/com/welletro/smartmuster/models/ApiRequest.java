/*
 * Request model for a transaction carrying an id, a source, a uid, optional finger, iris and face
 * samples, per-modality thresholds and a finger-scaling switch. Gson takes each JSON key from the
 * @SerializedName string, so renaming a Java field leaves the JSON unchanged, while editing an
 * annotation changes the key. Getters and setters read and write the fields directly, with no
 * validation or copying.
 */
package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApiRequest implements Serializable {
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("transactionSource")
    private String transactionSource;
    @SerializedName("uid")
    private String uid;
    /**
     * Java serialization of this object also needs the list and each Finger in it to be
     * Serializable, and likewise for the Iris list and Face.
     */
    @SerializedName("fingerData")
    private List<Finger> fingerData;
    @SerializedName("irisData")
    private List<Iris> irisData;
    @SerializedName("faceData")
    private Face faceData;
    /**
     * Thresholds are kept as strings, so no numeric range or format is checked here, and Gson
     * sends them as JSON strings.
     */
    @SerializedName("faceThreshold")
    private String faceThreshold;
    @SerializedName("fingerThreshold")
    private String fingerThreshold;
    @SerializedName("irisThreshold")
    private String irisThreshold;
    /**
     * Boxed so it can stay unset; with Gson's default settings a null field is omitted from the
     * JSON.
     */
    @SerializedName("useFingerScaling")
    private Boolean useFingerScaling;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<Finger> getFingerData() {
        return fingerData;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list also change this request.
     */
    public void setFingerData(List<Finger> fingerData) {
        this.fingerData = fingerData;
    }

    public List<Iris> getIrisData() {
        return irisData;
    }

    public void setIrisData(List<Iris> irisData) {
        this.irisData = irisData;
    }

    public Face getFaceData() {
        return faceData;
    }

    public void setFaceData(Face faceData) {
        this.faceData = faceData;
    }

    public String getFaceThreshold() {
        return faceThreshold;
    }

    public void setFaceThreshold(String faceThreshold) {
        this.faceThreshold = faceThreshold;
    }

    public String getFingerThreshold() {
        return fingerThreshold;
    }

    public void setFingerThreshold(String fingerThreshold) {
        this.fingerThreshold = fingerThreshold;
    }

    public String getIrisThreshold() {
        return irisThreshold;
    }

    public void setIrisThreshold(String irisThreshold) {
        this.irisThreshold = irisThreshold;
    }

    public Boolean getUseFingerScaling() {
        return useFingerScaling;
    }

    public void setUseFingerScaling(Boolean useFingerScaling) {
        this.useFingerScaling = useFingerScaling;
    }
}
