/*
 * Hosts two FootballComparisonFragment pages under a two-tab bar and makes no request of its own.
 * initContent binds the views, builds the pages and tabs in addContentView, then links tab
 * selection to the pager in bindBaseViews. Tabs and pages must stay in the same order, since a
 * selected tab's position is passed straight to the pager.
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralor.customviews.CustomViewPager;
import com.drasalia.utils.ScreenUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数
 */

public class MainComparisonFragment extends BaseFragment {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ctl_comparison)
    CommonTabLayout ctlComparison;
    @BindView(R.id.vp_comparison)
    CustomViewPager vpComparison;
    Unbinder unbinder;

    private void addContentView() {
        // There is nothing to load, so the loading state is dismissed at once.
        hideLoading();
        ScreenUtils.applyStatusBarPadding(llTop);
        List<Fragment> fragments = new ArrayList<>();
        FootballComparisonFragment teamFragment = new FootballComparisonFragment();
        FootballComparisonFragment playerFragment = new FootballComparisonFragment();
        Bundle teamBundle = new Bundle();
        // The two pages differ only in the "type" argument: 0 for the first and 1 for the second,
        // matching the first and second tab.
        teamBundle.putInt("type", 0);
        teamFragment.setArguments(teamBundle);
        Bundle playerBundle = new Bundle();
        playerBundle.putInt("type", 1);
        playerFragment.setArguments(playerBundle);
        fragments.add(teamFragment);
        fragments.add(playerFragment);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getResources().getString(R.string.football_msg)));
        tabEntities.add(new TabEntity(getResources().getString(R.string.basketball_msg)));
        ctlComparison.setTabData(tabEntities);

        // The child fragment manager makes the pages belong to this fragment rather than to its
        // activity.
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpComparison.setAdapter(fragmentListPagerAdapter);
    }

    private void bindBaseViews() {
        ctlComparison.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth scroll animation.
                vpComparison.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comparison;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);
        addContentView();
        bindBaseViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
