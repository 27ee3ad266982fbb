/*
 * Fills the about screen once its views are bound: a visible title, a rounded shadow frame around
 * the image, and the installed version name read from the package manager. Tapping the back row
 * closes the activity.
 */
package com.telrorix.draw.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.utils.ShadowManager;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.image)
    public FrameLayout image;

    @Override
    public void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("关于");
        ShadowManager.addRadius(context, image, "#80e6e6e6", 10);
        try {
            // Looks up this app's own package with no flags; only versionName is used from the
            // result.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is only logged and the version view keeps whatever
            // text the layout gave it.
            e.printStackTrace();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
