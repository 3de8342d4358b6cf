/*
 * Hosts the three data pages of a football match behind a segmented tab bar: latest results,
 * head-to-head and schedule. The tab titles and the child fragment list use that same order, so a
 * tab index is also a list index. initContent binds views, reads the match id, builds the children
 * with that id and installs the tab listener. lazyLoad then hides loading and shows page 0.
 * Selecting a tab swaps the visible child with hide and show in the child fragment manager, so
 * each child is added once and kept rather than recreated.
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球直播间 - 数据
 */
public class FootballDetailDataFragment extends BaseFragment {

    @BindView(R.id.stl_detail_data)
    SegmentTabLayout stlDetailData;

    private String matchId; // 赛事id
    /**
     * The index order must stay in step with tabTitles in initFragments, because switchFragment
     * uses the tab position directly as the list index.
     */
    private List<Fragment> fragments; // fragment列表
    Unbinder unbinder;

    /**
     * 切换数据页面
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only the fragment at position is shown, and added first if it is not yet added; every
        // other one is hidden. All changes share one transaction, committed after the loop.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (!fragment.isAdded()) {
                    // Children are added lazily: a page is added to the container only the first
                    // time its tab is chosen.
                    transaction.add(R.id.fl_detail_data, fragment);
                }
                transaction.show(fragment);
            }
            else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_data;
    }

    @Override
    protected void initContent() {
        // Binding comes first because initFragments sets tab data on stlDetailData. readArguments
        // must run before initFragments so the bundle carries the match id.
        unbinder = ButterKnife.bind(this, rootView);
        // 获取参数
        readArguments();
        // 初始化fragment列表
        initFragments();
        // 设置监听器
        setupTabListener();
    }

    /**
     * 获取参数
     */
    private void readArguments() {

        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {

        // 传递参数
        Bundle bundle = new Bundle();
        // One Bundle instance is shared by all three children, so each of them reads the same
        // match id.
        bundle.putString("match_id", matchId);

        fragments = new ArrayList<>();

        // 最新战绩
        FootballDetailDataLatestFragment latestFragment = new FootballDetailDataLatestFragment();
        latestFragment.setArguments(bundle);
        fragments.add(latestFragment);

        // 对阵
        FootballDetailDataAgainstFragment againstFragment = new FootballDetailDataAgainstFragment();
        againstFragment.setArguments(bundle);
        fragments.add(againstFragment);

        // 赛程
        FootballDetailDataScheduleFragment scheduleFragment = new FootballDetailDataScheduleFragment();
        scheduleFragment.setArguments(bundle);
        fragments.add(scheduleFragment);

        // The titles are given in the same order as the fragments added above.
        String[] tabTitles = {getResources().getString(R.string.match_latest),
                getResources().getString(R.string.match_battle),
                getResources().getString(R.string.match_schedule)};
        stlDetailData.setTabData(tabTitles);
    }

    /**
     * 设置tab监听器
     */
    private void setupTabListener() {

        // Only onTabSelect reacts to a tab change; onTabReselect is left empty.
        stlDetailData.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

                switchFragment(position);
            }
        });
    }

    @Override
    public void lazyLoad() {

        // 刚开始隐藏loading布局
        hideLoading();
        // 默认第一个
        stlDetailData.setCurrentTab(0);

        // The first page is shown by calling switchFragment directly, in addition to selecting tab
        // 0 on the bar.
        switchFragment(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
