/*
 * Collects the shared form parameters for every API call and signs them. The constructor fills
 * params with protocol, device, version, channel and trace values, plus the session token when one
 * is present. Subclass constructors then run and add cmd and their own arguments to the same map.
 * getRequestMap hands out that map. getSign URL-encodes it as key=value pairs, signs them with
 * SHA1WithRSA and returns the Base64 result as a Caiqr-Signature header, so call it only after all
 * parameters are set.
 */
package com.dorvoria.base.network.request;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.network.UserSession;

import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.Base64Utils;
import com.drasalia.utils.DeviceUtils;
import com.drasalia.utils.RequestUtils;
import com.dorvoria.base.utils.ChannelUtil;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    private static final String PAY_VERSION = "1";

    //签名算法
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    //签名密钥
    private static final String SIGN_SECRET = "YOUR_SIGN_PRIVATE_KEY";

    public BaseRequest() {
        defaultData();
    }

    /**
     * Initialised at its declaration, which runs before the constructor body, so defaultData finds
     * a non-null map even though the field appears after the constructor.
     */
    protected Map<String, String> params = new HashMap<String, String>();

    private void defaultData() {
        this.params.put("caiqr_version", "1.2");
        // Timestamp and trace id are fixed at construction, so reusing a request object resends
        // and re-signs the same values.
        this.params.put("caiqr_timestamp", RequestUtils.getTimestamp());
        this.params.put("device_id", DeviceUtils.getImei());
        this.params.put("client_type", "2070");
        this.params.put("clientType", "2070");
        this.params.put("trace_id", RequestUtils.getTraceId());
        this.params.put("pay_version", PAY_VERSION);
        this.params.put("channel", ChannelUtil.getChannelName());
        this.params.put("version_code", AppVersionUtils.getVersionCode());
        this.params.put("versionName", AppVersionUtils.getVersionName());
        // The token key is added only when the session holds a non-empty token, so signed-out
        // requests omit it.
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            this.params.put("token", UserSession.getInstance().getToken());
        }
    }

    /**
     * 生成需要签名的请求字符串
     */
    private String getSignEncodeStr(Map<String, String> signParams) {
        StringBuilder content = new StringBuilder();
        try {
            // Order follows HashMap iteration, not key order; e.g. {a=1, b=x y} gives
            // "a=1&b=x%20y&", and then the last '&' is cut.
            for (Map.Entry<String, String> entry : signParams.entrySet()) {
                content.append(Uri.encode(entry.getKey()));
                content.append('=');
                content.append(Uri.encode(entry.getValue()));
                content.append('&');
            }
            String temp = content.toString();
            return temp.substring(0, temp.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 使用 RSA 私钥签名，API 27 以下使用 BC provider
     */
    private static String sign(String content, String key) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Utils.decode(key));
            KeyFactory keyf = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? KeyFactory.getInstance("RSA") : KeyFactory.getInstance("RSA", "BC");
            PrivateKey prikey = keyf.generatePrivate(priPKCS8);
            Signature signet = Signature.getInstance(SIGN_ALGORITHMS);
            signet.initSign(prikey);
            signet.update(content.getBytes("utf-8"));
            byte[] signed = signet.sign();
            return Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the live map, not a copy, so entries added through it are signed by a later getSign.
     */
    public Map<String, String> getRequestMap() {
        return params;
    }

    public Map<String, String> getSign() {
        String sig = sign(getSignEncodeStr(params),
                SIGN_SECRET);
        Map<String, String> map = new HashMap<>();
        map.put("Caiqr-Signature", sig);
        return map;
    }


}
