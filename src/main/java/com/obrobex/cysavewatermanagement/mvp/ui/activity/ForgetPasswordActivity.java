/*
 * Drives a three-step password reset: the user enters a user number to look up the registration,
 * confirms an SMS code sent to the registered mobile, then enters and confirms a new password.
 * onClick checks each button's input and calls the presenter. showRegisterInfo and the SMS
 * next-step branch swap which LinearLayout is visible, so the steps advance in that order. The
 * fields SMSCode and cardNumber carry state between steps. A Handler counts the count field down
 * so the code button stays disabled for about 60 seconds after each request.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.component.DaggerForgetPasswordComponent;
import com.obrobex.cysavewatermanagement.di.module.ForgetPasswordModule;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;
import com.obrobex.cysavewatermanagement.util.Md5Util;
import com.obrobex.cysavewatermanagement.util.VerifyCodeGenerator;
import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.presenter.ForgetPasswordPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPersenter> implements ForgetPasswordContractView, View.OnClickListener {

    @BindView(R.id.btn_sms_submit)
    Button btn_obtain_sms;      //获取验证码按钮

    @BindView(R.id.btn_query)
    Button btn_query;              //查询按钮

    @BindView(R.id.btm_sms_next)
    Button btm_sms_next;    //下一步按钮

    @BindView(R.id.btn_next)
    Button btn_change;      //密码修改

    @BindView(R.id.tb_toolbar)
    RelativeLayout toolbar_back;            //返回toolbar

    @BindView(R.id.ll_submit_password)    //修改密码布局
    LinearLayout ll_change_word;

    @BindView(R.id.ll_submit_mobile)//短信验证码布局
    LinearLayout ll_sms_code;

    @BindView(R.id.ll_query)
    LinearLayout ll_query;

    @BindView(R.id.input_layout_cell)
    TextInputLayout input_layout_mobile;//手机号码input_layout

    @BindView(R.id.input_layout_query)
    TextInputLayout input_layout_query;

    @BindView(R.id.input_layout_sms)
    TextInputLayout input_layout_sms;   //验证码input_layout

    @BindView(R.id.et_cell)
    TextInputEditText et_mobile;    //手机号码

    @BindView(R.id.et_query)
    TextInputEditText et_query; //查询登录名

    @BindView(R.id.et_sms)
    TextInputEditText et_sms;   //验证码

    @BindView(R.id.et_password)
    TextInputEditText et_password;  //密码

    @BindView(R.id.et_password_again)
    TextInputEditText et_password_again;    //再次输入密码

    @BindView(R.id.input_layout_password_again)
    TextInputLayout input_layout_password_again;

    /**
     * Assigned by ForgetPasswordActivity_MembersInjector.injectMRxPermissions and set to null in
     * onDestroy, so getRxPermissions returns null after the activity is destroyed.
     */
    RxPermissions mRxPermissions;

    /**
     * Seconds left on the resend countdown; 0 means no countdown is running and the handler's next
     * tick re-enables the button.
     */
    private int count = 0;

    /**
     * Code created on each SMS request and compared with et_sms in the next-step branch; it stays
     * empty until the first request, which that branch treats as no code requested yet.
     */
    private String SMSCode = "";

    /**
     * Card number taken from the looked-up RegisterInfo and sent with the new password; it stays
     * empty if showRegisterInfo never ran.
     */
    private String cardNumber = "";

    /**
     * Created in initData, so onDestroy, removeMessage and the click branches that use it rely on
     * initData having run first.
     */
    private Handler handler = null;

    /**
     * Decrements count before returning it, so each call advances the countdown one step, and at 0
     * it drops any pending tick. Example: with count 1 it returns 0 and the button shows "(0)"
     * until the next tick restores the label.
     */
    public int getCount() {
        count--;
        if (count == 0)
            handler.removeMessages(0);
        return count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so the handler does not touch the button after the
        // activity is gone.
        handler.removeMessages(0);
        this.mRxPermissions = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter and mRxPermissions through
        // ForgetPasswordActivity_MembersInjector.
        DaggerForgetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The translucent status bar flag exists only from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_forget_password;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //验证码按钮倒计时，每秒刷新一次
        handler = new Handler() {
            @SuppressLint("DefaultLocale")
            @Override
            public void handleMessage(Message msg) {
                // Trace: a request sets count to 60 and posts a tick at once. Each tick that finds
                // count nonzero shows the decremented value (59, 58 … 0) and posts the next tick
                // 1000 ms later. The tick that finds 0 restores the label and re-enables the
                // button, about 60 seconds after the request.
                switch (msg.what) {
                    case 0:
                        if (count != 0) {
                            btn_obtain_sms.setText(String.format("重新获取 (%d)", getCount()));
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            btn_obtain_sms.setText(R.string.obtain_verifycode);
                            btn_obtain_sms.setEnabled(true);
                        }
                        break;
                }
            }
        };
        toolbar_back.setOnClickListener(this);                  //返回
        btn_query.setOnClickListener(this);                     //查询
        btn_query.setOnClickListener(this);
        btn_obtain_sms.setOnClickListener(this);             //获取验证码
        btm_sms_next.setOnClickListener(this);            //下一步
        btn_change.setOnClickListener(this);                    //修改密码

        //以下用于监听输入框中内容变化
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any error that showErrorInfo put on the query field.
                input_layout_query.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the wrong-code error set in onClick as soon as the code text changes.
                input_layout_sms.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the mismatch error set in onClick as soon as the second password changes.
                input_layout_password_again.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void killMyself() {
        // Asks AppManager to close the activity by its class, not through this instance.
        AppManager.getAppManager().killActivity(ForgetPasswordActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sms_submit:   //获取短信验证
                // count is set before the first tick is posted, because a tick that finds 0 would
                // re-enable the button at once.
                count = 60;
                handler.sendEmptyMessageDelayed(0, 0);
                btn_obtain_sms.setEnabled(false);
                // The code is created here and kept in SMSCode; the presenter gets only the
                // message text that contains it, plus the mobile number that showRegisterInfo
                // filled in.
                SMSCode = VerifyCodeGenerator.generateCode();
                String msg = "验证码： " + SMSCode + " ，您现在正在进行修改密码操作，如非本人操作，请勿将验证码告知他人！";
                mPresenter.sendVerifyCode(et_mobile.getText().toString(), msg);
                break;
            case R.id.btn_query:    //查询登录名
                String query = et_query.getText().toString();
                // Input of only spaces counts as empty, so nothing is sent.
                if (query.trim().equals("")) {
                    showMessage("用户编号不能为空");
                    return;
                }
                this.mPresenter.checkRegistration("1", query);
                break;
            case R.id.tb_toolbar:   //toolbar返回
                // Stops the countdown before leaving, so no tick runs after going back.
                handler.removeMessages(0);
                onBackPressed();
                break;
            case R.id.btn_next: //修改密码
                // The trimmed check rejects blank or space-only passwords, but the equality check
                // and the hash use the untrimmed text, so "ab " and "ab" count as different.
                if (et_password.getText().toString().trim().length() == 0 || et_password_again.getText().toString().trim().length() == 0) {
                    showMessage("密码不能为空");
                    return;
                }
                if (!et_password.getText().toString().equals(et_password_again.getText().toString())) {
                    showMessage("两次输入密码不一致");
                    input_layout_password_again.setError("两次输入密码不一致");
                    input_layout_password_again.setErrorEnabled(true);
                    return;
                }
                // Sends the card number from the lookup step with the Md5Util.md5 result of the
                // new password, so the presenter never receives the typed text.
                this.mPresenter.resetPassword(cardNumber, Md5Util.md5(et_password.getText().toString()));
                break;
            case R.id.btm_sms_next:
                if (SMSCode.equals("")) {
                    showMessage("请获取验证码");
                    return;
                }
                // Exact string match against the stored code; leading or trailing spaces in the
                // input make it fail.
                if (!SMSCode.equals(et_sms.getText().toString()) ) {
                    showMessage("验证码错误");
                    input_layout_sms.setError("验证码错误");
                    input_layout_sms.setErrorEnabled(true);
                    return;
                }
                // A matching code swaps the SMS section for the password section.
                ll_sms_code.setVisibility(View.GONE);
                ll_change_word.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorInfo(String errorCode, String errorText) {
        // Both known codes put the given text on the query field; any other code is ignored
        // without feedback.
        switch (errorCode){
            case "error_card_number":
                input_layout_query.setError(errorText);
                input_layout_query.setErrorEnabled(true);
                break;
            case "error_unregister":
                input_layout_query.setError(errorText);
                input_layout_query.setErrorEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown, then displays the text as a snackbar
        // through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void removeMessage() {
        // Stops the countdown without resetting count or re-enabling the button, so the button
        // stays disabled and keeps its last number.
        handler.removeMessages(0);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Uses the default implementation from ForgetPasswordContractView.
        ForgetPasswordContractView.super.launchActivity(intent);
    }

    public RxPermissions getRxPermissions(){
        return this.mRxPermissions;
    }

    @Override
    public void showRegisterInfo(RegisterInfo registerInfo) {
        // Moves from the lookup step to the SMS step. The mobile field is filled from the record
        // and disabled, so the user cannot change the number the code is sent to.
        ll_query.setVisibility(View.GONE);
        et_mobile.setText(registerInfo.getTelMobile());
        this.cardNumber = registerInfo.getCardNum();
        et_mobile.setEnabled(false);
        ll_sms_code.setVisibility(View.VISIBLE);
    }
}
