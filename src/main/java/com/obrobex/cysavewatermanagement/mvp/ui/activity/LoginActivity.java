/*
 * Login screen: it requests external-storage write permission, restricts the account field to
 * ASCII letters and digits, and on login checks that both fields are non-blank. It then passes the
 * account and an Md5Util.md5 hash of the password to the presenter's login. The register and
 * forgot-password links open QueryActivity and ForgetPasswordActivity on top of this screen.
 * launchActivity instead starts a screen and then kills this one.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.integration.AppManager;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;
import com.obrobex.cysavewatermanagement.component.DaggerLoginComponent;
import com.obrobex.cysavewatermanagement.di.module.LoginModule;
import com.obrobex.cysavewatermanagement.mvp.presenter.LoginPersenter;
import com.obrobex.cysavewatermanagement.util.Md5Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

/**
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity<LoginPersenter> implements LoginContractView,View.OnClickListener {

    /**
     * Filled by setupActivityComponent; initView calls requestEach on it, so injection must
     * already have run by then, and onDestroy sets it to null.
     */
    RxPermissions mRxPermissions;
    @BindView(R.id.loginButton)
    Button loginBtn;
    @BindView(R.id.newRegist)
    TextView tv_register;
    @BindView(R.id.forgetPassword)
    TextView tv_forget_password;
    @BindView(R.id.material_account)
    TextInputEditText et_material_account;
    @BindView(R.id.material_Password)
    TextInputEditText et_material_password;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // requestEach emits one result per permission; every branch only logs, so a denial does
        // not stop the screen from loading, and the subscription is not kept.
        mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        Timber.d("%s is granted.", permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Timber.d("%s is denied. More info should be provided.", permission.name);
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Timber.d("%s is denied.", permission.name);
                    }
                });

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the 62 characters below are accepted from the keyboard, so spaces, punctuation and
        // non-ASCII letters never reach the account text.
        et_material_account.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
            }

            @Override
            public int getInputType() {
                // Reports the password text variation as the input type for this key listener.
                return android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        // All three clickable views share onClick, which switches on the view id.
        loginBtn.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
        killMyself();
    }

    /**
     * launchActivity calls this right after starting the next screen, passing this class to
     * AppManager.killActivity.
     */
    public void killMyself() {
        AppManager.getAppManager().killActivity(LoginActivity.class);
    }

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Back is replaced by a jump to the home screen in a new task and super is not called, so back
     * never finishes this screen.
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
        switch (v.getId()){
            case R.id.loginButton:
                // The blank checks use trimmed copies, but the untrimmed text is what gets sent: "
                // " is rejected, while " ab " goes to login with its spaces.
                String userName = et_material_account.getText().toString();
                String pswEncry = et_material_password.getText().toString();
                if(userName.trim().equals("") || pswEncry.trim().equals("")){
                    showMessage("账号或密码不能为空");
                }else{
                    // Only the hash of the password is passed on; the plain text stays in the
                    // field.
                    String encry = Md5Util.md5(pswEncry);
                    mPresenter.login(userName, encry);
                }
                break;
            case R.id.newRegist:
                // This is started with ArmsUtils.startActivity(activity, intent) rather than
                // launchActivity, so LoginActivity is not killed and stays under the new screen.
                com.jess.arms.utils.ArmsUtils.startActivity(this.getActivity(), new Intent(getApplicationContext(), QueryActivity.class));
                break;
            case R.id.forgetPassword:
                com.jess.arms.utils.ArmsUtils.startActivity(this.getActivity(), new Intent(getApplicationContext(), ForgetPasswordActivity.class));
                break;
            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }
}
