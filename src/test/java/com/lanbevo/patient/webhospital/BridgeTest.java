/*
 * Drives the page-to-app bridge end to end under Robolectric. Each test builds the JSON a page
 * would send and hands it to the WapMainActivity's WebView client as a rubik-x: URL. It then plays
 * the user's part on the dialog or activity that call opens, and reads back the javascript: URL
 * the activity loads to answer the page. setUp boots the host, starts the stub server and opens
 * the guide page before every test. tearDown clears the static WXAPIFactory stub state that the
 * pay test changes.
 */
package com.lanbevo.patient.webhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.home.WapMainActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.base.activity.BarCodeActivity;
import com.lanbevo.patient.utils.UserUtils;
import com.lanrelor.rubik.patient.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The page ↔ app bridge: each rubik-x: call as the WebView hands it over, and its callback. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BridgeTest {

    /**
     * The activity under test, opened afresh by setUp for each test; web is its WebView, where
     * replies to the page land.
     */
    private WapMainActivity wap;
    private WebView web;

    @Before
    public void setUp() {
        Host.boot();
        StubServer.start();
        wap = WapTest.startWap("http://127.0.0.1:18080/file/web/guide.html");
        web = (WebView) wap.findViewById(R.id.wb);
    }

    @After
    public void tearDown() {
        // installed and sent are static on the stub, so they outlive a test; without this reset,
        // weChatPay's first half, which expects no client, could see a client left installed by an
        // earlier run.
        WXAPIFactory.installed = false;
        WXAPIFactory.sent.clear();
    }

    /** The page navigates to rubik-x:<urlencoded JSON>. */
    private void call(String method, String params, String callback) throws Exception {
        // params is spliced in raw, so it must already be JSON object text, while method and
        // callback are quoted but not escaped, so neither may hold a quote; the loading-dialog
        // calls pass an empty callback because they expect no reply.
        String json = "{\"plugin\":\"rubik\",\"method\":\"" + method + "\",\"callback\":\"" + callback
                + "\",\"params\":" + params + "}";
        // Encoding with UTF-8 keeps the Chinese text, quotes and braces intact in the URL; true
        // means the client took the rubik-x: URL itself instead of letting the WebView load it.
        assertTrue(WapTest.client(wap).shouldOverrideUrlLoading(web, "rubik-x:" + URLEncoder.encode(json, "UTF-8")));
        // Idling the main looper runs whatever the call posted, such as showing a dialog, before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the activity's last loaded URL to be javascript:<callback>(<json>), strips that
     * prefix and the closing parenthesis and parses the rest; e.g.
     * javascript:onDate({"R":"200","date":"2026-03-05"}) yields an object whose date is
     * 2026-03-05.
     */
    private JSONObject answer(String callback) throws Exception {
        // Idles first because the button click that triggers a reply may only post it.
        shadowOf(Looper.getMainLooper()).idle();
        String url = WapTest.lastUrl(wap);
        String prefix = "javascript:" + callback + "(";
        // Fails with the actual URL as the message when the page got no reply, or a reply to some
        // other callback.
        assertTrue(url, url.startsWith(prefix) && url.endsWith(")"));
        return new JSONObject(url.substring(prefix.length(), url.length() - 1));
    }

    @Test
    public void loadingDialogShowsAndGoes() throws Exception {
        // After setUp the guide page's own loading dialog is the latest one; dismissing it and
        // keeping the reference lets the test tell the plugin's dialog apart from it.
        Dialog pageLoading = ShadowDialog.getLatestDialog();
        pageLoading.dismiss();
        call("PluginLoadingDialogShowArrayArgu", "{}", "");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != pageLoading && loading.isShowing());
        call("PluginLoadingDialogDismissArrayArgu", "{}", "");
        assertFalse(loading.isShowing());
    }

    @Test
    public void alertsAnswerWhichButton() throws Exception {
        // The confirm dialog's single button carries the "button" text in the negative slot, and
        // pressing it answers R "200" as a string with alert_status true.
        call("PluginAlertDialogConfirmShowArrayArgu",
                "{\"title\":\"提示\",\"content\":\"预约成功\",\"button\":\"知道了\"}", "onConfirm");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = confirm.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("知道了", ok.getText().toString());
        ok.performClick();
        JSONObject reply = answer("onConfirm");
        assertEquals("200", reply.get("R"));
        assertEquals(true, reply.get("alert_status"));

        // In the select box, right_button sits in the positive slot and answers false, while
        // left_button sits in the negative slot and answers true; a fresh call opens a new dialog
        // for each choice.
        call("PluginAlertDialogSelectBoxShowArrayArgu",
                "{\"title\":\"提示\",\"content\":\"取消预约？\",\"left_button\":\"是\",\"right_button\":\"否\"}", "onSelect");
        AlertDialog select = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("否", select.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        select.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(false, answer("onSelect").get("alert_status"));

        call("PluginAlertDialogSelectBoxShowArrayArgu",
                "{\"title\":\"提示\",\"content\":\"取消预约？\",\"left_button\":\"是\",\"right_button\":\"否\"}", "onSelect");
        select = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是", select.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        select.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(true, answer("onSelect").get("alert_status"));
    }

    @Test
    public void datesAndTimesComeBackFormatted() throws Exception {
        call("PluginDateSelectorArrayArgu", "{}", "onDate");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so updateDate(2026, 2, 5) is March 5, and the reply
        // pads month and day to read 2026-03-05.
        date.updateDate(2026, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject reply = answer("onDate");
        assertEquals("200", reply.get("R"));
        assertEquals("2026-03-05", reply.get("date"));

        call("PluginTimeSelectorArrayArgu", "{}", "onTime");
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 8:05 comes back zero-padded as 08:05.
        time.updateTime(8, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("08:05", answer("onTime").get("time"));
    }

    @Test
    public void openIdAsksForLoginFirst() throws Exception {
        // While logged out the call does not answer at once but starts UserLoginActivity for a
        // result; the page is answered only when that result comes back.
        UserUtils.setLoggedIn(false);
        call("PluginGetUserOpenIDArrayArgu", "{}", "onUser");
        Intent login = shadowOf(wap).getNextStartedActivityForResult().intent;
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // the login screen signs in and finishes with RESULT_OK
        UserUtils.setLoggedIn(true);
        // The open ID is read when the login result arrives, not when the call was made, so it
        // must be set before receiveResult.
        UserUtils.setOpenId("oPEN-1001");
        shadowOf(wap).receiveResult(login, Activity.RESULT_OK, new Intent());
        JSONObject reply = answer("onUser");
        assertEquals("200", reply.get("R"));
        assertEquals("oPEN-1001", reply.get("user_openid"));

        // Once logged in, a second call answers at once, and the null below proves no login screen
        // was started.
        call("PluginGetUserOpenIDArrayArgu", "{}", "onUser2");
        assertEquals("oPEN-1001", answer("onUser2").get("user_openid"));
        assertEquals(null, shadowOf(wap).getNextStartedActivityForResult());
    }

    @Test
    public void scannedCodeGoesBackToThePage() throws Exception {
        call("PluginQRCodeScanningArrayArgu", "{}", "onScan");
        // The scan call starts BarCodeActivity for a result; Host.start runs that intent as a real
        // activity so the scanner screen itself can be driven.
        Intent scan = shadowOf(wap).getNextStartedActivityForResult().intent;
        BarCodeActivity scanner = Host.start(scan);
        assertEquals(scanner.getString(R.string.barcode_title), WapTest.text(scanner, R.id.tv_header_title));

        // bt_submit works as the torch switch, and its label flips between the open and close
        // strings on each click.
        Button torch = (Button) scanner.findViewById(R.id.bt_submit);
        assertEquals(scanner.getString(R.string.barcode_light_open), torch.getText().toString());
        torch.performClick();
        assertEquals(scanner.getString(R.string.barcode_light_close), torch.getText().toString());
        torch.performClick();
        assertEquals(scanner.getString(R.string.barcode_light_open), torch.getText().toString());

        BarCodeScannerFragment fragment = (BarCodeScannerFragment) scanner.getSupportFragmentManager()
                .findFragmentById(R.id.scanner_fragment);
        // A blank 200x200 bitmap holds no code, so the scanner must stay open.
        fragment.decodeFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)); // no code in sight
        assertFalse(scanner.isFinishing());
        // A decoded frame finishes the scanner with RESULT_OK and the text in the "barcode" extra.
        fragment.decodeFrame(qr("REG-20261212-0042"));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("REG-20261212-0042", result.getStringExtra("barcode"));

        // Handing that result to wap makes it answer the page; here R arrives as the number 200,
        // not the string "200" the other replies use.
        shadowOf(wap).receiveResult(scan, Activity.RESULT_OK, result);
        JSONObject reply = answer("onScan");
        assertEquals(200, reply.get("R"));
        assertEquals("REG-20261212-0042", reply.get("code"));
    }

    @Test
    public void callsAnswerTheirOwnPageWhileAnotherIsOpen() throws Exception {
        // A second page is open, and the scan reply must reach only wap, whose call started the
        // scan, so other's last URL must not become a javascript: URL.
        WapMainActivity other = WapTest.startWap("http://127.0.0.1:18080/file/web/guide.html");
        call("PluginQRCodeScanningArrayArgu", "{}", "onScan");
        Intent scan = shadowOf(wap).getNextStartedActivityForResult().intent;
        // The result intent is built by hand with the barcode extra, skipping the scanner screen.
        shadowOf(wap).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barcode", "REG-1"));
        assertEquals("REG-1", answer("onScan").get("code"));
        assertFalse(WapTest.lastUrl(other).startsWith("javascript:"));
    }

    @Test
    public void weChatPay() throws Exception {
        // Each params field maps one to one onto a PayReq field, as the assertions below check.
        String params = "{\"appid\":\"wx0001\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201412\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1412000000\",\"package\":\"Sign=WXPay\","
                + "\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";
        // With installed still false from tearDown, the call shows the install toast, sends no
        // request, starts nothing and leaves the page unanswered.
        call("PluginWXPayArrayArgu", params, "onPay");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(WXAPIFactory.sent.isEmpty());
        assertEquals(null, shadowOf(wap).getNextStartedActivity());
        assertFalse(WapTest.lastUrl(wap).startsWith("javascript:"));

        WXAPIFactory.installed = true;
        // Resetting the toasts means a null latest toast proves the second call showed none.
        ShadowToast.reset();
        call("PluginWXPayArrayArgu", params, "onPay");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        PayReq req = WXAPIFactory.sent.get(0);
        assertEquals("wx0001", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("wx201412", req.prepayId);
        assertEquals("5K8264ILTKCH16CQ", req.nonceStr);
        assertEquals("1412000000", req.timeStamp);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("C380BEC2BFD727A4B6845133519F3AD6", req.sign);

        // WeChat hands the result to the app's entry screen, which answers the page and closes
        Activity entry = Host.next(wap);
        // Host.next gives the screen that received the pay result; it finishes once it has
        // answered the page, whose reply has R "200" while code carries the result value -2.
        assertTrue(entry.isFinishing());
        JSONObject reply = answer("onPay");
        assertEquals("200", reply.get("R"));
        assertEquals(-2, reply.get("code"));
    }

    @Test
    public void otherLinksLoadInThePage() throws Exception {
        // Links that are not rubik-x: calls are still reported as handled, but the client loads
        // them into the same WebView.
        String link = "http://127.0.0.1:18080/file/web/guide.html#fees";
        assertTrue(WapTest.client(wap).shouldOverrideUrlLoading(web, link));
        assertEquals(link, WapTest.lastUrl(wap));
    }

    @Test
    public void callWithAnUnencodedPercentIsDropped() throws Exception {
        // The raw % in this URL cannot be URL-decoded, so the call is swallowed: the client still
        // returns true, yet no dialog or reply is loaded and the last URL stays unchanged.
        String before = WapTest.lastUrl(wap);
        assertTrue(WapTest.client(wap).shouldOverrideUrlLoading(web,
                "rubik-x:{\"method\":\"PluginAlertDialogConfirmShowArrayArgu\",\"params\":{\"content\":\"满100%减20\"}}"));
        assertEquals(before, WapTest.lastUrl(wap));
    }

    /**
     * Renders text as a 200x200 QR-code bitmap, black for set modules and white otherwise, for
     * decodeFrame to read.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // BitMatrix.get takes (x, y) while the pixel array is row-major, so x=3, y=1 lands
                // at index 1*200+3 = 203.
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }
}
