// Stand-in for MagicIndicator 1.x, not served on Maven Central: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mRight, mContentLeft, mContentRight;

    public int horizontalCenter() {
        return (mLeft + mRight) / 2;
    }
}
