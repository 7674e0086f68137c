/*
 * Drives BrowserActivity, the main page around a web view, through Robolectric against the test
 * server. open stores the preferences a login leaves and builds the activity, and records each
 * controller so closePages can destroy it. webView walks down to the system WebView, whose shadow
 * exposes the loaded URL, the clients and the two JavaScript bridges. Tests call those clients and
 * bridges directly to cover the home URL, progress, links, the back key, photo picking, APK
 * updates, office downloads, printing, logout and sub-pages. keepStorageOf must run before open in
 * the tests that write files.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.jsbridge.JSBrowserBridge;
import com.obrobex.cysavewatermanagement.jsbridge.JSSettingBridge;
import com.obrobex.cysavewatermanagement.util.download.ApkDownloader;
import com.obrobex.cysavewatermanagement.util.download.DocxDownloader;
import com.obrobex.cysavewatermanagement.widget.dialog.DownloadDialog;
import com.obrobex.cysavewatermanagement.widget.dialog.UpdateTipsDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandInServer;
import thermal.printer.ThermalPrinter;

public class BrowserActivityTest extends AppTest {
    /**
     * Prefix of the home page URL; the query after the trailing '?' is built from the stored
     * preferences.
     */
    private static final String HOME = "http://203.0.113.10/app/web/Views/applet/index-new.html?";
    /**
     * Folder the test server serves files from; downloaded files are compared byte for byte
     * against the copies here.
     */
    private static final Path SERVER_DATA = Paths.get("stubs/server-data");

    /**
     * Every controller that open built, so that closePages can take each one through destroy.
     */
    private final List<ActivityController<BrowserActivity>> opened = new ArrayList<>();

    @After
    public void closePages() {
        // The app's dialogs and event bus outlive a test unless the page is destroyed.
        for (ActivityController<BrowserActivity> page : opened) {
            page.pause().stop().destroy();
        }
    }

    /** Stores the prefs as login leaves them for card 10002 with the permission given, and opens the main page. */
    private BrowserActivity open(String permission) {
        // The two permission branches read different keys from this one set: the customer URL uses
        // DWBH and CardNumber, while the staff URL uses DWBH, DWMC, UserName and TelMobile, as the
        // first test asserts.
        String[][] prefs = {{"DWBH", "DW002"}, {"CardNumber", "10002"}, {"DWMC", "城东水务管理站"}, {"UserName", "李四"},
                {"TelMobile", "13800138002"}, {"UserPermission", permission}, {"IsFirst", "1"}, {"IsLogin", "1"}};
        for (String[] pref : prefs) {
            // Written before setup, since the URL is asserted straight after setup returns.
            DataHelper.setStringSF(app(), pref[0], pref[1]);
        }
        ActivityController<BrowserActivity> page = Robolectric.buildActivity(BrowserActivity.class).setup();
        opened.add(page);
        return page.get();
    }

    /** The system web view inside X5's, which Robolectric's shadow records. */
    private static WebView webView(Activity activity) {
        View view = activity.findViewById(R.id.webview_parent);
        // Descends by first child only, so every level down to the WebView must be a ViewGroup
        // whose first child leads there, or the cast fails.
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    private static JSBrowserBridge browserBridge(Activity activity) {
        // The name must match the one the page registers; any other name gives null, which the
        // first test's assertNotNull catches.
        return (JSBrowserBridge) shadowOf(webView(activity)).getJavascriptInterface("android_app_browser");
    }

    private static JSSettingBridge settingBridge(Activity activity) {
        return (JSSettingBridge) shadowOf(webView(activity)).getJavascriptInterface("android_app_settings");
    }

    /** Classes that fix a folder at load from the external storage of the first test that loads them (Robolectric
     * gives each test its own): this test keeps that storage, as a device would, and the folder in place. */
    private static File keepStorageOf(Class<?> type, String field, String folder) throws Exception {
        // setAccessible lets reflection read the field whatever its access, and get(null) works
        // because the field is static.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        String dir = (String) f.get(null);
        // Creates the folder, since a test that runs after the first one gets fresh storage where
        // the folder doesn't exist yet.
        new File(dir).mkdirs();
        // Keeps the path up to the first occurrence of folder as the storage root; for a path
        // ending in /WaterManagement/App, the root is everything before that part. If folder is
        // absent, indexOf gives -1 and substring throws.
        File root = new File(dir.substring(0, dir.indexOf(folder)));
        // Points this test's external storage at that root, so the app's writes and the test's
        // reads land in the same place.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        return root;
    }

    private static WebResourceRequest request(String url) {
        // A dynamic proxy that answers getUrl with the given URL, every boolean method with false
        // and every other method with null.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url)
                        : method.getReturnType() == boolean.class ? false : null);
    }

    /** The percent text of the download dialog, kept as its view is created. */
    private static TextView[] watchDownloadPercent(BrowserActivity page) {
        // A one-slot array so the callback can set it. It stays null until a DownloadDialog view
        // is created, so callers read it only after a download has shown the dialog.
        TextView[] percent = new TextView[1];
        page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle state) {
                if (f instanceof DownloadDialog) {
                    percent[0] = v.findViewById(R.id.tv_download_percent);
                }
            }
        }, false);
        return percent;
    }

    /** Waits for the update tips from the version check and taps 立即更新. */
    private static void tapUpdateNow() {
        // The tips come from the page's version check against the test server and appear only
        // later, hence the wait before the click.
        waitFor(() -> UpdateTipsDialog.getInstance().isAdded());
        UpdateTipsDialog.getInstance().getView().findViewById(R.id.btn_update_now).performClick();
    }

    @Test
    public void homePageUrlCarriesTheStoredUserByPermissionWithBothBridges() {
        BrowserActivity customer = open("0");
        // Permission 0 adds only the unit code and the card number; permission 1, below, adds the
        // unit name, the user name and the mobile number, with non-ASCII values percent-encoded by
        // Uri.encode.
        assertEquals(HOME + "DWBH=DW002&CardNumber=10002&UserPermission=0", shadowOf(webView(customer)).getLastLoadedUrl());
        assertNotNull(browserBridge(customer));
        assertNotNull(settingBridge(customer));

        // A second page in the same test; closePages destroys both.
        BrowserActivity staff = open("1");
        assertEquals(HOME + "DWBH=DW002&DWMC=" + Uri.encode("城东水务管理站") + "&UserName=" + Uri.encode("李四")
                + "&TelMobile=13800138002&UserPermission=1",
                shadowOf(webView(staff)).getLastLoadedUrl());
    }

    @Test
    public void pageProgressTelLinksAndBackKey() {
        BrowserActivity page = open("0");
        WebView web = webView(page);
        ProgressBar progress = page.findViewById(R.id.pb_page_loading);
        // Progress below 100 shows the bar at that value, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // true means the client handled the tel: link itself by starting the dialer instead of
        // loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:95598")));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95598", dial.getDataString());
        // Other links load in the page.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://203.0.113.10/app/web/Views/applet/bill.html")));

        // The page went on from home to the bill.
        String home = shadowOf(web).getLastLoadedUrl();
        // History is pushed by hand, so the web view can go back from the bill to home.
        shadowOf(web).pushEntryToHistory(home);
        shadowOf(web).pushEntryToHistory("http://203.0.113.10/app/web/Views/applet/bill.html");
        // Back on a page with history goes back in the web view instead of finishing the activity.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home, web.getOriginalUrl());
        // Other keys go on to the system, and on the home page back leaves it.
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Now at home, a full back press, down then up, finishes the activity.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Only the first back press reached the web view.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedPhotoToThePage() {
        BrowserActivity page = open("0");
        WebView web = webView(page);
        // Holder for the Uri array that the page passes to the callback.
        Uri[][] chosen = new Uri[1][];
        // The chooser params are null, and the page still opens the photo picker.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent picker = nextStarted();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());

        // A result shaped like the picker's own: a list of paths under its selected-photos key,
        // which the page turns into file Uris.
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Arrays.asList("/sdcard/Pictures/meter.jpg")));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[] {Uri.fromFile(new File("/sdcard/Pictures/meter.jpg"))}, chosen[0]);
    }

    @Test
    public void updateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        File storage = keepStorageOf(ApkDownloader.class, "downloadDir", "/WaterManagement/App");
        // With the install right granted, the installer opens straight after the download.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        BrowserActivity page = open("0");
        TextView[] percent = watchDownloadPercent(page);
        tapUpdateNow();

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI through the app's FileProvider rather than a file path.
        assertEquals("content://com.obrobex.cysavewatermanagement.fileprovider/download/WaterManagement/App/WaterManagement.apk",
                install.getDataString());
        assertEquals("100%", percent[0].getText().toString());
        // The dialog has closed by the time the installer starts.
        assertFalse(DownloadDialog.getInstance().isAdded());
        assertArrayEquals(Files.readAllBytes(SERVER_DATA.resolve("files/WaterManagement/App/Android/WaterManagement.apk")),
                Files.readAllBytes(new File(storage, "WaterManagement/App/WaterManagement.apk").toPath()));
    }

    @Test
    public void updateWithoutInstallRightOpensUnknownSourcesThenInstallsOnReturn() throws Exception {
        keepStorageOf(ApkDownloader.class, "downloadDir", "/WaterManagement/App");
        // Without the install right, the page first asks for REQUEST_INSTALL_PACKAGES.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
        BrowserActivity page = open("0");
        tapUpdateNow();
        // The permission request comes some time after the tap, hence the wait.
        waitFor(() -> shadowOf(page).getLastRequestedPermission() != null);
        assertArrayEquals(new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // Answers the request as denied, using the request code the page chose, to take the
        // settings path.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[] {PackageManager.PERMISSION_DENIED});

        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.obrobex.cysavewatermanagement", settings.getDataString());
        // Back from the settings screen, the installer opens.
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void noUpdateTipsWhenTheServerVersionIsNotNewer() throws Exception {
        // A server whose VersionCode is the app's own, 1.
        Path data = Files.createTempDirectory("server-data");
        Files.copy(SERVER_DATA.resolve("cards.tsv"), data.resolve("cards.tsv"));
        Files.write(data.resolve("version.properties"), "VersionCode=1\n".getBytes());
        // The property is set only while the server starts, so the new server takes this folder
        // and later starts don't. The server is restarted on port 0, so it may get a new port.
        server.stop();
        System.setProperty("standin.data", data.toString());
        server = StandInServer.start(0);
        System.clearProperty("standin.data");
        // Points the app's global domain at the restarted server and its new port.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());

        // The check's request runs in place, so its answer is handled once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            open("0");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so other tests get the normal io scheduler even if open throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertFalse(UpdateTipsDialog.getInstance().isAdded());
    }

    @Test
    public void officeFileIsDownloadedIntoTheSampleDocumentsFolder() throws Exception {
        File storage = keepStorageOf(DocxDownloader.class, "downloadDir", "/示例文档/");
        BrowserActivity page = open("0");
        TextView[] percent = watchDownloadPercent(page);
        // Called directly, as the page's script would call it, with a path on the server.
        browserBridge(page).downOfficeFile("/docs/notice.docx");

        assertEquals("下载成功！", snackbar(page));
        assertEquals("100%", percent[0].getText().toString());
        assertArrayEquals(Files.readAllBytes(SERVER_DATA.resolve("files/docs/notice.docx")),
                Files.readAllBytes(new File(storage, "示例文档/notice.docx").toPath()));
    }

    @Test
    public void aFailedOfficeDownloadClosesTheDialogAndSaysSo() throws Exception {
        File storage = keepStorageOf(DocxDownloader.class, "downloadDir", "/示例文档/");
        // The place of the file is taken, so it can't be written.
        File taken = new File(storage, "示例文档/notice.docx");
        // delete clears a file left by an earlier run, and mkdirs then puts a directory at that
        // path, so the download cannot write its file there.
        taken.delete();
        assertTrue(taken.mkdirs());
        BrowserActivity page = open("0");
        try {
            browserBridge(page).downOfficeFile("/docs/notice.docx");
            assertEquals("下载失败！", snackbar(page));
            waitFor(() -> !DownloadDialog.getInstance().isAdded());
        } finally {
            // Removed in finally, so the directory doesn't break later download tests.
            taken.delete();
        }
        // A file the server doesn't have, once that message is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds on, the failure message has gone, so the next Snackbar text is new. A file
        // the server lacks gives the network error message, and the dialog still closes.
        browserBridge(page).downOfficeFile("/docs/missing.docx");
        assertEquals("网络错误", snackbar(page));
        waitFor(() -> !DownloadDialog.getInstance().isAdded());
    }

    @Test
    public void checkResultIsPrintedThroughThePrintPlugin() throws Exception {
        // The printer class also fixes its cache folder when it loads.
        keepStorageOf(ThermalPrinter.class, "cacheDir", "/.printer_cached/");
        BrowserActivity page = open("0");
        browserBridge(page).printCheckResult("检查合格");

        Intent[] job = new Intent[1];
        // The assignment inside the condition keeps the service intent once it appears.
        waitFor(() -> (job[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals("com.chinazdv.printplugin.plugin.ZDVPrintService", job[0].getComponent().getClassName());
        assertEquals(0x30, job[0].getIntExtra("mode", -1));
        long bytes = 0;
        for (String path : job[0].getStringArrayListExtra("filesList")) {
            // Every printed file is whole rows of 48 bytes; the path serves as the assertion
            // message.
            assertEquals(path, 0, new File(path).length() % 48);
            // Sums the sizes of all files for the total check: 30 + 42 + 35 + 30 + 96 = 233 rows,
            // and 233 × 48 = 11184 bytes.
            bytes += new File(path).length();
        }
        // 30 blank rows, the title (34 + 8 rows), the text (27 + 8 rows), 30 blank rows and the 96-row logo.
        assertEquals((30 + 42 + 35 + 30 + 96) * 48, bytes);
    }

    @Test
    public void theD2000PrinterServiceIsLetGoWithThePage() {
        // Set before setup. With this model, printing binds a service, where the previous test
        // sees one started.
        ShadowBuild.setModel("D2000");
        // Built directly rather than through open, so closePages doesn't destroy it a second time;
        // no preferences are stored.
        ActivityController<BrowserActivity> page = Robolectric.buildActivity(BrowserActivity.class).setup();
        browserBridge(page.get()).printCheckResult("检查合格");
        waitFor(() -> !shadowOf(app()).getBoundServiceConnections().isEmpty());
        // Copied, because the shadow's list empties after the connections are unbound.
        List<ServiceConnection> bound = new ArrayList<>(shadowOf(app()).getBoundServiceConnections());
        page.pause().stop().destroy();
        // Destroying the page unbinds exactly the connections it had bound.
        assertEquals(bound, shadowOf(app()).getUnboundServiceConnections());
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void openDefaultBrowserViewsTheUrl() {
        BrowserActivity page = open("0");
        browserBridge(page).openDefaultBrowser("https://example.com/notice");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/notice", view.getDataString());
    }

    @Test
    public void logoutForgetsTheLoginAndOpensLogin() {
        BrowserActivity page = open("0");
        // Logout sets DWBH and IsLogin to 0 rather than removing them, as the pref asserts show.
        settingBridge(page).logout();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("0", pref("DWBH"));
        assertEquals("0", pref("IsLogin"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void startActivityOpensTheSubPageWithTheUrl() {
        BrowserActivity page = open("0");
        settingBridge(page).startActivity("http://203.0.113.10/app/web/Views/applet/detail.html");
        Intent sub = nextStarted();
        assertEquals(SubBrowserActivity.class.getName(), sub.getComponent().getClassName());
        // The URL travels under the extra key DWBH.
        assertEquals("http://203.0.113.10/app/web/Views/applet/detail.html", sub.getStringExtra("DWBH"));
    }
}
