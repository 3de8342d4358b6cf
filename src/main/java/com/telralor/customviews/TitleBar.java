/*
 * A custom title bar that reads its look from XML attributes, inflates a fixed layout into itself
 * and pushes the stored values onto back, title and right-hand child views. The attribute
 * constructor fills the fields, initView looks up the children, and setBarData applies everything.
 * The chained setters, except setTitleText, only change fields, so refresh() must be called
 * afterwards for the views to change. Click handling is wired through separate listener setters,
 * with the back area finishing the host activity by default.
 */
package com.telralor.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;

/**
 * Children come from the cvs_title_bar layout inflated directly into this LinearLayout.
 */
public class TitleBar extends LinearLayout {
    private ImageView ivBack;
    private ImageView ivRight;
    private ImageView ivTitleArrow;
    private LinearLayout llBack;
    private LinearLayout llRightView;
    private LinearLayout llTitle;
    private FrameLayout titleBarLayout;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    /**
     * getString returns null for an absent attribute, so these initial empty strings are
     * overwritten by null when the attribute is missing; TextUtils.isEmpty treats both alike.
     */
    private String leftTvText = "";
    private String titleText = "";
    private String rightTvText = "";
    private int defaultTextColor = Color.WHITE;
    private int defaultBg = Color.RED;
    /**
     * Both defaults are in pixels, matching what getDimension returns, because sizes are later
     * written straight to the text paint.
     */
    private float defaultTvSize = DimenUtils.sp2px(12.0f);
    private float defaultTitleSize = DimenUtils.sp2px(18.0f);
    private int leftBackArrowVisible;
    private int leftBackArrowSrcId;
    private float leftTvTextSize;
    private int leftTvColor;
    private float titleTextSize;
    private int titleTvColor;
    private int titleRightSrc;
    private int rightBtnSrc;
    private int rightTvColor;
    private float rightTvTextSize;
    /**
     * Holds either a drawable or colour resource id, or the raw Color.RED value when bar_bg is
     * absent; setBarData tells them apart by comparing with defaultBg.
     */
    private int barBg;
    private boolean statusHeightPaddingTopOpenFlag;

    /**
     * Only the attribute-taking constructor inflates the layout, so with this one the child view
     * fields stay null.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array must be recycled once all values are read, which happens before initView.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // The value goes straight to setVisibility, so it must be 0 (VISIBLE), 4 (INVISIBLE) or 8
        // (GONE). The default VISIBLE shows the back area.
        this.leftBackArrowVisible = typedArray.getInt(R.styleable.TitleBar_left_back_arrow_visible, View.VISIBLE);
        this.leftBackArrowSrcId = typedArray.getResourceId(R.styleable.TitleBar_left_back_arrow_src, R.drawable.cvs_title_bar_back);
        this.leftTvText = typedArray.getString(R.styleable.TitleBar_left_tv_text);
        this.leftTvTextSize = typedArray.getDimension(R.styleable.TitleBar_left_tv_text_size, this.defaultTvSize);
        this.leftTvColor = typedArray.getColor(R.styleable.TitleBar_left_tv_color, this.defaultTextColor);
        this.titleText = typedArray.getString(R.styleable.TitleBar_title_text);
        this.titleTextSize = typedArray.getDimension(R.styleable.TitleBar_title_text_size, this.defaultTitleSize);
        this.titleTvColor = typedArray.getColor(R.styleable.TitleBar_title_tv_color, this.defaultTextColor);
        // -1 marks "no drawable", and setBarData hides the matching view for it; the same sentinel
        // is used for rightBtnSrc.
        this.titleRightSrc = typedArray.getResourceId(R.styleable.TitleBar_title_right_src, -1);
        this.rightBtnSrc = typedArray.getResourceId(R.styleable.TitleBar_right_btn_src, -1);
        this.rightTvText = typedArray.getString(R.styleable.TitleBar_right_tv_text);
        this.rightTvColor = typedArray.getColor(R.styleable.TitleBar_right_tv_color, this.defaultTextColor);
        this.rightTvTextSize = typedArray.getDimension(R.styleable.TitleBar_right_tv_text_size, this.defaultTvSize);
        // The default passed here is a colour, not a resource id, so a missing bar_bg leaves
        // 0xFFFF0000 in barBg.
        this.barBg = typedArray.getResourceId(R.styleable.TitleBar_bar_bg, this.defaultBg);
        this.statusHeightPaddingTopOpenFlag = typedArray.getBoolean(R.styleable.TitleBar_status_height_padding_top_open, false);
        typedArray.recycle();
        // Must run after every field is read, because setBarData consumes them immediately.
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.cvs_title_bar, this);
        this.titleBarLayout = findViewById(R.id.titleBarLayout);
        this.llBack = findViewById(R.id.ll_back);
        this.ivBack = findViewById(R.id.iv_back);
        this.tvLeft = findViewById(R.id.tv_left);
        this.llTitle = findViewById(R.id.ll_title);
        this.tvTitle = findViewById(R.id.tv_title);
        this.ivTitleArrow = findViewById(R.id.iv_titleArrow);
        this.llRightView = findViewById(R.id.ll_rightView);
        this.ivRight = findViewById(R.id.iv_right);
        this.tvRight = findViewById(R.id.tv_right);
        setBarData();
    }

    private void setBarData() {
        this.llBack.setVisibility(this.leftBackArrowVisible);
        this.ivBack.setBackgroundResource(this.leftBackArrowSrcId);
        if (TextUtils.isEmpty(this.leftTvText)) {
            this.tvLeft.setVisibility(View.GONE);
        } else {
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setText(this.leftTvText);
            // Setting the size on the paint takes pixels directly, unlike TextView.setTextSize,
            // which would treat the value as sp.
            this.tvLeft.getPaint().setTextSize(this.leftTvTextSize);
            this.tvLeft.setTextColor(this.leftTvColor);
        }
        this.tvTitle.setText(this.titleText);
        this.tvTitle.setTextColor(this.titleTvColor);
        this.tvTitle.getPaint().setTextSize(this.titleTextSize);
        if (this.titleRightSrc != -1) {
            this.ivTitleArrow.setBackgroundResource(this.titleRightSrc);
            this.ivTitleArrow.setVisibility(View.VISIBLE);
        } else {
            this.ivTitleArrow.setVisibility(View.GONE);
        }
        if (this.rightBtnSrc != -1) {
            this.llRightView.setVisibility(View.VISIBLE);
            this.ivRight.setBackgroundResource(this.rightBtnSrc);
        } else {
            this.llRightView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.rightTvText)) {
            this.tvRight.setVisibility(View.GONE);
        } else {
            this.tvRight.setVisibility(View.VISIBLE);
            this.tvRight.setText(this.rightTvText);
            this.tvRight.setTextColor(this.rightTvColor);
            this.tvRight.getPaint().setTextSize(this.rightTvTextSize);
        }
        // Without bar_bg the default is a colour value, not a resource id.
        if (this.barBg == this.defaultBg) {
            this.titleBarLayout.setBackgroundColor(this.barBg);
        } else {
            this.titleBarLayout.setBackgroundResource(this.barBg);
        }
        // A false flag leaves existing padding in place, so a refresh never removes status bar
        // padding once it has been added.
        if (this.statusHeightPaddingTopOpenFlag) {
            setStatusHeightPaddingTop();
        }
        // Every setBarData run, including each refresh(), resets the back handler to the default,
        // so a custom back listener has to be set again after refresh().
        setBackListener(null);
    }

    public int getBarBg() {
        return this.barBg;
    }

    public TextView getLeftTextView() {
        return this.tvLeft;
    }

    public String getLeftTvText() {
        return this.leftTvText;
    }

    public int getRightBtnSrc() {
        return this.rightBtnSrc;
    }

    public TextView getRightTextView() {
        return this.tvRight;
    }

    public int getRightTvColor() {
        return this.rightTvColor;
    }

    public String getRightTvText() {
        return this.rightTvText;
    }

    public ImageView getTitleImage() {
        return this.ivTitleArrow;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public TextView getTitleTextView() {
        return this.tvTitle;
    }

    /**
     * Re-applies all stored fields, which is how changes made through the chained setters become
     * visible.
     */
    public void refresh() {
        setBarData();
    }

    /**
     * The default handler casts the view's context to Activity, so it only works when the bar
     * lives in an Activity context; any other context throws ClassCastException on click.
     */
    public void setBackListener(View.OnClickListener leftBackListener) {
        if (leftBackListener != null) {
            this.llBack.setOnClickListener(leftBackListener);
        } else {
            // Without a listener, the back button closes the hosting activity
            this.llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) TitleBar.this.getContext()).finish();
                }
            });
        }
    }

    /**
     * Only stores the id; it is drawn on the next refresh(), and the value is compared with
     * Color.RED to choose colour or resource.
     */
    public TitleBar setBarBg(int barBgId) {
        this.barBg = barBgId;
        return this;
    }

    /**
     * The listener sits on tvLeft, which stays GONE while the left text is empty, so it cannot be
     * clicked until text is set and refreshed.
     */
    public void setLeftTextListener(View.OnClickListener leftTextListener) {
        this.tvLeft.setOnClickListener(leftTextListener);
    }

    public TitleBar setLeftTvText(String leftTvText) {
        this.leftTvText = leftTvText;
        return this;
    }

    /**
     * Passing -1 hides the right area on the next refresh(); any other value is used as a
     * background resource.
     */
    public TitleBar setRightBtnSrc(int btnRight) {
        this.rightBtnSrc = btnRight;
        return this;
    }

    /**
     * Attached to the llRightView container rather than the image, so the whole right area is
     * clickable.
     */
    public void setRightImageListener(View.OnClickListener rightImageListener) {
        this.llRightView.setOnClickListener(rightImageListener);
    }

    public void setRightTextListener(View.OnClickListener rightTextListener) {
        this.tvRight.setOnClickListener(rightTextListener);
    }

    public TitleBar setRightTvColor(int rightTvColor) {
        this.rightTvColor = rightTvColor;
        return this;
    }

    public TitleBar setRightTvText(String rightTvText) {
        this.rightTvText = rightTvText;
        return this;
    }

    /**
     * Below KitKat nothing changes; otherwise the top padding becomes the status bar height and
     * the left, right and bottom padding are set to 0.
     */
    public void setStatusHeightPaddingTop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        this.titleBarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
    }

    public void setTitleListener(View.OnClickListener titleImgListener) {
        this.llTitle.setOnClickListener(titleImgListener);
    }

    /**
     * Unlike the other setters, this updates the view at once, as well as storing the text for
     * later refreshes.
     */
    public TitleBar setTitleText(String titleText) {
        this.titleText = titleText;
        this.tvTitle.setText(titleText);
        return this;
    }
}
