/*
 * Binds a two-kind list of a team's recent matches. Item type 0 is a header MatchBean: its title
 * is shown and its data list is drawn as coloured score pills, spread over three horizontal lanes
 * by match result. Item type 1 is one DataBean row, shown with its description, time,
 * HTML-rendered score and team names, and an audio icon when the row has a router. Tapping a row
 * passes that router to UrlRouter. The base adapter calls convert for each bound row, and the type
 * number of each item picks both the layout registered in the constructor and the cast used in
 * convert.
 */
package com.dorvoria.live.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.FootballDetailDataLatestResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import adapter.entity.ItemType;
import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;
import lib.text.html.HtmlText;

import java.util.List;

public class FootballDetailLatestAdapter extends BaseMultiItemAdapter<ItemType, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public FootballDetailLatestAdapter(List<ItemType> data) {
        super(data);
        // convert casts by these same ids, so an item reporting 0 must be a MatchBean and one
        // reporting 1 must be a DataBean, or the cast throws ClassCastException.
        addItemType(0, R.layout.item_football_detail_latest_head);
        addItemType(1, R.layout.item_football_detail_latest_content);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, ItemType item) {
        switch (item.getItemType()) {
            case 0:
                FootballDetailDataLatestResponse.RespBean.MatchBean head = (FootballDetailDataLatestResponse.RespBean.MatchBean) item;
                viewHolder.setText(R.id.tv_title, head.getTitle());

                FrameLayout lineLeft = viewHolder.findView(R.id.fl_line_left);
                FrameLayout lineMiddle = viewHolder.findView(R.id.fl_line_middle);
                FrameLayout lineRight = viewHolder.findView(R.id.fl_line_right);
                // A recycled header holder still holds the pills of its previous bind, so all
                // three lanes are emptied before new pills are added; without this, pills would
                // pile up on every rebind.
                lineLeft.removeAllViews();
                lineMiddle.removeAllViews();
                lineRight.removeAllViews();
                // Each pill slot is one sixth of the screen width left after 44dp, with the
                // remainder dropped by integer division; for example, a 1080px screen where
                // dp2px(44) gives 132px yields (1080 - 132) / 6 = 158px.
                int w = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(44)) / 6;
                List<FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean> dataList = head.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    final FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean data = dataList.get(i);
                    FrameLayout.LayoutParams linelp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
                    linelp.gravity = Gravity.CENTER_VERTICAL;
                    // A pill's offset comes from its index in the data list, not from how many
                    // pills its lane already holds, so the third entry (i = 2) starts at 2w in
                    // whichever lane it lands.
                    linelp.leftMargin = i * w;
                    LinearLayout ll = new LinearLayout(mContext);
                    ll.setLayoutParams(linelp);
                    ll.setGravity(Gravity.CENTER);
                    TextView tv = new TextView(mContext);
                    tv.setHeight(DimenUtils.dp2px(18));
                    tv.setPadding(DimenUtils.dp2px(9), 0, DimenUtils.dp2px(9), 0);
                    tv.setTextSize(11);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv.setText(data.getScore());
                    ll.addView(tv);
                    GradientDrawable gd = new GradientDrawable();
                    // A 9dp radius on an 18dp-high view rounds the ends into a pill, and the
                    // drawable's colour is filled in later by the result switch.
                    gd.setCornerRadius(DimenUtils.dp2px(9));
                    tv.setBackgroundDrawable(gd);
                    // Result 0 goes to the right lane in red, 1 to the middle lane in yellow and 3
                    // to the left lane in green; any other value builds the pill but adds it to no
                    // lane, so it is never shown.
                    switch (data.getMatchResult()) {
                        case 0:
                            gd.setColor(ContextCompat.getColor(mContext, R.color.app_red));
                            lineRight.addView(ll);
                            break;
                        case 1:
                            gd.setColor(ContextCompat.getColor(mContext, R.color.app_yellow));
                            lineMiddle.addView(ll);
                            break;
                        case 3:
                            gd.setColor(ContextCompat.getColor(mContext, R.color.app_green));
                            lineLeft.addView(ll);
                            break;
                    }
                }
                break;
            case 1:
                final FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean body = (FootballDetailDataLatestResponse.RespBean.MatchBean.DataBean) item;
                viewHolder.setText(R.id.tv_scheduling, body.getMatchDesc());
                viewHolder.setText(R.id.tv_time, body.getMatchTime());
                // The audio icon depends on the router, but the click listener below is set for
                // every row and passes the router even when it is empty.
                viewHolder.setVisible(R.id.iv_audio, !TextUtils.isEmpty(body.getRouter()));
                // Empty fields skip rendering and clear the text, so a recycled view keeps nothing
                // of its previous match.
                if (!TextUtils.isEmpty(body.getScore())) HtmlText.from(body.getScore()).into(viewHolder.findView(R.id.match_score)); else viewHolder.setText(R.id.match_score, "");
                if (!TextUtils.isEmpty(body.getHostName())) HtmlText.from(body.getHostName()).into(viewHolder.findView(R.id.homeTeamName)); else viewHolder.setText(R.id.homeTeamName, "");
                if (!TextUtils.isEmpty(body.getAwayName())) HtmlText.from(body.getAwayName()).into(viewHolder.findView(R.id.guestTeamName)); else viewHolder.setText(R.id.guestTeamName, "");
                // The listener is replaced on each bind and captures the final body, so a tap
                // always routes with the row bound last.
                viewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        UrlRouter.handleRouterUrl(mContext, body.getRouter());
                    }
                });
                break;
        }
    }
}
