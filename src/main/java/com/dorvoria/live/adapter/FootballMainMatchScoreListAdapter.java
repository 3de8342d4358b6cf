/*
 * Shows one league scoreboard row per team, with rank, icon, name, three slash-joined tallies and
 * points. Tapping the row hands the team's router value to UrlRouter. getItemView inflates
 * item_league_score_team only for new rows, keeps the ViewHolder in the view's tag, and rewrites
 * every field and the click listener on each call.
 */
package com.dorvoria.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvoria.base.appbase.BaseListAdapter;
import com.dorvoria.base.network.response.MainFootballHomeResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.utils.UrlRouter;

import java.util.List;

public class FootballMainMatchScoreListAdapter extends BaseListAdapter<MainFootballHomeResponse.RespBean.LeagueScoreboardBean.TeamsBean> {

    public FootballMainMatchScoreListAdapter(Context context, List<MainFootballHomeResponse.RespBean.LeagueScoreboardBean.TeamsBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View convertView, int position) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_league_score_team, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so that the click listener below can capture this row's team.
        final MainFootballHomeResponse.RespBean.LeagueScoreboardBean.TeamsBean team = items.get(position);
        holder.tvRank.setText(team.getRank());
        ImageRequest.Builder iconRequest = ImageRequestFactory.newBuilder();
        iconRequest.setUrl(team.getIcon());
        // The same default drawable is shown while the icon loads and when loading fails.
        iconRequest.setPlaceholder(R.drawable.ic_league_default);
        iconRequest.setError(R.drawable.ic_league_default);
        iconRequest.into(holder.ivCountry);
        holder.tvCountry.setText(team.getName());

        // win/draw/loss
        StringBuilder builder = new StringBuilder(team.getWin()).append("/").append(team.getDraw()).append("/").append(team.getLoss());
        holder.tvResult.setText(builder);

        // Asian handicap win, draw and loss, joined with "/" in the same order as the result
        // column.
        StringBuilder handicapBuilder = new StringBuilder(team.getAsiaWin()).append("/").append(team.getAsiaDraw()).append("/").append(team.getAsiaLoss());
        holder.tvHandicap.setText(handicapBuilder);

        // goals scored/goals conceded
        StringBuilder ballBuilder = new StringBuilder(team.getJq()).append("/").append(team.getSq());
        holder.tvBallDesc.setText(ballBuilder);

        holder.tvIntegral.setText(team.getScore());
        // A new listener replaces the one set for the row's earlier item, so a recycled row routes
        // to the team it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is the adapter's own, from BaseListAdapter.
                UrlRouter.handleRouterUrl(context, team.getRouter());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.ivCountry)
        ImageView ivCountry;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvHandicap)
        TextView tvHandicap;
        @BindView(R.id.tvBallDesc)
        TextView tvBallDesc;
        @BindView(R.id.tvIntegral)
        TextView tvIntegral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
