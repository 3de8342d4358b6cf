/*
 * Shows the About screen, filling a bound text view with the app's version name.
 */
package com.dorvoria.live.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasalia.utils.AppVersionUtils;
import com.dorvoria.base.appbase.BaseActivity;
import com.dorvoria.live.R;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while BaseActivity.onCreate
        // runs.
        loadingEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        showVersion();
    }
    private void showVersion() {
        // A version name of "2.3.1" is shown as "v2.3.1".
        String version = "v" + AppVersionUtils.getVersionName();
        tvVersion.setText(version);
    }
}
