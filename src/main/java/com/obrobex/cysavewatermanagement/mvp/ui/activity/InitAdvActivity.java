/*
 * Splash screen that shows a fixed image and counts down three seconds on a skip button, then
 * opens BrowserActivity or LoginActivity depending on the stored "IsLogin" preference. A Handler
 * posts message 0 once a second. Each delivery calls getCount, which decrements the shared count
 * field, relabels the button and, at zero, routes away and clears pending messages. Tapping skip
 * applies the same routing at once and also clears pending messages. Dagger injection in
 * setupActivityComponent supplies the presenter and RxPermissions.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.integration.AppManager;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;
import com.obrobex.cysavewatermanagement.component.DaggerInitAdvComponent;
import com.obrobex.cysavewatermanagement.di.module.InitAdvModule;
import com.obrobex.cysavewatermanagement.mvp.presenter.InitAdvPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class InitAdvActivity extends BaseActivity<InitAdvPersenter> implements InitAdvContractView,View.OnClickListener{

    RxPermissions mRxPermissions;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;
    @BindView(R.id.iv_adv)
    ImageView iv_adv;

    /**
     * Seconds left on the countdown; it starts at 3 to match the initial "(3)" label set in
     * initData, so change both together.
     */
    private int count=3;
    /**
     * Drives the once-a-second tick; only message code 0 is handled, and each tick reschedules
     * itself until count reaches zero.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                mBtnSkip.setText("跳过 (" + getCount() + ")");
                // getCount has already decremented count, so the tick that drops it to 0 posts
                // nothing further: ticks at 1s, 2s and 3s give labels (2), (1) and (0).
                if(count != 0){
                    handler.sendEmptyMessageDelayed(0,1000);
                }
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // On API 19 and later the status bar is made translucent, and the screen is then locked to
        // portrait.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_init_adv;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Glide.with(this).load(R.drawable.splash_hb).into(iv_adv);
        mBtnSkip.setOnClickListener(v -> {
            // Routing rule: a stored "IsLogin" value of exactly "1" opens BrowserActivity; a null
            // value or any other string opens LoginActivity.
            if(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(),"IsLogin")!=null){
                if(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(),"IsLogin").equals("1")){
                    launchActivity(new Intent(this, BrowserActivity.class));
                }else{
                    launchActivity(new Intent(this, LoginActivity.class));
                }
            }else{
                launchActivity(new Intent(this, LoginActivity.class));
            }
            // Pending ticks are removed so the countdown cannot reach zero later and launch a
            // second screen.
            handler.removeMessages(0);
        });
        mBtnSkip.setText("跳过 (3)");
        handler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter and mRxPermissions through
        // InitAdvActivity_MembersInjector.
        DaggerInitAdvComponent
                .builder()
                .appComponent(appComponent)
                .initAdvModule(new InitAdvModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Both the skip button and the countdown leave through here, so the new screen is started
        // before killActivity is called for this class.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
        killMyself();
    }

    public void killMyself() {
        AppManager.getAppManager().killActivity(InitAdvActivity.class);
    }

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Back does not call super; it starts the home screen in a new task, so back never finishes
     * this activity.
     */
    @Override
    public void onBackPressed() {
        // 按返回键时回到桌面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true; //如果要使用eventbus请将此方法返回true
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * This is not a plain getter: each call consumes one second and, when count reaches 0, routes
     * by the same "IsLogin" rule as the skip button and clears pending ticks before returning 0.
     */
    public int getCount(){
        count--;
        if(count == 0){
            if(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(this).application(),"IsLogin")!=null){
                if(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(this).application(),"IsLogin").equals("1")){
                    launchActivity(new Intent(this, BrowserActivity.class));
                }else{
                    launchActivity(new Intent(this, LoginActivity.class));
                }
            }else{
                launchActivity(new Intent(this, LoginActivity.class));
            }
            handler.removeMessages(0);
        }
        return count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks here stops handleMessage from running getCount and launching a
        // screen after the activity is destroyed.
        handler.removeMessages(0);
        this.mRxPermissions = null;
    }
}
