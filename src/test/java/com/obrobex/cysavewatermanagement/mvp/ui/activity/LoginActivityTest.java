/*
 * Tests LoginActivity against the test server. A correct login stores the user's preferences and
 * opens the main page, while empty fields, a wrong password and an unreachable server each show a
 * message and store nothing. The static login helpers fill the account and password fields and
 * click the login button. assertSendsNothing is shared with the other screen tests to show that a
 * step is refused on the device without a request.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    /** Also used by the registration and password tests to log in through the app. */
    static LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login(activity, account, password);
    }

    private static LoginActivity login(LoginActivity activity, String account, String password) {
        ((TextView) activity.findViewById(R.id.material_account)).setText(account);
        ((TextView) activity.findViewById(R.id.material_Password)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    /** Runs the steps with the app pointed at a silent port, then asserts that no request reached it. */
    static void assertSendsNothing(Runnable steps) throws IOException {
        // A listening loopback socket on a port the system picks, with a backlog of 50; no test
        // code accepts on it until the steps have run.
        try (ServerSocket probe = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Points the app's global domain at that port, so any request the steps make connects
            // there.
            RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + probe.getLocalPort());
            steps.run();
            // After the steps, accept waits half a second. A timeout means no connection came,
            // while a connection already queued is accepted and fails the assertion.
            probe.setSoTimeout(500);
            assertThrows("the app sent a request", SocketTimeoutException.class, probe::accept);
        }
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheMainPage() {
        login("10002", "123456");
        Intent next = nextStarted();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DW002", pref("DWBH"));
        assertEquals("10002", pref("CardNumber"));
        // The server gives card 10002 permission 1.
        assertEquals("1", pref("UserPermission"));
        assertEquals("1", pref("IsLogin"));
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedWithoutARequest() throws IOException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertSendsNothing(() -> {
            login(activity, "", "123456");
            assertEquals("账号或密码不能为空", snackbar(activity));
            // A password of only spaces counts as empty.
            login(activity, "10001", "   ");
            assertEquals("账号或密码不能为空", snackbar(activity));
        });
        assertNull(pref("IsLogin"));
    }

    @Test
    public void wrongPasswordIsReportedAndNothingIsStored() {
        LoginActivity activity = login("10001", "654321");
        assertEquals("账号或密码错误", snackbar(activity));
        assertNull(pref("IsLogin"));
        assertNull(pref("CardNumber"));
    }

    @Test
    public void unreachableServerIsReportedAsANetworkError() {
        // With the server stopped, the connection fails and the login screen shows the network
        // error message.
        server.stop();
        LoginActivity activity = login("10001", "123456");
        assertEquals("网络错误", snackbar(activity));
        assertNull(pref("IsLogin"));
    }

    @Test
    public void linksOpenRegistrationAndPasswordRecovery() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.newRegist).performClick();
        assertEquals(QueryActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.forgetPassword).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
