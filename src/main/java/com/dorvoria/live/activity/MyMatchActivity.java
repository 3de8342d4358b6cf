/*
 * Shows the user's matches in two swipeable tabs, ongoing and finished. onCreate reads an optional
 * starting tab from the intent, enables swiping and requests the lists. On success, the first
 * response entry seeds two MyMatchFragment pages with their lists and type arguments "0" and "1",
 * and the tab strip is bound to the pager. A failed request shows the network-error state.
 * showLoading also sends a fresh request.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telralor.customviews.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.MyMatchOuterRequest;
import com.dorvoria.base.network.response.MyMatchOuterResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.fragment.MyMatchFragment;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赛事
 */
@Route(path = "/mojiety/my_match")
public class MyMatchActivity extends BaseActivity {

    @BindView(R.id.stl_my_match)
    SlidingTabLayout stlMyMatch;
    @BindView(R.id.vp_my_match)
    CustomViewPager vpMyMatch;

    /**
     * Starting tab taken from the intent: 0 is the ongoing page, 1 the finished one.
     */
    private int currentTab = 0;

    /**
     * 创建页面
     *
     * @param respBean 详情list
     */
    private void setupTabs(MyMatchOuterResponse.RespBean respBean) {
        /////加载碎片////////////////////////////////////////////////////////////////////////////////////////////////////
        MyMatchFragment playFragment = new MyMatchFragment();
        // Each page gets its type as a string argument, and its list is handed over directly from
        // this response.
        Bundle playState = new Bundle();
        playState.putString("type", "0");
        playFragment.setArguments(playState);
        playFragment.setPreloadedList(respBean.getPlay());

        MyMatchFragment finishFragment = new MyMatchFragment();
        Bundle finishState = new Bundle();
        finishState.putString("type", "1");
        finishFragment.setArguments(finishState);
        finishFragment.setPreloadedList(respBean.getFinish());
        /////加载碎片////////////////////////////////////////////////////////////////////////////////////////////////////

        /////加载状态////////////////////////////////////////////////////////////////////////////////////////////////////
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(playFragment);
        fragments.add(finishFragment);
        List<String> matchTabNames = new ArrayList<>();
        matchTabNames.add(getResources().getString(R.string.my_match_play));
        matchTabNames.add(getResources().getString(R.string.my_match_finish));
        // The titles list follows the same order as the pages; each call builds new fragments and
        // a new adapter.
        vpMyMatch.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, matchTabNames));
        /////加载状态////////////////////////////////////////////////////////////////////////////////////////////////////

        /////自动跳转////////////////////////////////////////////////////////////////////////////////////////////////////
        stlMyMatch.setViewPager(vpMyMatch);
        // If tab 0 was asked for but the ongoing list is empty and the finished one is not, tab 1
        // opens instead. For example, play=[] and finish=[a,b] with currentTab 0 gives 1; both
        // empty gives 0; currentTab 1 stays 1. Both lists must be non-null, since isEmpty is
        // called on them.
        stlMyMatch.setCurrentTab(currentTab == 0 && respBean.getPlay().isEmpty() && !respBean.getFinish().isEmpty()
                ? 1 : currentTab);
        /////自动跳转////////////////////////////////////////////////////////////////////////////////////////////////////
    }

    /**
     * 我的赛事已加载
     *
     * @param myMatchOuterResponse MyMatchOuterResponse
     */
    private void onMatchesLoaded(MyMatchOuterResponse myMatchOuterResponse) {
        // A null or empty response leaves the pager without an adapter; only the first entry is
        // used.
        List<MyMatchOuterResponse.RespBean> respBeans = myMatchOuterResponse.getResp();
        if (respBeans == null || respBeans.isEmpty()) {
            return;
        }

        setupTabs(respBeans.get(0));
    }

    /**
     * 读取页面类型
     */
    private void readTabArgument() {
        if (getIntent() != null) {
            // The extra arrives as a string and is parsed as an int. Missing or empty text keeps
            // 0, non-numeric text throws NumberFormatException, and any other number is passed on
            // to setCurrentTab unchanged.
            String tab = getIntent().getStringExtra("tab");
            if (!TextUtils.isEmpty(tab)) {
                currentTab = Integer.parseInt(tab);
            }
        }
    }

    /**
     * 信息-获取 请求
     */
    private void loadMatches() {
        BaseRequest request = new MyMatchOuterRequest();
        // Signed request through the lifecycle binding and the response transformer. onFinish also
        // hides the loading view, and an error runs the default handling before switching to the
        // network-error state.
        ApiServiceProvider.createApiService()
                .getMyMatches(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<MyMatchOuterResponse>(context, false) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(MyMatchOuterResponse response) {
                        onMatchesLoaded(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }
                });
    }

    /**
     * 生效滑动 tab
     */
    private void enableViewPagerScroll() {
        // Lets the user swipe between the two pages of the custom pager.
        vpMyMatch.setCanScroll(true);
    }

    private void initEmptyView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match);
        ButterKnife.bind(this);

        readTabArgument();
        enableViewPagerScroll();
        initEmptyView();
        loadMatches();
    }

    @Override
    public void showLoading() {
        // Every call to showLoading, from here or the base class, also sends a new request; the
        // call in onCreate goes straight to loadMatches instead.
        super.showLoading();
        loadMatches();
    }
}
