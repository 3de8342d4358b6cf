// Stand-in for Walle 1.x, not served on Maven Central: only the members this app calls.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /**
     * Walle writes the channel into the APK Signing Block of a packed APK. This build packs no
     * channel, so there is none to read: null, as for any APK without one.
     */
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
