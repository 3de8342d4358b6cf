/*
 * Resolves the app's distribution channel name from the channel info that Walle reads for the
 * running application, falling back to fixed names when none is found or reading fails, and logs
 * whichever name it returns.
 */
package com.dorvoria.base.utils;

import com.drasalia.utils.AppHolder;
import com.drasalia.utils.LogUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

/**
 * @功能描述 获取渠道的 类
 */

public class ChannelUtil {
    
    private static String defaultChannel = "android_test";
    
    
    public static String getChannelName() {
        
        String channelName;
        // There are three outcomes: the packaged channel, "android_test" when no channel info is
        // found, or "no_name" when reading throws any exception.
        try {
            ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(AppHolder.getApplication());
            if (null != channelInfo) {
                channelName = channelInfo.getChannel();
                LogUtils.log( "channelNameIs::", channelName);
                return channelName;
            }
            channelName = defaultChannel;
            LogUtils.log( "channelNameIs 1 ::", channelName);
            return channelName;
            
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log( "channelNameIs 2 ::", "no_name");
            return "no_name";
        }
        
    }
}
