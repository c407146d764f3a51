package com.belrovio.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovio.R;
import com.belrovio.core.util.GenericUtil;
import com.belrovio.util.PermissionUtil;

/**
 * Base screen: builds presenter and model from the type arguments, then runs initEnv,
 * setUpContentView, bindView, setUpView and setUpData in this order.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements BaseView, Toolbar.OnMenuItemClickListener {
    public P mPresenter;
    public M mModel;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = GenericUtil.getType(this, 0);
        mModel = GenericUtil.getType(this, 1);
        if (mPresenter != null && mModel != null) {
            mPresenter.setMV(mModel, this);
        }
        initEnv();
        setUpContentView();
        bindView();
        setUpView();
        setUpData();
    }

    /**
     * Reads the intent and other state that the later steps use.
     */
    protected void initEnv() {
    }

    protected abstract void setUpContentView();

    protected void bindView() {
    }

    protected abstract void setUpView();

    protected abstract void setUpData();

    /**
     * The layout goes under a toolbar (R.layout.core_activity_frame) with the title in the middle;
     * menuResId -1 means no menu; mode 0 shows a back button that calls onNavigationBtnClicked.
     */
    public void setContentView(int layoutResID, String title, int menuResId, int mode) {
        super.setContentView(R.layout.core_activity_frame);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.core_content), true);
        setUpToolbar(title, menuResId, mode);
    }

    public void setContentView(int layoutResID, int titleResId, int menuResId, int mode) {
        setContentView(layoutResID, getString(titleResId), menuResId, mode);
    }

    /**
     * The layout alone; a toolbar it holds (R.id.toolbar, e.g. through R.layout.core_toolbar) gets
     * the back button.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (findViewById(R.id.toolbar) != null) {
            setUpToolbar(null, -1, 0);
        }
    }

    private void setUpToolbar(String title, int menuResId, int mode) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (title != null) {
            mToolbarTitle.setText(title);
        }
        if (mode == 0) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBtnClicked();
                }
            });
        }
        if (menuResId != -1) {
            setUpMenu(menuResId);
        }
    }

    public void setUpMenu(int menuResId) {
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(menuResId);
        mToolbar.setOnMenuItemClickListener(this);
    }

    public void setUpTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void setUpTitle(int titleResId) {
        mToolbarTitle.setText(titleResId);
    }

    /**
     * Lets the content run under the toolbar (e.g. behind a transparent one) instead of below it.
     */
    public void resetToolbarLayoutParams() {
        View content = findViewById(R.id.core_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 0);
        content.setLayoutParams(params);
        mToolbar.bringToFront();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * A permission asked through PermissionUtil (the share sheet, the update download) is answered here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

    protected void onNavigationBtnClicked() {
        finish();
    }

    public void handProgressbar(boolean show) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public boolean isActivityFinished() {
        return isFinishing() || isDestroyed();
    }
}
