/*
 * Binds a round of league matches and handles two actions per row. convert sets names, scores,
 * status text, colours and visibility by match_status: 0 shows the collect icon and hides scores,
 * and 1 shows red scores and a blinking VS marker. It also loads both team logos, wires the
 * collect icon to toggleCollect and wires the row to openMatchDetail. toggleCollect sends a
 * collect request when a user is logged in, then applies the server's answer to the item's care
 * and the icon; otherwise it opens the login screen. Each blink is handed to LiveBlink and stopped
 * at the start of each bind and in onViewRecycled.
 */
package com.dorvoria.live.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.MatchCollectRequest;
import com.dorvoria.base.network.response.LeagueRoundMatchResponse;
import com.dorvoria.base.network.response.MatchCollectResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.activity.FootballDetailActivity;
import com.dorvoria.live.activity.LoginActivity;

import adapter.holder.BaseItemAdapter;
import adapter.holder.ItemViewHolder;
import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.UserSession;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import java.util.List;

public class LeagueRoundMatchAdapter extends BaseItemAdapter<LeagueRoundMatchResponse.RespBean, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public LeagueRoundMatchAdapter(List<LeagueRoundMatchResponse.RespBean> data) {
        super(R.layout.item_match_scheduling, data);
    }

    /**
     * Opens FootballDetailActivity with the match id as the "match_id" extra. mContext must be an
     * Activity, because the transition call casts it.
     */
    private void openMatchDetail(String match_id) {
        Intent intent = new Intent(mContext, FootballDetailActivity.class);
        intent.putExtra("match_id", match_id);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.left_in, R.anim.center_out);
    }

    private void toggleCollect(final LeagueRoundMatchResponse.RespBean item, final android.widget.ImageView iv) {
        if (UserSession.getInstance().isLoggedIn()) {
            BaseRequest matchCollectRequest = new MatchCollectRequest(item.getMatch_id(), "200");
            // bindToLifecycle casts mContext to BaseActivity and ties the request to that
            // activity's lifecycle, so a context of any other type throws ClassCastException
            // before anything is sent.
            ApiServiceProvider.createApiService().matchCollect(matchCollectRequest.getSign(), matchCollectRequest.getRequestMap())
                    .compose(((BaseActivity) mContext).bindToLifecycle())
                    .compose(new ResponseTransformer())
                    .subscribe(new ApiObserver<MatchCollectResponse>(mContext, false) {

                        @Override
                        protected void onSuccess(MatchCollectResponse resp) {
                            // A null or empty response list does nothing: no toast is shown and
                            // neither care nor the icon changes.
                            if (null != resp.getResp() && !resp.getResp().isEmpty()) {
                                MatchCollectResponse.RespBean body = resp.getResp().get(0);
                                ToastUtils.showToast(body.getCollect_msg());
                                // The selected state follows the server's collect_status, where 1
                                // means selected, rather than a local flip. The row's care keeps
                                // it for the next bind.
                                item.setCare(body.getCollect_status());
                                iv.setSelected(body.getCollect_status() == 1);
                            }
                        }
                    });
        } else {
            // When no user is logged in, nothing is sent; the login screen opens and the collect
            // state is left as it was.
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.right_in, R.anim.center_out);
        }
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, final LeagueRoundMatchResponse.RespBean item) {
        viewHolder.setText(R.id.homeTeamName, item.getHost_name());
        viewHolder.setText(R.id.homeTeamScore, item.getHost_score());
        // Scores are red only while match_status is 1, and black for every other status.
        viewHolder.setTextColor(R.id.homeTeamScore, ContextCompat.getColor(mContext, item.getMatch_status() == 1?R.color.app_red:R.color.app_black));
        viewHolder.setText(R.id.guestTeamName, item.getAway_name());
        viewHolder.setText(R.id.guestTeamScore, item.getAway_score());
        viewHolder.setTextColor(R.id.guestTeamScore, ContextCompat.getColor(mContext, item.getMatch_status() == 1?R.color.app_red:R.color.app_black));
        viewHolder.setText(R.id.tv_time, item.getMatch_status_desc());
        // The status text uses the opposite test and is gray unless match_status is 1.
        viewHolder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, item.getMatch_status() != 1 ? R.color.app_gray : R.color.app_red));
        viewHolder.setText(R.id.tv_scheduling, item.getMatch_desc());
        // Status 0 shows the collect icon and hides both scores. Status 1 shows the scores and the
        // VS marker. Any other status, such as 2, shows the scores with neither VS nor the collect
        // icon.
        viewHolder.setVisible(R.id.homeTeamVs, item.getMatch_status()==1);
        viewHolder.setVisible(R.id.iv_collect, item.getMatch_status()==0);
        viewHolder.setVisible(R.id.homeTeamScore, item.getMatch_status()!=0);
        viewHolder.setVisible(R.id.guestTeamScore, item.getMatch_status()!=0);
        // A row bound again stops the blink it had.
        LiveBlink.stop(viewHolder.findView(R.id.homeTeamVs));
        if (item.getMatch_status()==1) {
            android.view.View vs = viewHolder.findView(R.id.homeTeamVs);
            // Eleven keyframes over 1200ms give ten 120ms steps: alpha fades in from 0 to 120ms,
            // stays at 1 until 600ms, fades out by 720ms, then stays hidden until 1200ms.
            android.animation.ObjectAnimator anim = android.animation.ObjectAnimator.ofFloat(viewHolder.findView(R.id.homeTeamVs), "alpha", new float[]{0f,1f,1f,1f,1f,1f,0f,0f,0f,0f,0f});
            anim.setInterpolator(new android.view.animation.LinearInterpolator());
            anim.setDuration(1200);
            // The blink repeats until the row is bound again or recycled.
            anim.setRepeatCount(android.animation.ValueAnimator.INFINITE); // 0或正整数时测表示重复次数,0表示不重复
            // The animator goes to LiveBlink together with the view, so that later LiveBlink.stop
            // calls on the same view can end it.
            LiveBlink.start(vs, anim);
        }
        ImageRequest.Builder hostLogo = ImageRequestFactory.newBuilder();
        hostLogo.setUrl(item.getHost_team_image());
        // Placeholder and error share the default team drawable, so a slow, missing or failing
        // logo URL still shows a logo.
        hostLogo.setPlaceholder(R.drawable.live_default_team);
        hostLogo.setError(R.drawable.live_default_team);
        hostLogo.into(viewHolder.findView(R.id.homeTeamLogo));
        ImageRequest.Builder awayLogo = ImageRequestFactory.newBuilder();
        awayLogo.setUrl(item.getAway_team_image());
        awayLogo.setPlaceholder(R.drawable.live_default_team);
        awayLogo.setError(R.drawable.live_default_team);
        awayLogo.into(viewHolder.findView(R.id.guestTeamLogo));
        final android.widget.ImageView iv = viewHolder.findView(R.id.iv_collect);
        // The icon's selected state is read from care on every bind; because toggleCollect writes
        // the server's status into care, a rebound row keeps the last confirmed state.
        iv.setSelected(item.getCare()==1);
        iv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleCollect(item, iv);
            }
        });
        viewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openMatchDetail(item.getMatch_id());
            }
        });
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        LiveBlink.stop(holder.findView(R.id.homeTeamVs));
    }
}
