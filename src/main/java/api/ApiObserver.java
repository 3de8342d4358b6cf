/*
 * Adapts SimpleObserver for response types that extend BaseResponse. onNext passes code 0 to
 * onSuccess and otherwise toasts the server's message, while onError logs the error and shows a
 * generic network-failure toast. A loading dialog is shown in onSubscribe only when the network is
 * available and showLoading is set. It is dismissed in onError and onFinish, and since
 * LoadingDialog is static, all observers share one dialog.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import app.network.client.SimpleObserver;

import com.drasalia.utils.LogUtils;
import com.drasalia.utils.NetworkUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.live.R;
import com.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> extends SimpleObserver<T> {

    private boolean showLoading = false;
    private boolean showErrorToast = true;

    private Context context;
    private static final String TAG = "e";

    public ApiObserver(Context context) {
        this.context = context;
    }
    public ApiObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }
    public ApiObserver(Context context, boolean showLoading, boolean showErrorToast) {
        this.context = context;
        this.showLoading = showLoading;
        this.showErrorToast = showErrorToast;
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onFinish() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if(NetworkUtils.isNetworkAvailable() && showLoading){
            LoadingDialog.show(context);
        }
    }

    @Override
    protected void onError(ApiException e) {
        LogUtils.logArgs(TAG, new Object[]{"onError: "+e.message+"code: "+e.code});
        LoadingDialog.dismiss();

        // The toast always shows R.string.net_failed rather than e.message; an empty message only
        // decides whether to toast at all.
        if(showErrorToast && !TextUtils.isEmpty(e.message)){
            ToastUtils.showToast(context.getResources().getString(R.string.net_failed));
        }
    }

    @Override
    public void onNext(T t) {
        // T must be a BaseResponse subtype, or this cast throws ClassCastException; any nonzero
        // code, including negative ones, goes to showFailureMessage.
        if(((BaseResponse) t).getCode() == 0){
            onSuccess(t);
        }else{
            showFailureMessage(t);
        }
    }
    protected void showFailureMessage(T t) {
        ToastUtils.showToast(((BaseResponse) t).getMsg());
    }
}
