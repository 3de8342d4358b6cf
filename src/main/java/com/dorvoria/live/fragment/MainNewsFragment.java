/*
 * Shows the football news section as a tab strip over a ViewPager, with one page per tag fetched
 * from the server. initContent pads the tab bar for the status bar and calls loadTags. A non-empty
 * tag list goes first to bindNavigator, which builds the titles, and then to bindPager, which
 * builds one child fragment per tag, links the pager to the indicator and opens the default tag.
 * showLoading repeats the tag request.
 */
package com.dorvoria.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import api.ApiObserver;
import api.ApiServiceProvider;

import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballNewsTagRequest;
import com.dorvoria.base.network.response.FootballNewsTagResponse;
import com.dorvoria.live.R;
import com.dorvoria.live.adapter.FragmentListPagerAdapter;
import com.dorvoria.live.utils.ScaleTransitionPagerTitleView;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainNewsFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.vp_main_match)
    ViewPager vpMainMatch;

    /**
     * Titles are created on demand by the navigator adapter from the captured tag list, in the
     * same order bindPager uses for pages, so title i opens page i.
     */
    private void bindNavigator(final List<FootballNewsTagResponse.RespBean> tagResponses) {
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        // Ten dp of padding at each end of the strip, converted to pixels.
        commonNavigator.setLeftPadding(DimenUtils.dp2px(10.0F));
        commonNavigator.setRightPadding(DimenUtils.dp2px(10.0F));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty strip rather than a NullPointerException.
                return tagResponses == null ? 0 : tagResponses.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(tagResponses.get(index).getName());
                // Unselected titles use sonic_silver_slim and the selected title uses
                // colorPrimary.
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.sonic_silver_slim));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each click listener keeps its own title's position.
                        vpMainMatch.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator under the selected title.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void bindPager(final List<FootballNewsTagResponse.RespBean> tagResponses) {
        List<Fragment> fragments = new ArrayList<>();
        // Stays 0 when no tag is flagged as default.
        int currentIndex = 0;
        for (int i = 0; i < tagResponses.size(); i++) {
            FootballNewsTagResponse.RespBean respBean = tagResponses.get(i);
            // Each flagged tag overwrites the index, so the last one wins: flags [0, 1, 1] open
            // page 2.
            if (respBean.getIs_default() == 1) {
                currentIndex = i;
            }
            Bundle bundle = new Bundle();
            // The child fragment reads its tag from this "tag_id" key.
            bundle.putString("tag_id", respBean.getTag_id());
            Fragment fragment;
            // Tags of type 1 get MainFastNewsFragment; every other type gets
            // MainNewsChildFragment.
            if (respBean.getType() == 1) {
                fragment = new MainFastNewsFragment();
            } else {
                fragment = new MainNewsChildFragment();
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Keeps up to two pages on each side of the current one alive, so those fragments are not
        // torn down when swiped past.
        vpMainMatch.setOffscreenPageLimit(2);
        vpMainMatch.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        // Forwards the pager's scroll and selection events to the indicator so the titles follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, vpMainMatch);
        // Runs after the bind so the resulting page change is forwarded to the titles.
        vpMainMatch.setCurrentItem(currentIndex);
    }


    private void loadTags() {
        BaseRequest tagRequest = new FootballNewsTagRequest();
        ApiServiceProvider.createApiService().getFootballNewsTags(tagRequest.getSign(),
                tagRequest.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer<FootballNewsTagResponse>())
                .subscribe(new ApiObserver<FootballNewsTagResponse>(context) {
                    @Override
                    protected void onSuccess(FootballNewsTagResponse tagResponse) {
                        // A missing or empty tag list leaves the screen as it is, with no titles
                        // and no pages.
                        if (tagResponse.getResp() == null || tagResponse.getResp().isEmpty()) return;
                        // 设置标签栏
                        bindNavigator(tagResponse.getResp());
                        // 设置ViewPager
                        bindPager(tagResponse.getResp());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failed tag request shows the network-error view.
                        showNetInvalid();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading state whichever way the request ends.
                        hideLoading();
                    }
                });

    }

    private void bindBaseViews() {
        ScreenUtils.applyStatusBarPadding(llTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    protected void initContent() {
        // Views must be bound before loadTags, whose callbacks use magicIndicator and vpMainMatch.
        unbinder = ButterKnife.bind(this, rootView);
        bindBaseViews();
        loadTags();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Showing the loading state also repeats the tag request.
        loadTags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
