/*
 * Builds the match screen: a three-tab indicator whose tabs switch a ViewPager of three child
 * fragments. initContent binds the views first, then applies the status-bar padding, then builds
 * the tab navigator, and finally fills the pager and links it to the indicator. Tab titles and
 * pager pages are matched by index: schedule, hot, league. The bindings made in initContent are
 * released in onDestroyView.
 */
package com.dorvoria.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.utils.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainMatchFragment extends BaseFragment {

    @BindView(R.id.mi_match)
    MagicIndicator miMatch;
    @BindView(R.id.vp_match)
    ViewPager vpMatch;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_match;
    }

    @Override
    protected void initContent() {
        // Binding must come first, because every later step dereferences miMatch, vpMatch or
        // llTab.
        unbinder = ButterKnife.bind(this, rootView);
        bindBaseViews();
        addContentView();
        initPager();
    }

    /**
     * 绑定基础view
     */
    private void bindBaseViews(){
        hideLoading();
        // Padding the tab row for the status bar keeps the titles from sitting under it.
        ScreenUtils.applyStatusBarPadding(llTab);
    }

    /***
     * 添加内容view
     */
    private void addContentView(){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // The order here decides the order of the tabs and must stay in step with the fragments
        // added in initPager. Tab index 0 opens the schedule page, 1 the hot page and 2 the league
        // page.
        final String titles[] = new String[]{getResources().getString(R.string.match_schedule),getResources().getString(R.string.match_hot),getResources().getString(R.string.match_league)};
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no underline indicator; only the title
                // colour and scale mark the selected tab.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // position indexes titles directly, so getCount must never exceed titles.length.
                titleView.setText(titles[position]);
                titleView.setNormalColor(ContextCompat.getColor(context,R.color.c_tab_normal));
                titleView.setSelectedColor(ContextCompat.getColor(context,R.color.c_highlight));
                titleView.setTextSize(16f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMatch.setCurrentItem(position);
                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMatch.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        miMatch.setNavigator(commonNavigator);
    }

    /***
     * 初始化ViewPager
     */
    private void initPager() {
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not recreate the child fragments.
        vpMatch.setOffscreenPageLimit(2);
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The same schedule fragment class serves two tabs; the "type" argument tells it which
        // list to show ("0" for this one, "1" for the hot tab).
        bundle.putString("type", "0");
        MainMatchScheduleFragment scheduleFragment = new MainMatchScheduleFragment();
        scheduleFragment.setArguments(bundle);
        fragmentList.add(scheduleFragment);

        Bundle hotBundle = new Bundle();
        hotBundle.putString("type", "1");
        MainMatchScheduleFragment hotFragment =new MainMatchScheduleFragment();
        hotFragment.setArguments(hotBundle);
        fragmentList.add(hotFragment);

        MainMatchLeagueFragment matchLeagueFragment = new MainMatchLeagueFragment();
        fragmentList.add(matchLeagueFragment);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        vpMatch.setAdapter(adapter);
        // Linking keeps the indicator's selection in step with swipes on the pager; the click
        // listeners above handle the other direction.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(miMatch, vpMatch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the view fields bound in initContent.
        unbinder.unbind();
    }
}
