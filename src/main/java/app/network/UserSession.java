/*
 * Holds login state for the whole process as one lazily created instance. Setters for token, uid,
 * header URL, nickname and phone write both the field and an SpUtils preference, and the getters
 * fall back to that preference when the field is empty, so these values survive restarts.
 * hasPassword and sessionId live only in memory, while the H5 flag, H5 URL and user agreement live
 * only in preferences. isLoggedIn depends solely on the token.
 */
package app.network;

import android.text.TextUtils;

import com.drasalia.utils.SpUtils;
import com.dorvoria.base.network.response.LoginResponse;

public class UserSession {

    private static class SingletonHolder {

        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation makes this creation happen once, even across threads.
         */
        private static final UserSession INSTANCE = new UserSession();

    }

    public static UserSession getInstance() {

        return UserSession.SingletonHolder.INSTANCE;

    }

    private String phoneNumber;

    private String token;

    private String uid;

    private String headerUrl;

    private String nickName;

    private boolean hasPassword;
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    private UserSession(){

    }

    /**
     * A null respBean is ignored, but getLogin_token() and getUser_info() must both be non-null,
     * or a NullPointerException follows. The sessionId is left unchanged.
     */
    public void saveLoginInfo(LoginResponse.RespBean respBean){
        if(null != respBean){
            setToken(respBean.getLogin_token().getToken());
            setUid(respBean.getLogin_token().getUser_id());
            setHeaderUrl(respBean.getUser_info().getHead_img_url());
            setNickName(respBean.getUser_info().getNick_name());
            setPhoneNumber(respBean.getUser_info().getMobile());
            setHasPassword(respBean.getUser_info().isHas_pwd());
        }
    }

    public void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }

    /**
     * 设置是否启用H5
     */
    public void setH5Enabled(boolean isH5) {
        SpUtils.putPreference("is_h5", isH5);
    }

    /**
     * 存储H5的Url
     */
    public void setH5Url(String h5Url){
        SpUtils.putPreference("h5_url", h5Url);
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isH5Enabled() {
        // The cast assumes SpUtils returns a Boolean for "is_h5", with false when it is absent.
        return (boolean) SpUtils.getPreference("is_h5", false);
    }

    public String getH5Url() {
        return (String) SpUtils.getPreference("h5_url", "");
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
        SpUtils.putPreference("headerUrl",headerUrl);
    }

    /**
     * 设置是否同意用户协议
     */
    public void setUserAgreed(boolean isUserAgree){
        SpUtils.putPreference("user_agree", isUserAgree);
    }

    public String getHeaderUrl() {
        // TextUtils.isEmpty treats both null and "" as empty, so a value stored as "" is re-read
        // from preferences on every call.
        if(TextUtils.isEmpty(headerUrl)){
            headerUrl = (String) SpUtils.getPreference("headerUrl","");
        }
        return headerUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        SpUtils.putPreference("nickName",nickName);
    }

    public String getNickName() {
        if(TextUtils.isEmpty(nickName)){
            nickName = (String) SpUtils.getPreference("nickName","");
        }
        return nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        SpUtils.putPreference("phoneNumber",phoneNumber);
    }

    public String getPhoneNumber() {
        if(TextUtils.isEmpty(phoneNumber)){
            phoneNumber = (String) SpUtils.getPreference("phoneNumber","");
        }
        return phoneNumber;
    }

    public void setToken(String token) {
        this.token = token;
        SpUtils.putPreference("token", token);
    }

    public String getToken() {
        if(TextUtils.isEmpty(token)){
            token = (String) SpUtils.getPreference("token", "");
        }
        return token;
    }

    public void setUid(String uid) {
        this.uid = uid;
        SpUtils.putPreference("uid", uid);
    }

    public boolean isUserAgreed() {
        return (boolean) SpUtils.getPreference("user_agree", false);
    }

    public String getUid() {
        if(TextUtils.isEmpty(uid)){
            uid = (String) SpUtils.getPreference("uid","");
        }
        return uid;
    }

    /**
     * True when getToken(), after its preference fallback, returns a non-empty string.
     */
    public boolean isLoggedIn(){
        return !TextUtils.isEmpty(getToken());
    }


}
