/*
 * Start screen that asks once for agreement to the terms and then routes the user after a fixed
 * delay. initData reads AgreementPrefs. Without consent it shows a dialog that cannot be
 * cancelled, and whose text turns up to two 《...》 titles into links to web pages. With consent, a
 * background thread waits, reads the IsFirst and IsLogin preferences and launches BrowserActivity
 * or LoginActivity. launchActivity then closes this screen through AppManager.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.integration.AppManager;
import com.obrobex.cysavewatermanagement.component.DaggerStartPageComponent;
import com.obrobex.cysavewatermanagement.di.module.StartPageModule;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;
import com.obrobex.cysavewatermanagement.util.Html5Launcher;
import com.obrobex.cysavewatermanagement.util.AgreementPrefs;
import com.obrobex.cysavewatermanagement.mvp.presenter.StartPagePersenter;
import com.obrobex.cysavewatermanagement.widget.NoUnderlineSpan;
import com.tbruyelle.rxpermissions2.RxPermissions;

import pl.droidsonroids.gif.GifImageView;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class StartPageActivity extends BaseActivity<StartPagePersenter> implements StartPageContractView, View.OnClickListener {
    @BindView(com.obrobex.cysavewatermanagement.R.id.iv)
    GifImageView iv;
    /**
     * Set by StartPageActivity_MembersInjector and nulled in onDestroy.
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
        // Closes the start page once the routed screen is started, so Back does not return to it.
        killMyself();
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The app's R is written out in full because the short name R is imported from
        // android.support.design in this file.
        return com.obrobex.cysavewatermanagement.R.layout.activity_start_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without stored consent, routing never starts from here; accepting in the dialog stores
        // it, so a later launch takes the else branch.
        if (!AgreementPrefs.isAgreed(this)) {
            showAgreementDialog();
        } else {
            startMain();
        }

    }

    public void killMyself() {
        AppManager.getAppManager().killActivity(StartPageActivity.class);
    }

    // Makes up to two 《...》 sections of the text clickable
    private void setClickableSpan(final TextView content) {
        // Builds from the TextView's plain text, so any spans already on the text are dropped and
        // replaced by the new ones.
        String rule = content.getText().toString();
        SpannableString msp = new SpannableString(rule);
        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        // end carries the search position forward. For "see 《A》 and 《B》", pass 0 spans 4 to 7 and
        // sets end to 6, and pass 1 then finds the next 《 at 12 and spans 12 to 15.
        int end = 0;

        for (int i = 0; i < 2; i++) {
            int left = rule.indexOf('《', end);
            // Stops early when no further 《, or no closing 》, follows; a third pair is never
            // styled because the loop runs only twice.
            if (left >= 0) {
                int right = rule.indexOf('》', left);
                end = right;
                if (right >= 0) {
                    // The loop index chooses the page: the first pair opens one policy page and
                    // the second opens the other.
                    ClickableSpan clickableSpanComponent = getClickableSpanComponent(i);
                    // right + 1 because the span end is exclusive; this keeps the closing 》 inside
                    // the clickable, coloured range.
                    msp.setSpan(clickableSpanComponent, left, right + 1, flags); //可点击
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    msp.setSpan(foregroundColorSpan, left, right + 1, flags); //可点击标记
                    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
                    msp.setSpan(noUnderlineSpan, left, right + 1, flags); //去掉下划线
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        content.setText(msp);
    }

    private ClickableSpan getClickableSpanComponent(final int position) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Position 0 opens the first page; any other position opens the second.
                if (position == 0) {
                    Html5Launcher.startHtml5(StartPageActivity.this,
                            "http://203.0.113.10/WaterManagement/PMWaterManagementWeb/Mobile/Policy/RegistProtocol.html");
                } else {
                    Html5Launcher.startHtml5(StartPageActivity.this,
                            "http://203.0.113.10/WaterManagement/PMWaterManagementWeb/Mobile/Policy/Policy.html");
                }

            }
        };
        return clickableSpan;
    }

    private void showAgreementDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(getBaseContext()).inflate(
                com.obrobex.cysavewatermanagement.R.layout.dialog_agreement, null, false);
        builder.setView(view);
        // Cannot be cancelled, so Back or a tap outside does not dismiss it; the user must choose
        // one of the two buttons.
        builder.setCancelable(false);
        // R here is android.support.design.R, so the content id is taken from that class, not from
        // the app's R.
        final TextView content = view.findViewById(R.id.content);
        setClickableSpan(content);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Consent is stored before the new StartPageActivity starts, so its initData finds
                // it and goes to startMain.
                AgreementPrefs.setAgreed(StartPageActivity.this);
                Intent intent = new Intent(StartPageActivity.this, StartPageActivity.class);
                startActivity(intent);
                System.exit(0); //结束整个进程，包括View
                finish();
            }
        });
        builder.setNegativeButton("不同意",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining only closes this screen; nothing is stored, so the dialog appears
                // again on the next launch.
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The dialog's buttons are available only after show(), so their text size is set
        // afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    private void startMain() {
        //开启一个子线程，进行页面的跳转
        new Thread() {
            @Override
            public void run() {
                try {
                    // A fixed 2600 ms pause on this worker thread keeps the start page visible
                    // without blocking the UI thread.
                    Thread.sleep(2600);
                    // BrowserActivity is chosen only when IsFirst and IsLogin are both the string
                    // "1"; a missing value or any other value leads to LoginActivity. For example,
                    // IsFirst "1" with IsLogin "0" goes to login.
                    if (DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(StartPageActivity.this).application(), "IsFirst") != null) {
                        if (DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(StartPageActivity.this).application(), "IsFirst").equals("1")) {
                            if (DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(StartPageActivity.this).application(), "IsLogin") != null) {
                                if (DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(StartPageActivity.this).application(), "IsLogin").equals("1")) {
                                    launchActivity(new Intent(StartPageActivity.this, BrowserActivity.class));
                                } else {
                                    launchActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                                }
                            } else {
                                launchActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                            }

                        } else {
                            launchActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                        }
                    } else {
                        launchActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view's module, then fills the
        // presenter and RxPermissions fields.
        DaggerStartPageComponent
                .builder()
                .appComponent(appComponent)
                .startPageModule(new StartPageModule(this))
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
