/*
 * Binds a match summary made of five item kinds: the team names, a section head, a group title, a
 * rate row with two bars, and an attack report. A rate row sizes its home and away bars from
 * percentages, against half the screen width left after 120dp. An attack report shows or hides its
 * logo, title and divider views by its type. It then gives three ZoneRow rows, built by
 * buildRateRow, to a nested FootballDetailSummaryPositionAdapter inside a CustomListView.
 */
package com.dorvoria.live.adapter;

import com.telralor.customviews.CustomListView;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.network.response.FootballDetailSummaryResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.model.ZoneRow;

import adapter.entity.ItemType;
import adapter.holder.BaseMultiItemAdapter;
import adapter.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FootballDetailSummaryAdapter extends BaseMultiItemAdapter<ItemType, ItemViewHolder> {

    /**
     * 基础构造函数
     */
    public FootballDetailSummaryAdapter(List<ItemType> data) {
        super(data);
        addItemType(0, R.layout.item_football_detail_summary_team);
        addItemType(1, R.layout.item_football_detail_summary_head);
        addItemType(2, R.layout.item_beauty_title);
        addItemType(3, R.layout.item_beauty_rate);
        // Ids 0 to 4 must match the class each item is cast to in convert; a mismatch throws
        // ClassCastException at bind time.
        addItemType(4, R.layout.item_football_detail_attack);
    }

    /**
     * Packs one zone row into a ZoneRow: type holds the type, leftText and leftPercent the left
     * side, and rightText and rightPercent the right side. For example, ("A", 40, "B", 25) gives
     * "A\n40%" and "B\n25%".
     */
    private ZoneRow buildRateRow(int type,String left_text, int left_percent, String right_text, int right_percent) {
        ZoneRow row = new ZoneRow();
        row.setType(type);
        row.setLeftText(left_text+"\n"+left_percent+"%");
        row.setLeftPercent(left_percent);
        row.setRightText(right_text+"\n"+right_percent+"%");
        row.setRightPercent(right_percent);
        return row;
    }
    @Override
    protected void convert(ItemViewHolder viewHolder, ItemType item) {
        switch (item.getItemType()) {
            case 0:
                FootballDetailSummaryResponse.TitleBean head = (FootballDetailSummaryResponse.TitleBean) item;
                viewHolder.setText(R.id.homeTeamName, head.getHostName());
                viewHolder.setText(R.id.guestTeamName, head.getAwayName());
                break;
            case 1:
                FootballDetailSummaryResponse.RespBean.StatusContentBean body = (FootballDetailSummaryResponse.RespBean.StatusContentBean) item;
                viewHolder.setText(R.id.tv_sector_title, body.getTitle());
                break;
            case 2:
                FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX title = (FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX) item;
                viewHolder.setText(R.id.tv_group_title, title.getTitle());
                break;
            case 3:
                FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX.ContentBean data = (FootballDetailSummaryResponse.RespBean.StatusContentBean.ContentBeanX.ContentBean) item;
                viewHolder.setText(R.id.tv_home, data.getHome());
                viewHolder.setText(R.id.tv_rate_title, data.getTitle());
                viewHolder.setText(R.id.tv_away, data.getAway());
                // w is the full-length bar width for one side; for example, a 1080px screen where
                // dp2px(120) gives 360px yields (1080 - 360) / 2 = 360px.
                int w = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(120)) / 2;
                android.view.ViewGroup.LayoutParams lp_home = viewHolder.findView(R.id.v_home).getLayoutParams();
                // The rate is multiplied before dividing so integer division does not zero it:
                // with w = 360 and rate 45, 45 * 360 / 100 = 162px, while 45 / 100 first would
                // give 0. A rate over 100 makes the bar wider than w.
                lp_home.width = data.getHomeRate() * w / 100;
                viewHolder.findView(R.id.v_home).setLayoutParams(lp_home);

                android.view.ViewGroup.LayoutParams lp_away = viewHolder.findView(R.id.v_away).getLayoutParams();
                // The away bar uses the same multiply-then-divide order, so the same w gives the
                // same length for equal rates.
                lp_away.width = w * data.getAwayRate() / 100;
                viewHolder.findView(R.id.v_away).setLayoutParams(lp_away);
                break;
            case 4:
                FootballDetailSummaryResponse.RespBean.AttackReportBean attack = (FootballDetailSummaryResponse.RespBean.AttackReportBean) item;
                viewHolder.setText(R.id.tv_sector_title, attack.getTitle());
                // The flag is "visible": type 1 (directions) shows the half logo and the middle
                // divider, like the middle marker of its lane rows. Any other type shows the full
                // logo, the away title and the left and right dividers instead.
                viewHolder.setInvisible(R.id.iv_sector_title_logo, !(attack.getType() == 1));
                viewHolder.setInvisible(R.id.iv_sector_title_logo_half, attack.getType() == 1);
                viewHolder.setInvisible(R.id.tv_sector_title_away, !(attack.getType() == 1));
                viewHolder.setInvisible(R.id.view_sector_left, !(attack.getType() == 1));
                viewHolder.setInvisible(R.id.view_sector_middle, attack.getType() == 1);
                viewHolder.setInvisible(R.id.view_sector_right, !(attack.getType() == 1));
                CustomListView list_sector = viewHolder.findView(R.id.list_sector);
                List<ZoneRow> list = new ArrayList<>();
                // The three rows pair the sides crosswise: home left with away right, home middle
                // with away middle, and home right with away left.
                list.add(buildRateRow(attack.getType(),attack.getHome().getLeftSideTitle(), attack.getHome().getLeftSide(), attack.getAway().getRightSideTitle(), attack.getAway().getRightSide()));
                list.add(buildRateRow(attack.getType(),attack.getHome().getMiddleSideTitle(), attack.getHome().getMiddleSide(), attack.getAway().getMiddleSideTitle(), attack.getAway().getMiddleSide()));
                list.add(buildRateRow(attack.getType(),attack.getHome().getRightSideTitle(), attack.getHome().getRightSide(), attack.getAway().getLeftSideTitle(), attack.getAway().getLeftSide()));
                // A new list and a new nested adapter are made on every bind, so a recycled attack
                // view shows only the current report's three rows.
                list_sector.setAdapter(new FootballDetailSummaryPositionAdapter(mContext, list));
                break;
        }
    }
}
