/*
 * Turns scanned QR text into a QrInfo holding a device uid and, when present, name, user id,
 * password and type. parseQrCode tries fastjson first and otherwise treats the whole text as the
 * uid. toString writes the object back out as JSON through Gson.
 */
package com.RenleBex.app.json;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import lib.core.log.AppLog;
import shared.device.config.model.UmidQrCode;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class QrInfo implements Serializable {
    public int qrCodeType;
    public String uid;
    public String dev_name;
    public String user_id;
    public String password;
    public  int dev_type;

    /**
     * Parses a scanned QR code: JSON with "uid", JSON with "dev_umid", or a plain uid string.
     */
    public static QrInfo parseQrCode(String qrCode){
        QrInfo result = new QrInfo();
        try {
            JSONObject jsonObject = JSON.parseObject(qrCode);
            if (jsonObject.containsKey("uid")) {
                try {
                    // Replaces result outright. If this mapping fails, the empty object is
                    // returned with the code's uid.
                    result = JSON.parseObject(qrCode, QrInfo.class);
                } catch (JSONException ex) {
                    AppLog.log("JSONException", ex.toString());
                    result.uid = jsonObject.getString("uid");
                }
            } else if (jsonObject.containsKey("dev_umid")) {
                try {
                    // Only uid, user_id and password are copied from the umid form, so dev_name
                    // and dev_type keep their defaults. If this mapping fails, every field stays
                    // empty.
                    UmidQrCode umidQrCode = JSON.parseObject(qrCode, UmidQrCode.class);
                    result.uid = umidQrCode.getDevUmid();
                    result.user_id = umidQrCode.getUserId();
                    result.password = umidQrCode.getPassword();
                } catch (JSONException ex) {
                    AppLog.log("JSONException", ex.toString());
                }
            } else {
                // A JSON object with neither key keeps the raw text as uid; for example,
                // {"sn":"X"} gives a uid equal to that whole string.
                result.uid = qrCode;
            }
        } catch (JSONException ex) {
            // Text that fastjson rejects as JSON also becomes the uid unchanged.
            result.uid = qrCode;
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }
}
