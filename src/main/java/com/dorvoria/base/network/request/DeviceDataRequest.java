/*
 * Reports device details with cmd launch_device: an optional ali_id, the device name and the IMEI,
 * which also goes out as device_id from the BaseRequest defaults.
 */
package com.dorvoria.base.network.request;

import android.text.TextUtils;

import com.drasalia.utils.DeviceUtils;

/**
 * 设备信息传送
 * 参数：cmd = launch_device
 * ali_id:阿里ID
 * device_name: 手机型号
 */
public class DeviceDataRequest extends BaseRequest {

    public DeviceDataRequest(String aliID) {
        this.params.put("cmd", "launch_device");
        if (!TextUtils.isEmpty(aliID)) {
            this.params.put("ali_id", aliID);
        }
        this.params.put("device_name", DeviceUtils.getDeviceName());
        this.params.put("imei", DeviceUtils.getImei());
    }

}
