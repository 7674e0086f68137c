package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    private LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.material_account)).setText(account);
        ((TextView) activity.findViewById(R.id.material_Password)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheMainPage() {
        login("10002", "123456");
        Intent next = nextStarted();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DW002", pref("DWBH"));
        assertEquals("10002", pref("CardNumber"));
        assertEquals("1", pref("UserPermission"));
        assertEquals("1", pref("IsLogin"));
    }
}
