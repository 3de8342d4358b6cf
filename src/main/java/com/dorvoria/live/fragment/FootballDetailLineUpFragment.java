/*
 * Shows a football match's lineups as two switchable pages, predicted and actual. initContent
 * binds the views, sizes the loading layout and reads match_id from the arguments. lazyLoad and
 * every showLoading call then request the match detail data, and onSuccess passes the first
 * response element's lineup to bindLineUp. bindLineUp fills the two tab headers, builds one
 * FootballDetailLineUpPageFragment per lineup into fragments and picks the starting tab. selectTab
 * and showTab keep the tab highlight, the arrows and the visible child page in step, and the click
 * listeners send user taps through the same pair.
 */
package com.dorvoria.live.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseFragment;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.FootballDetailDataRequest;
import com.dorvoria.base.network.response.FootballDetailDataResponse;
import com.dorvoria.live.R;
import com.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FootballDetailLineUpFragment extends BaseFragment {

    /**
     * These views are bound by ButterKnife.bind in initContent and cleared in onDestroyView, so
     * they hold views only between those two calls.
     */
    @BindView(R.id.tv_left_tab)
    TextView tvLeftTab;
    @BindView(R.id.tv_left_tab_desc)
    TextView tvLeftTabDesc;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right_tab)
    TextView tvRightTab;
    @BindView(R.id.tv_right_tab_desc)
    TextView tvRightTabDesc;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    /**
     * Set in initContent and used by onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    /**
     * Stays null when the fragment has no arguments bundle; otherwise it holds match_id, or the
     * default given in readArguments when that key is absent.
     */
    private String matchId;
    /**
     * The last lineup received. The right tab's click listener reads it to refuse switching while
     * the actual lineup has no host entries.
     */
    private FootballDetailDataResponse.RespBean.LineUpBean lineUp;
    /**
     * Child pages of the current load, in tab order: index 0 is the predicted page and index 1 the
     * actual one. showTab indexes into this list, so the order must match the index mapping in
     * selectTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_detail_line_up;
    }

    @Override
    protected void initContent() {

        unbinder = ButterKnife.bind(this, rootView);
        // Replaces the loading layout's params with full width and a height of the screen height
        // minus DimenUtils.dp2px(230.0F).
        loadingLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(230.0F)));
        // matchId must be read here, before any loadData call builds its request from it.
        readArguments();
        setClickListeners();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Every showLoading call also fires a new request, and that request's onFinish hides the
        // loading view again.
        loadData();
    }

    private void bindLineUp(FootballDetailDataResponse.RespBean.LineUpBean lineUp) {
        // A null lineup shows the base class's no-data view and leaves the pages already shown
        // untouched.
        if (lineUp != null) {
            tvLeftTab.setText(lineUp.getPredict_lineup().getTitle());
            tvLeftTabDesc.setText(lineUp.getPredict_lineup().getStatus());

            tvRightTab.setText(lineUp.getAct_lineup().getTitle());
            tvRightTabDesc.setText(lineUp.getAct_lineup().getStatus());

            FootballDetailLineUpPageFragment predictFragment = new FootballDetailLineUpPageFragment();
            predictFragment.setLineUp(lineUp.getPredict_lineup());

            FootballDetailLineUpPageFragment actFragment = new FootballDetailLineUpPageFragment();
            actFragment.setLineUp(lineUp.getAct_lineup());

            // a reload's pages replace those of the load before
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment old : fragments) {
                // The old pages are removed in a transaction that is committed before selectTab
                // opens a second one to add the new page.
                ft.remove(old);
            }
            ft.commit();
            fragments.clear();
            fragments.add(predictFragment);
            fragments.add(actFragment);

            // the predicted lineup is selected while the actual one has no players yet
            selectTab(lineUp.getAct_lineup().getHost().isEmpty());
        } else {
            showDefaultNoData();
        }
    }

    private void showTab(int index) {
        // Only the page at index is added, and only on its first display, into R.id.ll_content;
        // every other page is hidden. Switching tabs therefore keeps each page's view instead of
        // rebuilding it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (index == i) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.ll_content, fragment);
                }
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    /**
     * true selects the left (predicted) tab and page 0; false selects the right (actual) tab and
     * page 1. The arrow under the chosen tab is shown, and the other arrow is removed from the
     * layout.
     */
    private void selectTab(boolean predictTab) {
        flLeft.setSelected(predictTab);
        ivArrowLeft.setVisibility(predictTab ? View.VISIBLE : View.GONE);

        flRight.setSelected(!predictTab);
        ivArrowRight.setVisibility(predictTab ? View.GONE : View.VISIBLE);
        showTab(predictTab ? 0 : 1);
    }

    private void readArguments() {
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id", "");
        }
    }

    private void loadData() {
        BaseRequest request = new FootballDetailDataRequest(matchId);
        ApiServiceProvider.createApiService()
                .getFootballDetailData(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<FootballDetailDataResponse>(context, false) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(FootballDetailDataResponse response) {
                        List<FootballDetailDataResponse.RespBean> resp = response.getResp();
                        // A null or empty resp list binds nothing, and the previous pages stay in
                        // place. Only the first element is ever used.
                        if (resp != null && !resp.isEmpty()) {
                            FootballDetailDataResponse.RespBean respBean = resp.get(0);
                            // Stored before binding so that the right tab's click listener sees
                            // the same lineup that the pages show.
                            lineUp = respBean.getLine_up();
                            bindLineUp(lineUp);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showNetInvalid();
                    }
                });
    }

    private void setClickListeners() {
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so showTab is not run
                // again.
                if (flLeft.isSelected()) {
                    return;
                }
                selectTab(true);
            }
        });
        flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check comes before the selected-state check. While the actual lineup has no
                // host entries, a tap only shows a toast and the tab never switches. When lineUp
                // is still null because no data has arrived yet, the tap falls through.
                if (lineUp != null && lineUp.getAct_lineup() != null &&
                        lineUp.getAct_lineup().getHost().isEmpty()) {
                    ToastUtils.showToast(context.getResources().getString(R.string.football_not_lineup_desc));
                    return;
                }
                if (flRight.isSelected()) {
                    return;
                }
                selectTab(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
