/*
 * Holds the envelope fields of a server reply, which are a numeric code, a message and two
 * optional strings. The typed response classes extend it and add their own resp payload.
 */
package com.dorvoria.base.network.response;

public class BaseResponse {
    private int code;
    /**
     * Starts as an empty string, so getMsg returns null only when a null is stored explicitly.
     */
    private String msg = "";
    private String ad;
    private String popup_info;

    public String getAd() {
        return ad;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPopup_info() {
        return popup_info;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPopup_info(String popup_info) {
        this.popup_info = popup_info;
    }
}
