/*
 * Edits the user's nickname. The field starts with the session nickname and the keyboard open; the
 * title bar's right text submits, and its back button leaves. An empty name shows a notice dialog,
 * and a name containing a space or any listed ASCII or full-width punctuation shows a toast. Any
 * other name is sent to the server, then stored in UserSession before the screen closes.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.network.UserSession;
import api.ApiObserver;
import api.ApiServiceProvider;
import app.network.transformer.ResponseTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralor.customviews.TitleBar;
import com.drasalia.utils.KeyboardUtils;
import com.drasalia.utils.ToastUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.base.network.request.BaseRequest;
import com.dorvoria.base.network.request.UserNickNameEditRequest;
import com.dorvoria.base.network.response.BaseResponse;
import com.dorvoria.base.utils.CustomDialog;
import com.dorvoria.live.R;

import java.util.regex.Pattern;

/**
 * 用户昵称编辑页面
 */
public class UserNickNameEditActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.et_nick_name)
    EditText etNickName;

    //清空昵称按钮
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * 保存昵称
     */
    private void submitNickName(final String name) {

        //屏蔽特殊字符 更新到服务器
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\]. <>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        // find() matches anywhere in the name, so one forbidden character rejects the whole name.
        // "Tom Lee" fails on the space, while "Tom_Lee" passes because the underscore is not in
        // the class. A name made only of spaces is not empty, so it reaches this check and is
        // rejected.
        if (pattern.matcher(name).find()) {
            ToastUtils.showToast(getResources().getString(R.string.name_illegality));
        } else {
            BaseRequest request = new UserNickNameEditRequest(name);
            ApiServiceProvider.createApiService().editNickName(request.getSign(), request.getRequestMap())
                    .compose(bindToLifecycle())
                    .compose(new ResponseTransformer())
                    .subscribe(new ApiObserver<BaseResponse>(context, true) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            KeyboardUtils.hideKeyboard(etNickName);//隐藏软键盘
                            ToastUtils.showToast(getResources().getString(R.string.name_edit_success));
                            // The session is updated only after the server accepts the name;
                            // UserInfoEditActivity rereads it in onResume.
                            UserSession.getInstance().setNickName(name);
                            UserNickNameEditActivity.this.finish();
                        }
                    });
        }
    }

    private void initNickName() {
        etNickName.setText(UserSession.getInstance().getNickName());
        // Puts the cursor at the end of the text: "Ann" gives selection 3, and an empty or null
        // nickname gives 0, so length() is only called on a non-empty value.
        etNickName.setSelection(TextUtils.isEmpty(UserSession.getInstance().getNickName()) ? 0
                : UserSession.getInstance().getNickName().length());
        KeyboardUtils.showKeyboard(etNickName);
    }

    private void bindListeners() {
        //清空昵称
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the field; nothing is sent until the save text is pressed.
                etNickName.setText("");
            }
        });

        //后退
        tbTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(etNickName);//隐藏软键盘
                UserNickNameEditActivity.this.finish();
            }
        });

        //保存昵称
        tbTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty check comes first, so submitNickName never receives an empty string.
                final String nickName = etNickName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    showNickNameEmptyDialog();
                } else {
                    submitNickName(nickName);
                }
            }
        });
    }

    /**
     * 显示昵称为空提示对话框
     */
    private void showNickNameEmptyDialog() {
        KeyboardUtils.hideKeyboard(etNickName);//隐藏软键盘
        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.dialog_name_empty);
        builder.setThemeResId(R.style.CustomDialog);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final CustomDialog dialog = builder.create();
        builder.setClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in place while the base class's onCreate runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);

        // Both calls use the bound views, so they must follow ButterKnife.bind.
        initNickName();     // 初始化昵称
        bindListeners();    // 绑定点击事件
    }
}
