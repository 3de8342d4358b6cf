/*
 * Opens the customer-service chat screen after registering the current user with the chat SDK. It
 * picks a user id, then builds a JSON array string of profile fields: name, phone, and a device
 * entry with OS version, device name, app version and channel. Both go to the SDK in a
 * YSFUserInfo.
 */
package com.dorvoria.base.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.network.UserSession;

import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.DeviceUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class CustomerService {

    //启动聊天界面
    public static void openServiceChat(Context context) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = "";
        // Logged-in users are identified by their session uid; otherwise the id is "IMEI" followed
        // by the device IMEI.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUid())){
            userInfo.userId = UserSession.getInstance().getUid();
        } else {
            userInfo.userId = "IMEI" + DeviceUtils.getImei();
        }
        // Without a stored phone number, both real_name and mobile_phone are sent as "0".
        String phone = "0";
        if (!TextUtils.isEmpty(UserSession.getInstance().getPhoneNumber())){
            phone = UserSession.getInstance().getPhoneNumber();
        }
        userInfo.data = "[{\"key\":\"real_name\", \"value\":\"" + phone + "\"},"
                + "{\"key\":\"mobile_phone\", \"hidden\":false,\"value\":\"" + phone + "\"},"
                + "{\"index\":0, \"key\":\"deviceid\", \"label\":\"设备信息\", \"value\":\"" ;

        // Each "\\n" puts a JSON escape in the string, so the device entry's value reads as
        // separate lines once the JSON is parsed.
        userInfo.data = userInfo.data + "Android版本" + Build.VERSION.RELEASE + "\\n"
                + "手机名字" + DeviceUtils.getDeviceName() + "\\n"
                + "客户端版本" + AppVersionUtils.getVersionName() + "\\n" +
                "渠道名称" + ChannelUtil.getChannelName()+"\\n\"}]";

        Unicorn.setUserInfo(userInfo);
        ConsultSource consultSource = new ConsultSource(null,null,null);
        Unicorn.openServiceActivity(context, "客服小妹", consultSource);
    }
}
