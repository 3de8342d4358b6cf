/*
 * Inflates a player row layout into this LinearLayout and fills it through init: mark text and
 * background, name text, and an optional rounded colour tag. The tag shows only when a colour
 * string is given.
 */
package com.telralor.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalia.utils.ColorUtils;
import com.drasalia.utils.DimenUtils;

public class PlayerLocationView extends LinearLayout {
    private TextView tvPlayerMark, tvPlayerName;
    private View vTag;

    public PlayerLocationView(Context context) {
        this(context, null);
    }

    public PlayerLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_player_location, this);
        tvPlayerMark = findViewById(R.id.tv_player_mark);
        tvPlayerName = findViewById(R.id.tv_player_name);
        vTag = findViewById(R.id.v_tag);
    }

    /**
     * Call after construction. A null or empty burstColor hides the tag with GONE, so it takes no
     * space.
     */
    public void init(String mark, String name, int backgroundRes, String burstColor) {
        tvPlayerMark.setText(mark);
        tvPlayerName.setText(name);
        tvPlayerMark.setBackgroundResource(backgroundRes);
        if (!TextUtils.isEmpty(burstColor)) {
            vTag.setVisibility(View.VISIBLE);

            // Tag background: corners of DimenUtils.dp2px(8) and a dp2px(1) white border around
            // the fill colour. Color.parseColor throws IllegalArgumentException if the normalized
            // string is not a colour it accepts.
            GradientDrawable burstShape = new GradientDrawable();
            burstShape.setCornerRadius(DimenUtils.dp2px(8.0F));
            burstShape.setStroke(DimenUtils.dp2px(1.0F), ContextCompat.getColor(getContext(), R.color.view_white));
            burstShape.setColor(Color.parseColor(ColorUtils.normalizeHexColor(burstColor)));
            vTag.setBackgroundDrawable(burstShape);
        } else {
            vTag.setVisibility(View.GONE);
        }
    }
}
