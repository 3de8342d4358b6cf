/*
 * Lets the user change the profile picture and open the nickname editor. Tapping the picture row
 * dims the window and opens a bottom popup. Choosing camera or gallery, once permissions are
 * granted, hands off to UploadHelper, and its callback drives the rest: after cropping, a loading
 * dialog appears and an upload token is fetched; the file is uploaded with that token; the
 * returned URL is sent to the server as the new header image. Each failure handled along the way,
 * and the final success, end in showUploadResult, which switches the dialog to a result state and
 * closes it. The nickname shown is reread on each resume.
 */
package com.dorvoria.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.image.config.ImageRequest;
import app.image.loader.ImageRequestFactory;
import app.network.UserSession;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralor.customviews.LoadingView;
import com.drasalia.utils.permisson.PermissionListener;
import com.drasalia.utils.permisson.PermissionRequester;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.GetQiNiuTokenRequest;
import com.dorvoria.base.network.request.UserHeaderImgEditRequest;
import com.dorvoria.base.network.response.GetQINiuTokenResponse;
import com.dorvoria.base.network.response.UserHeaderImgEditResponse;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.base.utils.upload.UploadCallback;
import com.dorvoria.base.utils.upload.UploadHelper;
import com.dorvoria.live.R;
import com.network.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 用户信息页面
 */
public class UserInfoEditActivity extends BaseActivity {

    //头像
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;

    //昵称
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Row that opens the popup for choosing a picture source.
     */
    @BindView(R.id.ll_user_header)
    LinearLayout llUserHeader;

    /**
     * Row that opens UserNickNameEditActivity.
     */
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;

    //头像选择框
    private PopupWindow popupWindow;
    /**
     * Popup entries. They are created by initPopupWindow and get their listeners in bindListeners,
     * so the popup must be built first.
     */
    private TextView tvCamera;
    private TextView tvGallery;
    private TextView tvCancel;

    //loading dialog
    private CustomDialog loadingDialog;
    /**
     * These views belong to the upload loading dialog and are taken from its builder in
     * initLoadingDialog. showUploadResult switches them from the spinner to a result icon and text.
     */
    private LoadingView loadingView2;
    private ImageView loadingIcon;
    private TextView loadingText;

    /**
     * Created in onCreate before bindListeners installs its callback. That callback delivers the
     * crop, upload-success and upload-failure events the whole flow depends on.
     */
    private UploadHelper uploadHelper;

    /**
     * Last step of the chain: sends the uploaded file's URL to the server. Both failure overrides
     * call super first, so ApiObserver handles the failure as usual, and then close the loading
     * dialog in the failed state.
     */
    private void uploadUserHeader(String url) {
        BaseRequest request = new UserHeaderImgEditRequest(url);
        ApiServiceProvider.createApiService().editUserHeaderImg(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<UserHeaderImgEditResponse>(context) {
                    @Override
                    protected void showFailureMessage(UserHeaderImgEditResponse response) {
                        super.showFailureMessage(response);
                        showUploadResult(false);
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        super.onError(exception);
                        showUploadResult(false);
                    }

                    @Override
                    protected void onSuccess(UserHeaderImgEditResponse response) {
                        // Success is shown before the data check, so an empty reply still counts
                        // as success but leaves the displayed picture and the session URL
                        // unchanged.
                        showUploadResult(true);
                        List<UserHeaderImgEditResponse.RespBean> data = response.getResp();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        UserHeaderImgEditResponse.RespBean bean = data.get(0);
                        // The image shown is the URL returned by the server, not the one passed
                        // in. It is loaded round-cropped, with the default header as placeholder
                        // and error image, the same way as in showUserHeader.
                        ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
                        builder.setUrl(bean.getUser_header_img());
                        builder.circleCrop();
                        builder.setPlaceholder(R.drawable.ic_default_user_header);
                        builder.setError(R.drawable.ic_default_user_header);
                        builder.into(ivUserHeader);
                        // Stored in UserSession, which is where showUserHeader reads the picture
                        // URL from.
                        UserSession.getInstance().setHeaderUrl(bean.getUser_header_img());
                    }
                });
    }

    /**
     * The null check skips everything if initLoadingDialog has not run. Otherwise the spinner is
     * swapped for a result icon and text, and the dialog is closed 500 ms later so the result
     * stays on screen briefly.
     */
    private void showUploadResult(boolean isSuccessful) {
        if (loadingDialog != null) {
            loadingView2.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.VISIBLE);
            loadingIcon.setImageResource(isSuccessful ? R.drawable.ic_upload_success : R.drawable.ic_upload_failed);
            loadingText.setText(getResources().getString(isSuccessful ? R.string.upload_success : R.string.upload_failed));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 500);
        }
    }

    private void initPopupWindow() {
        // The layout is inflated without a parent, and then the three entries are looked up in it.
        View view = View.inflate(this, R.layout.layout_bottom_popup_window, null);
        tvCamera = view.findViewById(R.id.tv_camera);
        tvGallery = view.findViewById(R.id.tv_gallery);
        tvCancel = view.findViewById(R.id.tv_cancel);
        // Full screen width and its own content height; showPopupWindow shows it from the bottom.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // 点击外部关闭
        popupWindow.setFocusable(true);
        // With SOFT_INPUT_ADJUST_RESIZE, the popup window resizes when the soft keyboard appears.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * SimpleDateFormat here uses the device's default locale, which is what the suppressed lint
     * warning concerns. Fetches an upload token and starts the file upload with it. A failure
     * reports through showUploadResult(false), as does an empty token list, which uploads nothing.
     */
    @SuppressLint("SimpleDateFormat")
    private void requestQiNiuToken() {
        BaseRequest request = new GetQiNiuTokenRequest();
        ApiServiceProvider.createApiService().getQiNiuToken(request.getSign(), request.getRequestMap())
                .compose(bindToLifecycle())
                .compose(new ResponseTransformer())
                .subscribe(new ApiObserver<GetQINiuTokenResponse>(context) {

                    @Override
                    protected void showFailureMessage(GetQINiuTokenResponse response) {
                        super.showFailureMessage(response);
                        showUploadResult(false);
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        super.onError(exception);
                        showUploadResult(false);
                    }

                    @Override
                    protected void onSuccess(GetQINiuTokenResponse response) {
                        List<GetQINiuTokenResponse.RespBean> tokens = response.getResp();
                        if (tokens == null || tokens.isEmpty()) {
                            showUploadResult(false);
                            return;
                        }
                        // Only the first entry's token and domain are used.
                        GetQINiuTokenResponse.RespBean bean = tokens.get(0);

                        //生成文件名
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        String time = format.format(new Date());
                        String fileName = "icon_" + UserSession.getInstance().getUid() + time;
                        // The upload outcome arrives through the callback set in bindListeners:
                        // success goes on to uploadUserHeader, and failure goes to
                        // showUploadResult(false).
                        uploadHelper.uploadFile(bean.getUpload_token(), bean.getDomain(), fileName);
                    }
                });
    }

    private void initUploadHelper() {
        uploadHelper = new UploadHelper(this);
    }

    /**
     * Built with setCancelable(false) and setCanceledOnTouchOutside(false). The dismissal in
     * showUploadResult is what closes it.
     */
    private void initLoadingDialog() {
        // A single dialog is built once here and reused for every upload; later code only shows
        // it, changes its views and dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.layout_upload_loading);
        builder.setThemeResId(R.style.Loading);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        loadingDialog = builder.create();
        loadingView2 = (LoadingView) builder.getView(R.id.loading_view_2);
        loadingIcon = (ImageView) builder.getView(R.id.iv_icon);
        loadingText = (TextView) builder.getView(R.id.tv_text);
    }

    /**
     * Draws the header URL held in UserSession when the screen is created, round-cropped. The
     * default header drawable covers both loading and a failed load.
     */
    private void showUserHeader() {
        ImageRequest.Builder builder = ImageRequestFactory.newBuilder();
        builder.setUrl(UserSession.getInstance().getHeaderUrl());
        builder.circleCrop();
        builder.setPlaceholder(R.drawable.ic_default_user_header);
        builder.setError(R.drawable.ic_default_user_header);
        builder.into(ivUserHeader);
    }

    private void bindListeners() {
        // Sets listeners for the two rows and the popup entries, plus the upload callback; the
        // popup entries must already exist.
        llUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

        llNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(UserNickNameEditActivity.class, null);
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path asks for storage access as well as the camera. The popup closes
                // only once all three are granted.
                new PermissionRequester(UserInfoEditActivity.this)
                        .requestPermissions(new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                },
                                new PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        uploadHelper.takePhoto();
                                        popupWindow.dismiss();
                                    }

                                    // A denial does nothing: the popup stays open, and the user
                                    // can choose again or cancel.
                                    @Override
                                    public void onDenied(List<String> deniedPermissions) {

                                    }

                                    @Override
                                    public void onNeverAskAgain(List<String> neverAskAgainPermissions) {

                                    }
                                });
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path asks only for the two storage permissions.
                new PermissionRequester(UserInfoEditActivity.this)
                        .requestPermissions(new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                },
                                new PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        uploadHelper.pickImage();
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedPermissions) {

                                    }

                                    @Override
                                    public void onNeverAskAgain(List<String> neverAskAgainPermissions) {

                                    }
                                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // This callback links UploadHelper's results back into this screen's flow.
        uploadHelper.setCallback(new UploadCallback() {
            @Override
            public void onUploadFailed() {
                // A failed file upload ends the flow the same way as a failed token request or
                // server call.
                showUploadResult(false);
            }

            @Override
            public void onUploadSuccess(String url) {
                // Records the URL on the server; the dialog stays in its uploading state until
                // that call ends.
                uploadUserHeader(url);
            }

            @Override
            public void onCropped() {
                // The dialog is set back to its uploading state, as an earlier upload left its
                // result there, and shown before the token request so that showUploadResult later has
                // an open dialog to update.
                loadingView2.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.GONE);
                loadingText.setText(R.string.uploading);
                loadingDialog.show();
                requestQiNiuToken();
            }
        });
    }

    private void showPopupWindow() {

        //背景变暗，关闭时恢复
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // Each show sets a fresh dismiss listener, which replaces the earlier one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // The popup is anchored to the decor view at the bottom, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in place while the base class's onCreate runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        // initUploadHelper must precede bindListeners, which sets its callback. initLoadingDialog
        // must run before any upload, so showUploadResult has views to update.
        initUploadHelper();
        showUserHeader();
        initLoadingDialog();
        // This must also come before bindListeners, which sets listeners on the popup's entries.
        initPopupWindow();

        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a name saved in UserNickNameEditActivity appears when that
        // screen finishes and this one comes back.
        tvUserName.setText(UserSession.getInstance().getNickName());
    }
}
