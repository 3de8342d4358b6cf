/*
 * Draws a two-line pull-to-refresh header and works out the refresh state only from the
 * translationY it is given. setTranslationY records whether the header is pulled past its own
 * height and, when the header comes back to 0 after such a pull, stamps the refresh time.
 * setTranslationY and attaching to the window both redraw the two lines from the shared static
 * texts, so changed texts show at the next move.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 赛程页的下拉头（应用自己的类，放在 SmartRefreshLayout 的 header 包里，作为 SmartRefreshLayout 的子 View 时即为下拉头）。
 * 上行是下拉提示 pullText，拉过自身高度后是释放提示 releaseText；下行在第一次刷新前是 neverRefreshedText，之后是按格式 lastTimeFormat 显示的上次刷新时间。
 * 文字由赛程页在使用前设置。
 */
public class ClassicsHeaderForSchedule extends LinearLayout {

    public static String pullText;//下拉提示
    public static String releaseText;//释放提示
    public static String neverRefreshedText;//还没有刷新过
    public static String lastTimeFormat;//上次刷新时间的格式（SimpleDateFormat）

    private final TextView titleText;
    private final TextView timeText;
    private boolean over;//当前拉过了自身高度
    private boolean pulledOver;//本次下拉拉过了自身高度（松手即刷新）
    private Date lastTime;

    public ClassicsHeaderForSchedule(Context context) {
        this(context, null);
    }

    public ClassicsHeaderForSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setTextSize(14);
        timeText = new TextView(context);
        timeText.setTextColor(Color.parseColor("#999999"));
        timeText.setTextSize(11);
        addView(titleText);
        addView(timeText);
    }

    /**
     * SmartRefreshLayout 通过 translationY 拉出下拉头：拉过自身高度即释放刷新，回到 0 时刷新已结束
     */
    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        // getHeight is 0 before layout, so no pull counts as over until the header is measured.
        // For a 60 px header, a translationY of 60 or more is over.
        over = getHeight() > 0 && translationY >= getHeight();
        if (over) {
            pulledOver = true;
        } else if (translationY <= 0 && pulledOver) {
            pulledOver = false;
            lastTime = new Date();
        }
        showTexts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showTexts();
    }

    private void showTexts() {
        titleText.setText(over ? releaseText : pullText);
        // A new SimpleDateFormat is built on each redraw, so lastTimeFormat has to be a valid
        // pattern whenever lastTime is set.
        timeText.setText(lastTime == null ? neverRefreshedText : new SimpleDateFormat(lastTimeFormat, Locale.getDefault()).format(lastTime));
    }
}
