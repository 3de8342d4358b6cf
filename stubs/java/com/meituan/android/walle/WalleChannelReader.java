// Stand-in for Walle's channel reader (com.meituan.android.walle), not served on Maven Central:
// only the members this app calls. Walle reads the channel from the APK signing block; an app run
// from classes here has no signed APK, so it answers as for an APK without a channel: null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
