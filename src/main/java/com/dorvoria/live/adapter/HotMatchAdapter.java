/*
 * Binds each hot match to an item_hot_match row. The row shows both team logos, the match
 * description, both team names, and a status line whose text and colour depend on the match
 * status. Status 1 shows the live icon and starts a repeating alpha blink on it, status 2 reads as
 * finished, and any other status shows the formatted match time. The blink is stopped both when a
 * row is bound again and when it is recycled, so a reused row never keeps the blink of the match
 * it showed before.
 */
package com.dorvoria.live.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.content.ContextCompat;
import android.view.animation.LinearInterpolator;

import com.drasalia.utils.RequestUtils;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;

import java.util.List;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;

public class HotMatchAdapter extends BaseItemAdapter<MainFootballHomeResponse.RespBean.HotMatchesBean, ItemViewHolder> {

    public HotMatchAdapter(List<MainFootballHomeResponse.RespBean.HotMatchesBean> beans) {
        super(R.layout.item_hot_match, beans);
    }

    /**
     * Status 1 maps to the live string and 2 to the finished string. Every other value, including
     * 0 or unknown codes, falls back to RequestUtils.formatMatchTime on the detail string.
     */
    private String getStatusText(int matchStatus, String matchTimeDetail) {
        switch (matchStatus) {
            case 1://进行中
                return mContext.getResources().getString(R.string.match_living);
            case 2:
                return mContext.getResources().getString(R.string.match_over);
            default:
                return RequestUtils.formatMatchTime(matchTimeDetail);
        }
    }

    /**
     * The colour starts as c_away, so any status other than 1 or 2 keeps it. The chosen resource
     * id is then resolved to a colour int through ContextCompat against mContext.
     */
    private int getStatusColor(int matchStatus) {
        int color = R.color.c_away;
        switch (matchStatus) {
            case 1://进行中
                color = R.color.c_live;
                break;
            case 2:
                color = R.color.c_finished;
                break;
        }
        return ContextCompat.getColor(mContext, color);
    }

    @Override
    protected void convert(ItemViewHolder helper, MainFootballHomeResponse.RespBean.HotMatchesBean item) {
        ImageRequest.Builder hostLogo = ImageRequestFactory.newBuilder();
        hostLogo.setUrl(item.getHostTeamImage());
        hostLogo.setPlaceholder(R.drawable.ic_event_default);
        hostLogo.setError(R.drawable.ic_event_default);
        hostLogo.into(helper.findView(R.id.acronym_host));

        ImageRequest.Builder awayLogo = ImageRequestFactory.newBuilder();
        awayLogo.setUrl(item.getAwayTeamImage());
        awayLogo.setPlaceholder(R.drawable.ic_event_default);
        awayLogo.setError(R.drawable.ic_event_default);
        awayLogo.into(helper.findView(R.id.acronym_as));

        helper.setText(R.id.txt_name, item.getMatchDesc());
        helper.setText(R.id.host_name, item.getHostName());
        helper.setText(R.id.as_name, item.getAwayName());
        // The icon is hidden for every non-live status, so a recycled row that showed a live match
        // loses it.
        helper.setVisible(R.id.img_match_live, item.getMatchStatus() == 1);
        helper.setText(R.id.txt_match_status, getStatusText(item.getMatchStatus(), item.getMatchTimeDetail()));
        helper.setTextColor(R.id.txt_match_status, getStatusColor(item.getMatchStatus()));
        // A row bound again stops the blink it had.
        LiveBlink.stop(helper.findView(R.id.img_match_live));
        if (item.getMatchStatus() == 1) {
            // The 11 alpha keyframes split the 1200 ms cycle into ten 120 ms steps. The view fades
            // in over 0–120 ms, stays opaque to 600 ms, fades out by 720 ms and stays hidden until
            // the cycle repeats, until the row is bound again or recycled.
            ObjectAnimator animator = ObjectAnimator.ofFloat(helper.findView(R.id.img_match_live), "alpha", 0f, 1f, 1, 1, 1, 1, 0f, 0f, 0f, 0f, 0f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            LiveBlink.start(helper.findView(R.id.img_match_live), animator);
        }
    }

    /**
     * This stops the blink for rows leaving the screen. convert only stops it when a row is bound
     * again.
     */
    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        LiveBlink.stop(holder.findView(R.id.img_match_live));
    }
}
