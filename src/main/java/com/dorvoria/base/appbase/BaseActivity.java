/*
 * Gives every activity a common base: it registers itself in ActivityStack and reports page start
 * and end to MobclickAgent under its simple class name. It also lays loading, network-failure and
 * no-data overlays directly on the window's decor FrameLayout. The three overlays are inflated in
 * onCreate, and the loading one is attached at once unless loadingEnabled is false. Subclasses
 * then switch overlays with showLoading, hideLoading, showNetInvalid and showNoData, while the
 * private loading flag decides whether a failure overlay may still appear.
 */
package com.dorvoria.base.appbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvoria.live.R;

import com.drasalia.utils.ActivityStack;
import com.drasalia.utils.DimenUtils;
import com.drasalia.utils.LogUtils;
import com.drasalia.utils.NetworkUtils;
import com.drasalia.utils.ScreenUtils;
import com.drasalia.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

//所有Activity的基类
public class BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate and used by the reload listener to read string resources.
     */
    public Context context;
    private String pageName;//统计使用
    /**
     * Read only once, by addLoadingView inside onCreate, so a subclass must set it before calling
     * super.onCreate for it to matter.
     */
    public boolean loadingEnabled = true;//是否加载loading
    /**
     * Starts true. hideLoading or showNoData(true) clears it, and from then on showNetInvalid does
     * nothing. A failure view already shown is not added again.
     */
    private boolean loading = true;//是否仍处于加载状态
    /**
     * The overlay views are added to and removed from the decor view, and a view can have only one
     * parent, which is why the add paths check getParent.
     */
    private View loadingView;//loading布局
    private View netInvalidView;//网络连接失败布局
    private View noDataView;//没有数据布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        pageName = this.getClass().getSimpleName();
        LogUtils.log("thisPageName:", pageName);
        // Paired with removeActivity in onDestroy so the stack only holds live activities.
        ActivityStack.pushActivity(this);
        // The three init calls must run before addLoadingView, which attaches the already inflated
        // loadingView.
        initNetInvalidView();
        initLoadingView();
        initNoDataView();
        addLoadingView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish of a subclass plays this slide transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same pageName as onPageEnd in onPause so start and end events match.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    //添加loading布局
    private void addLoadingView() {
        if (loadingEnabled) {
            ((FrameLayout) getWindow().getDecorView()).addView(loadingView);
        }
    }

    private void initLoadingView() {
        loadingView = View.inflate(this, R.layout.view_loading, null);
        // The padding pushes the overlay's content below the status bar plus a 44dp strip; if
        // dp2px gives 132 for 44dp and the status bar is 72px, the top padding is 204px.
        int paddingTop = DimenUtils.dp2px(44.0F) + ScreenUtils.getStatusBarHeight(this);
        loadingView.setPadding(0, paddingTop, 0, 0);
    }

    //初始化无网显示view
    private void initNetInvalidView() {
        netInvalidView = View.inflate(this, R.layout.view_net_invalid, null);
        int paddingTop = DimenUtils.dp2px(44.0F) + ScreenUtils.getStatusBarHeight(this);
        netInvalidView.setPadding(0, paddingTop, 0, 0);
        TextView tvReload = netInvalidView.findViewById(R.id.tv_reload);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the failure overlay stays and only a toast appears; otherwise
                // showLoading swaps it for the loading overlay.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(context.getResources().getString(R.string.net_failed));
                } else {
                    showLoading();
                }
            }
        });
    }

    //初始化没有数据view
    private void initNoDataView() {
        noDataView = View.inflate(this, R.layout.view_no_data, null);
        int paddingTop = DimenUtils.dp2px(44.0F) + ScreenUtils.getStatusBarHeight(this);
        noDataView.setPadding(0, paddingTop, 0, 0);
    }

    //展示加载中
    public void showLoading() {
        ((FrameLayout) getWindow().getDecorView()).addView(loadingView);
        ((FrameLayout) getWindow().getDecorView()).removeView(netInvalidView);
    }

    //展示网络连接失败
    public void showNetInvalid() {
        // After hideLoading has cleared loading, this does nothing, so a failure during a later
        // reload shows no overlay.
        if (loading && netInvalidView.getParent() == null) {
            ((FrameLayout) getWindow().getDecorView()).addView(netInvalidView);
            ((FrameLayout) getWindow().getDecorView()).removeView(loadingView);
        }
    }

    //关闭加载中
    public void hideLoading() {
        ((FrameLayout) getWindow().getDecorView()).removeView(loadingView);
        // showLoading does not set loading back to true, so this clearing is permanent for the
        // activity.
        loading = false;
    }

    //没有数据
    public void showNoData(boolean show) {
        // False only removes the no-data view; the loading flag and the loading view are left as they
        // are.
        if (show) {
            // The check keeps a second call from adding a view that already has a parent, which
            // Android rejects with an IllegalStateException.
            if (noDataView.getParent() == null) {
                ((FrameLayout) getWindow().getDecorView()).addView(noDataView);
            }
            ((FrameLayout) getWindow().getDecorView()).removeView(loadingView);
            // Like hideLoading, this stops any later showNetInvalid from showing the failure
            // overlay.
            loading = false;
        } else {
            ((FrameLayout) getWindow().getDecorView()).removeView(noDataView);
        }
    }

    /**
     * 跳转到目标activity
     */
    protected void navigateTo(Class<?> clzz, Bundle bundle) {
        // A null bundle starts the activity with no extras.
        Intent intent = new Intent(this, clzz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The transition is set right after startActivity so it applies to this launch.
        startActivity(intent);
        //跳转动画
        overridePendingTransition(R.anim.slide_in_alpha, R.anim.slide_out_empty);
    }
}
