// Stand-in for Walle 1.x, not served on Maven Central: only the members this app calls.
package com.meituan.android.walle;

/** The channel written into an APK. */
public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
