// Stand-in for Walle's channel reader (com.meituan.android.walle), not served on Maven Central:
// only the members this app calls.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
