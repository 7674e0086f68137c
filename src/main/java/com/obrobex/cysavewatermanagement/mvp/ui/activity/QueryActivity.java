/*
 * User-number query screen gated by an agreement checkbox. The isAgreement flag, toggled in
 * onClick, must be true before the query button does anything; after that a non-blank user number
 * goes to the presenter's queryUser with the fixed first argument "1". showErrorInfo shows an
 * error on the number field, and any edit to the field hides it again. Two text links open
 * Html5Activity with a policy page address passed in a Bundle.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.integration.AppManager;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;
import com.obrobex.cysavewatermanagement.component.DaggerQueryComponent;
import com.obrobex.cysavewatermanagement.di.module.QueryModule;
import com.obrobex.cysavewatermanagement.mvp.presenter.QueryPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class QueryActivity extends BaseActivity<QueryPersenter> implements QueryContractView,View.OnClickListener{

    RxPermissions mRxPermissions;
    @BindView(R.id.backLoginRelative)
    RelativeLayout toolbar_back;
    @BindView(R.id.queryButton)
    Button query_btn;
    @BindView(R.id.et_dwbh)
    TextInputEditText et_dwbh;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.cb_agreement)
    CheckBox agreeCheckBox;
    @BindView(R.id.textinputlayout_dwbh)
    TextInputLayout textInputLayout_dwbh;
    /**
     * This flag decides agreement; onClick keeps the checkbox's checked state in step with it, and
     * isChecked is never read.
     */
    private boolean isAgreement=false;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerQueryComponent
                .builder()
                .appComponent(appComponent)
                .queryModule(new QueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_query;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This class does not override onBackPressed, so the back row uses the inherited back
        // behaviour.
        toolbar_back.setOnClickListener(view -> {
            onBackPressed();
        });
        /**
         * 用户编号输入框监听
         */
        et_dwbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the text hides the error set by showErrorInfo, so an old message
                // does not linger while the user retypes.
                textInputLayout_dwbh.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        query_btn.setOnClickListener(view -> {
            String userCode = et_dwbh.getText().toString();

            // Agreement is checked before the number, so with an empty field and no agreement the
            // user sees only the agreement prompt.
            if (!isAgreement) {
                showMessage("请先阅读《服务协议》和《隐私政策》！");
            } else {
                if (userCode.trim().equals("")) {
                    showMessage("用户编号不能为空");
                } else {
                    // The untrimmed text is sent; trimming only serves the empty check, so " 12 "
                    // goes out with its spaces.
                    mPresenter.queryUser("1", userCode);
                }
            }
        });

        // The checkbox and both links share onClick, which switches on the view id; the back row
        // and query button use their own lambdas.
        agreeCheckBox.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
    }

    @Override
    public void showErrorInfo(String info) {
        // Setting the error text and enabling the error display together shows the message under
        // the number field until the next edit.
        textInputLayout_dwbh.setError(info);
        textInputLayout_dwbh.setErrorEnabled(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
        killMyself();
    }

    public void killMyself() {
        AppManager.getAppManager().killActivity(QueryActivity.class);
    }

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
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
            case  R.id.cb_agreement:
                // By the time this listener runs, the click has already flipped the box's checked
                // state; the code then sets it explicitly from the flag so the two cannot drift.
                if(isAgreement){
                    isAgreement = false;
                    agreeCheckBox.setChecked(false);
                }else {
                    isAgreement = true;
                    agreeCheckBox.setChecked(true);
                    query_btn.setClickable(isAgreement);
                }
                break;
            case R.id.tv_xieyi:
                // Html5Activity receives the page address under the key "url" inside a Bundle
                // stored as the "bundle" extra, so the reading side must use both keys.
                Intent intent =new Intent(this,Html5Activity.class);
                Bundle bundle =new Bundle();
                bundle.putString("url","http://203.0.113.10/WaterManagement/WaterManagementWeb/Mobile/Policy/RegistProtocol.html");
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent2 =new Intent(this,Html5Activity.class);
                Bundle bundle2 =new Bundle();
                bundle2.putString("url","http://203.0.113.10/WaterManagement/WaterManagementWeb/Mobile/Policy/Policy.html");
                intent2.putExtra("bundle",bundle2);
                startActivity(intent2);
                break;
            default :
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so getRxPermissions returns null from then on.
        this.mRxPermissions = null;
    }
}
