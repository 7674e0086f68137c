/*
 * Registration screen that shows three values passed in its starting Intent and collects a name, a
 * mobile number and a password entered twice. It checks these locally and hands them to the
 * presenter. The base activity drives the order: setupActivityComponent injects the presenter and
 * RxPermissions, initView gives the layout and locks portrait, and initData fills fields and wires
 * the listeners. The presenter answers through showMessage and launchActivity; launchActivity also
 * closes this screen.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.integration.AppManager;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.di.module.RegisterModule;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;
import com.obrobex.cysavewatermanagement.util.Md5Util;
import com.obrobex.cysavewatermanagement.util.PhoneNumberValidator;
import com.obrobex.cysavewatermanagement.mvp.presenter.RegisterPersenter;
import com.obrobex.cysavewatermanagement.component.DaggerRegisterComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class RegisterActivity extends BaseActivity<RegisterPersenter> implements RegisterContractView, View.OnClickListener {

    @BindView(R.id.textinputlayout_dwbh)
    TextInputLayout textInputLayout_dwbh;
    @BindView(R.id.textinputlayout_mobile)
    TextInputLayout textinputlayout_mobile;
    @BindView(R.id.et_dwmc)
    TextInputEditText et_dwmc;
    @BindView(R.id.et_dwbh)
    TextInputEditText et_dwbh;
    @BindView(R.id.et_skbh)
    TextInputEditText et_skbh;
    @BindView(R.id.et_name)
    TextInputEditText et_name;
    @BindView(R.id.et_mobile)
    TextInputEditText et_mobile;
    @BindView(R.id.et_password)
    TextInputEditText et_password;
    @BindView(R.id.et_password_sure)
    TextInputEditText et_password_sure;
    @BindView(R.id.register_btn)
    Button register_btn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;

    /**
     * Set by RegisterActivity_MembersInjector and nulled in onDestroy, so getRxPermissions returns
     * null after teardown.
     */
    RxPermissions mRxPermissions;

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
        // Closes this screen after starting the next one, so Back does not return to the form.
        killMyself();
    }

    public void killMyself() {
        // Closes by class through the shared AppManager rather than by calling finish on this
        // instance.
        AppManager.getAppManager().killActivity(RegisterActivity.class);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // On KitKat and newer the status bar is made translucent so the layout can draw beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives null, which setText shows as empty text; these three fields are
        // filled only from the Intent.
        String DWMC = getIntent().getStringExtra("DWMC");
        et_dwmc.setText(DWMC);
        String DWBH = getIntent().getStringExtra("DWBH");
        et_dwbh.setText(DWBH);
        String CardNumber = getIntent().getStringExtra("CardNumber");
        et_skbh.setText(CardNumber);

        toolbar_back.setOnClickListener(v -> onBackPressed());
        register_btn.setOnClickListener(v -> {
            // All four typed fields must be non-blank after trimming; otherwise only the generic
            // prompt in the else branch is shown.
            if (!(et_name.getText().toString().trim().equals("")) && !(et_mobile.getText().toString().trim().equals(""))
                    && !(et_password.getText().toString().trim().equals("")) && !(et_password_sure.getText().toString().trim().equals(""))){
                // Checks run in order and stop at the first failure: a space in the password, then
                // a mismatch with the confirmation, then the mobile format. For example "ab c"
                // passes the trimmed blank check above but is rejected here.
                if (et_password.getText().toString().contains(" ")){
                    showMessage("密码中不能包含空格");
                    return;
                }
                if (!et_password.getText().toString().equals(et_password_sure.getText().toString())){
                    showMessage("两次输入的密码不一致");
                    return;
                }
                if (!PhoneNumberValidator.isValid(et_mobile.getText().toString())){
                    showMessage("手机号格式错误");
                    return;
                }
                // The first argument is the fixed value "2". The password goes through Md5Util.md5
                // before sending, while the other fields are passed as typed, untrimmed.
                mPresenter.register("2",et_dwbh.getText().toString(),et_dwmc.getText().toString(),et_skbh.getText().toString(),
                        et_name.getText().toString(),et_mobile.getText().toString(), Md5Util.md5(et_password.getText().toString()));

            } else {
                showMessage("请填写相关信息");

            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Revalidates the whole field on every change. The error therefore stays visible
                // while the number is still partial and clears once PhoneNumberValidator accepts
                // it.
                boolean valid = PhoneNumberValidator.isValid(et_mobile.getText().toString());
                if (!valid) {
                    textinputlayout_mobile.setError("手机号格式错误");
                    textinputlayout_mobile.setErrorEnabled(true);
                } else {
                    textinputlayout_mobile.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module holding this view, then
        // fills the presenter and RxPermissions fields.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }
}
