/*
 * Hosts two child tabs, intelligence and news, for one match and switches between them with a
 * segment tab bar. initContent reads the arguments, creates both children with the same match id,
 * fills the tab titles and then wires the listener. lazyLoad picks the starting tab from the
 * info_tab argument and shows it. The fragments list and the tab titles share one index order, so
 * tab i shows fragments.get(i).
 */
package com.dorvoria.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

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
 * 足球-资讯
 *
 */
public class FootballDetailInfoFragment extends BaseFragment {


    @BindView(R.id.stl_football_info)
    SegmentTabLayout stlFootballInfo;


    private Unbinder unbinder;
    /**
     * Index 0 is intelligence and index 1 is news, matching the titles array and getInitialTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String matchId;
    private String infoTab;
    private boolean isInfo;


    /**
     * Adds the chosen child to R.id.frame only the first time it is shown, then shows it and hides
     * every other child in one transaction, so switching back reuses the child instead of
     * recreating it.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment currentFragment = fragments.get(i);
            if (position == i) {
                if (!currentFragment.isAdded()) {
                    transaction.add(R.id.frame, currentFragment);
                }
                transaction.show(currentFragment);
            } else {
                transaction.hide(currentFragment);
            }
        }
        // commit queues the transaction to run later on the main thread; it has not run when this
        // method returns.
        transaction.commit();
    }


    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id", "");
            infoTab = getArguments().getString("info_tab", "");
            isInfo = getArguments().getBoolean("is_info", false);
        }
    }

    /**
     * Maps info_tab to a tab index: "intelligence" gives 0, "news" gives 1, and anything else,
     * including empty or null, gives 0.
     */
    private int getInitialTab() {
        if (TextUtils.equals("intelligence", infoTab))
            return 0;
        if (TextUtils.equals("news", infoTab))
            return 1;
        return 0;
    }

    private void setupTabs() {
        // When is_info is false the tab bar is hidden, so only the tab chosen by getInitialTab can
        // be reached.
        stlFootballInfo.setVisibility(isInfo? View.VISIBLE:View.GONE);
        FootballDetailIntelligenceFragment intelligenceFragment = new FootballDetailIntelligenceFragment();
        FootballDetailNewsFragment newsFragment = new FootballDetailNewsFragment();

        // Both children share this one bundle instance and read match_id from it.
        Bundle bundle = new Bundle();
        bundle.putString("match_id", matchId);
        newsFragment.setArguments(bundle);
        intelligenceFragment.setArguments(bundle);

        fragments.add(intelligenceFragment);
        fragments.add(newsFragment);

        String[] titlesFootballInfo = {
                context.getResources().getString(R.string.tab_detail_intelligence),
                context.getResources().getString(R.string.tab_detail_news)
        };
        stlFootballInfo.setTabData(titlesFootballInfo);
    }

    private void setupTabListener() {
        stlFootballInfo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_info;
    }

    @Override
    protected void initContent() {
        unbinder = ButterKnife.bind(this, rootView);

        readArguments();
        setupTabs();
        setupTabListener();
    }

    @Override
    public void lazyLoad() {
        hideLoading();

        // The bar's selection and the shown child are set separately, to the same index.
        stlFootballInfo.setCurrentTab(getInitialTab());
        showTab(getInitialTab());
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
