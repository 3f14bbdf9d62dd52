/*
 * Drives the account screens reached from the home screen's login button against a stub server:
 * register, reset, login, the user center, the profile, password change and session expiry. Before
 * each test, setUp clears the stored user name, the login and re-pass flags, the password and the
 * user item file, so one test's session never reaches the next. The helpers open login or the user
 * center with the same home button, and which screen appears depends on the login state. Requests
 * reach the server through userRequests, which keeps in order only the calls named in USER_APIS.
 * tearDown restarts the stub server because one test stops it.
 */
package com.lanbevo.patient.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.activity.user.UserCenterActivity;
import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.utils.UserUtils;
import com.lanrelor.rubik.patient.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import stub.server.UserApi;

/** User accounts from the home screen's login button: register, reset, login, user center, profile, password, session. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserTest {

    // Users of stubs/data/api/user.json and their passwords.
    private static final String ZHANG = "13800138000";
    private static final String LI = "13912345678";
    private static final String WANG = "15071234567";
    /**
     * userRequests counts only these six API names and drops every other request that Host
     * records.
     */
    private static final List<String> USER_APIS = Arrays.asList("U001005", "U001006", "U001013", "U001014", "U001015", "U001016");

    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
        AppConfig.getInstance(Host.app()).setUserName("");
        UserUtils.setLoggedIn(false);
        UserUtils.setRePass(false);
        UserUtils.setPassword("");
        // The file may be absent, and delete's false result is ignored.
        new File(AppConfig.USER_ITEM_FILE).delete();
    }

    @After
    public void tearDown() {
        // The user-center test stops the server, so it is started again after every test.
        StubServer.start();
    }

    @Test
    public void registerWithTheSmsCode() {
        Activity home = Host.startToHome();
        Activity login = openLogin(home);
        click(login, R.id.tv_register);
        Activity register = Host.next(login);
        Button verify = (Button) register.findViewById(R.id.btn_ver);
        Button submit = (Button) register.findViewById(R.id.btn_submit);
        // A format string that takes the remaining seconds.
        String times = register.getString(R.string.user_next_times);

        assertTrue(Host.texts(register.getWindow().getDecorView()).contains(register.getString(R.string.user_register_title)));
        // The code button stays disabled until a phone number is typed.
        assertFalse(verify.isEnabled());
        type(register, R.id.edtv_name, "13600001111");
        assertTrue(verify.isEnabled());
        verify.performClick();
        awaitToast(register.getString(R.string.user_sms_msg));
        // The countdown runs from 60. After 30 s it reads 30, and after 31 s more (61 in all) it
        // is back to the fetch label and enabled again.
        assertEquals(String.format(times, "60"), verify.getText().toString());
        assertFalse(verify.isEnabled());
        Host.pass(Duration.ofSeconds(30));
        assertEquals(String.format(times, "30"), verify.getText().toString());
        Host.pass(Duration.ofSeconds(31));
        assertEquals(register.getString(R.string.user_fetch_ver), verify.getText().toString());
        assertTrue(verify.isEnabled());

        // UserApi.issuedCode gives the code the stub sent for this phone.
        type(register, R.id.edtv_ver, UserApi.issuedCode("13600001111", "0"));
        type(register, R.id.edtv_pass, "new pass1");
        // Submit stays disabled while the second password is empty.
        assertFalse(submit.isEnabled());
        type(register, R.id.edtv_pass_again, "newpass1");
        // Typing the second password leaves the first field reading "newpass1", so the space typed
        // in "new pass1" is gone.
        assertEquals("newpass1", text(register, R.id.edtv_pass));
        submit.performClick();
        Host.await(register::isFinishing);
        assertEquals(register.getString(R.string.user_sign_success), ShadowToast.getTextOfLatestToast());

        // Back on the login screen (below register) with the phone filled in.
        newIntent(login, shadowOf(register).getNextStartedActivity());
        assertEquals("13600001111", text(login, R.id.edtv_user_name));
        assertEquals("", text(login, R.id.edtv_password));
        type(login, R.id.edtv_password, "newpass1");
        click(login, R.id.btn_submit);
        Host.await(login::isFinishing);
        assertTrue(UserUtils.isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsReset() {
        Activity home = Host.startToHome();
        Activity login = openLogin(home);
        click(login, R.id.tv_password_find);
        Activity reset = Host.next(login);

        List<String> texts = Host.texts(reset.getWindow().getDecorView());
        // The message lists every visible text if the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                reset.getString(R.string.user_forget_pass), reset.getString(R.string.tip_submit))));
        assertEquals(reset.getString(R.string.hint_user_new_pass_new),
                ((EditText) reset.findViewById(R.id.edtv_pass)).getHint().toString());
        type(reset, R.id.edtv_name, LI);
        click(reset, R.id.btn_ver);
        awaitToast(reset.getString(R.string.user_sms_msg));
        type(reset, R.id.edtv_ver, UserApi.issuedCode(LI, "1"));
        type(reset, R.id.edtv_pass, "lifang2016");
        type(reset, R.id.edtv_pass_again, "lifang2016");
        click(reset, R.id.btn_submit);
        Host.await(reset::isFinishing);
        assertEquals(reset.getString(R.string.user_chane_pass_success1), ShadowToast.getTextOfLatestToast());

        newIntent(login, shadowOf(reset).getNextStartedActivity());
        // A password other than the newly set one is refused by the server.
        type(login, R.id.edtv_password, "abc12345");
        click(login, R.id.btn_submit);
        awaitToast("密码错误");
        type(login, R.id.edtv_password, "lifang2016");
        click(login, R.id.btn_submit);
        Host.await(login::isFinishing);
        // A successful login stores the profile name.
        assertEquals("李芳", UserUtils.getName());
    }

    @Test
    public void registerChecksItsInput() {
        Activity home = Host.startToHome();
        Activity login = openLogin(home);
        click(login, R.id.tv_register);
        Activity register = Host.next(login);

        // A 10-digit number is refused on the device, and the unchanged button label shows that no
        // countdown started.
        type(register, R.id.edtv_name, "1360000111");
        click(register, R.id.btn_ver);
        assertEquals(register.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(register.getString(R.string.user_fetch_ver), text(register, R.id.btn_ver));
        type(register, R.id.edtv_name, ZHANG);
        click(register, R.id.btn_ver);
        awaitToast("该手机号已注册");

        type(register, R.id.edtv_name, "13600002222");
        click(register, R.id.btn_ver);
        awaitToast(register.getString(R.string.user_sms_msg));
        String code = UserApi.issuedCode("13600002222", "0");
        // This picks a code that is sure to differ from the issued one.
        type(register, R.id.edtv_ver, "123456".equals(code) ? "654321" : "123456");
        type(register, R.id.edtv_pass, "12345");
        type(register, R.id.edtv_pass_again, "12345");
        click(register, R.id.btn_submit);
        // A 5-character password fails the length check.
        assertEquals(register.getString(R.string.valid_pass), ShadowToast.getTextOfLatestToast());
        type(register, R.id.edtv_pass, "pass1234");
        click(register, R.id.btn_submit);
        // "pass1234" against "12345" fails the match check.
        assertEquals(register.getString(R.string.valid_pass_same), ShadowToast.getTextOfLatestToast());
        type(register, R.id.edtv_pass_again, "pass1234");
        click(register, R.id.btn_submit);
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
        // Only the two code requests (for the registered and the new phone) and the one register
        // submit reach the server. The invalid phone and both password errors are stopped on the
        // device.
        assertEquals(Arrays.asList("U001016", "U001016", "U001013"), userRequests());
    }

    @Test
    public void loginStoresTheProfileAndRemembersThePassword() {
        Activity home = Host.startToHome();
        login(home, ZHANG, "123456", true);

        assertTrue(UserUtils.isLoggedIn());
        assertEquals(ZHANG, UserUtils.getUserName());
        assertEquals("张晓明", UserUtils.getName());
        assertEquals("JZ20150001", UserUtils.getTreatmentCard());
        // The server's session id is 32 characters long.
        assertEquals(32, UserUtils.getSessionId().length());
        // The remembered password is not stored as plain text under pass_word.
        assertFalse(AppConfig.getInstance(Host.app()).getValue("pass_word").contains("123456"));
        Activity center = openCenter(home);
        // The user center's btn_submit logs out.
        click(center, R.id.btn_submit);

        Activity login = openLogin(home);
        assertEquals(ZHANG, text(login, R.id.edtv_user_name));
        assertEquals("123456", text(login, R.id.edtv_password));
        // With remember on, the login screen comes back filled in and checked.
        assertTrue(((CheckBox) login.findViewById(R.id.ftcb_remeber)).isChecked());
        ((CheckBox) login.findViewById(R.id.ftcb_remeber)).setChecked(false);
        click(login, R.id.btn_submit);
        Host.await(login::isFinishing);
        click(openCenter(home), R.id.btn_submit);
        // Once a login is made without remember, both the field and pass_word are empty.
        assertEquals("", text(openLogin(home), R.id.edtv_password));
        assertEquals("", AppConfig.getInstance(Host.app()).getValue("pass_word"));
    }

    @Test
    public void loginRefusesAnInvalidPhoneAndAWrongPassword() {
        Activity home = Host.startToHome();
        Activity login = openLogin(home);
        Button submit = (Button) login.findViewById(R.id.btn_submit);

        // Submit is enabled only when both fields hold text. A 10-digit phone still enables it,
        // and the phone is checked on click.
        assertFalse(submit.isEnabled());
        type(login, R.id.edtv_user_name, "1380013800");
        assertFalse(submit.isEnabled());
        type(login, R.id.edtv_password, "123456");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals(login.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtv_user_name, ZHANG);
        type(login, R.id.edtv_password, "1234567");
        submit.performClick();
        awaitToast("密码错误");
        type(login, R.id.edtv_user_name, "13600009999");
        submit.performClick();
        awaitToast("该手机号未注册");

        // The 10-digit attempt never reaches the server. The wrong password and the unregistered
        // phone each send one login request.
        assertEquals(Arrays.asList("U001014", "U001014"), userRequests());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void userCenterShowsTheNameAndCommonFunctions() {
        Activity home = Host.startToHome();
        login(home, WANG, "qwerty88", false);
        Activity center = openCenter(home);
        ListView list = (ListView) center.findViewById(R.id.sllv_function);

        assertEquals("王建国", text(center, R.id.tv_name));
        // The function list arrives later, so the test waits for its 4 entries.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("健康资讯", "健康百科", "就医指南", "更多"), names(list));
        assertTrue(center.findViewById(R.id.tv_tip).isShown());
        // The row view is built through getView because row 3 may not be laid out yet.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        assertEquals(MoreMainActivity.class, Host.next(center).getClass());
        center.finish();

        // The list is cached: it shows while the server cannot be reached.
        StubServer.stop();
        center = openCenter(home);
        ListView cached = (ListView) center.findViewById(R.id.sllv_function);
        // The list is read at once without waiting, so the cached entries have to be in place when
        // the screen is created.
        assertEquals(Arrays.asList("健康资讯", "健康百科", "就医指南", "更多"), names(cached));

        click(center, R.id.btn_submit);
        assertTrue(center.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
        // Once logged out, the same home button opens login instead of the center.
        assertEquals(UserLoginActivity.class, openLogin(home).getClass());
    }

    @Test
    public void editProfileChecksTheIdCard() {
        Activity home = Host.startToHome();
        login(home, ZHANG, "123456", false);
        Activity center = openCenter(home);
        click(center, R.id.llyt_info);
        Activity info = Host.next(center);
        Button submit = (Button) info.findViewById(R.id.btn_submit);

        assertEquals("张晓明", text(info, R.id.edtv_name));
        assertEquals("110101199003071233", text(info, R.id.edtv_idcard));
        assertTrue(((RadioButton) info.findViewById(R.id.rbtn_man)).isChecked());
        // An empty name disables submit.
        type(info, R.id.edtv_name, "");
        assertFalse(submit.isEnabled());
        type(info, R.id.edtv_name, "张晓敏");
        // An 18-digit number that differs from the stored one only in its last digit is refused,
        // so the check goes beyond length.
        type(info, R.id.edtv_idcard, "110101199003071234");
        submit.performClick();
        assertEquals(info.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        // A 16-digit number is refused as well.
        type(info, R.id.edtv_idcard, "3201061978112034");
        submit.performClick();
        assertEquals(info.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        // Neither refused number is sent to the server, and only the login request is counted.
        assertEquals(Arrays.asList("U001014"), userRequests());

        // This 18-digit number passes, and the save finishes the screen.
        type(info, R.id.edtv_idcard, "320106197811203451");
        type(info, R.id.edtv_treate, "JZ20159999");
        ((RadioButton) info.findViewById(R.id.rbtn_women)).setChecked(true);
        submit.performClick();
        Host.await(info::isFinishing);
        assertEquals(info.getString(R.string.user_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("张晓敏", UserUtils.getName());
        assertFalse(UserUtils.isMale());

        // The server kept it: a new login brings it back.
        click(center, R.id.btn_submit);
        login(home, ZHANG, "123456", false);
        assertEquals("张晓敏", UserUtils.getName());
        assertEquals("320106197811203451", UserUtils.getIdCard());
        assertEquals("JZ20159999", UserUtils.getTreatmentCard());
        assertFalse(UserUtils.isMale());
    }

    @Test
    public void changePasswordLogsOutAtHome() {
        Activity home = Host.startToHome();
        login(home, WANG, "qwerty88", true);
        Activity center = openCenter(home);
        click(center, R.id.llyt_password);
        Activity change = Host.next(center);
        Button submit = (Button) change.findViewById(R.id.btn_submit);

        // Submit stays disabled while the fields are empty.
        assertFalse(submit.isEnabled());
        type(change, R.id.edtv_old, "qwerty88");
        type(change, R.id.edtv_new, "abc");
        type(change, R.id.edtv_new_again, "abc");
        submit.performClick();
        // A 3-character new password fails the length check before any request is sent.
        assertEquals(change.getString(R.string.valid_pass), ShadowToast.getTextOfLatestToast());
        type(change, R.id.edtv_new, "wang2016");
        type(change, R.id.edtv_new_again, "wang2017");
        submit.performClick();
        assertEquals(change.getString(R.string.user_pass_not_same), ShadowToast.getTextOfLatestToast());
        type(change, R.id.edtv_old, "qwerty99");
        type(change, R.id.edtv_new_again, "wang2016");
        submit.performClick();
        // The mismatch check passed only after the second field was fixed, and the wrong old
        // password is refused by the server.
        awaitToast("原密码错误");
        type(change, R.id.edtv_old, "qwerty88");
        submit.performClick();
        Host.await(change::isFinishing);
        assertEquals(change.getString(R.string.user_change_pass_success), ShadowToast.getTextOfLatestToast());

        // Back to the home screen below, which logs out and opens login.
        Intent back = shadowOf(change).getNextStartedActivity();
        assertEquals(home.getClass().getName(), back.getComponent().getClassName());
        // CLEAR_TOP must be set, though other flags may be set too.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Home logs out when it receives this Intent and opens login.
        newIntent(home, back);
        assertFalse(UserUtils.isLoggedIn());
        Activity login = Host.next(home);
        assertEquals(UserLoginActivity.class, login.getClass());
        // The password was remembered, yet it is cleared once it has been changed.
        assertEquals("", text(login, R.id.edtv_password));
        type(login, R.id.edtv_password, "wang2016");
        click(login, R.id.btn_submit);
        Host.await(login::isFinishing);
        assertTrue(UserUtils.isLoggedIn());
    }

    @Test
    public void expiredSessionClearsThePasswordAndOpensLogin() {
        Activity home = Host.startToHome();
        login(home, ZHANG, "123456", true);
        Activity center = openCenter(home);
        click(center, R.id.llyt_info);
        Activity info = Host.next(center);

        StubServer.reset(); // the server forgets its sessions
        // The unchanged profile is submitted with a session the server no longer knows.
        click(info, R.id.btn_submit);
        // The stored password becomes null once the server rejects the session.
        Host.await(() -> UserUtils.getPassword() == null);

        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Login is started from the application context, so NEW_TASK has to be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity login = Host.start(intent);
        // The user name is kept and only the password is cleared.
        assertEquals(ZHANG, text(login, R.id.edtv_user_name));
        assertEquals("", text(login, R.id.edtv_password));
    }

    // ---- helpers ----

    private static Activity openLogin(Activity home) {
        // The screen is returned without a class check, so the same helper serves whichever screen
        // the button opens.
        click(home, R.id.ibtn_home_login);
        return Host.next(home);
    }

    private static Activity openCenter(Activity home) {
        click(home, R.id.ibtn_home_login);
        Activity center = Host.next(home);
        // The screen must be the center, which means a user has to be logged in.
        assertEquals(UserCenterActivity.class, center.getClass());
        return center;
    }

    /**
     * Use only with credentials the server accepts, since the helper waits for the login screen to
     * finish.
     */
    private static void login(Activity home, String phone, String password, boolean remember) {
        Activity login = openLogin(home);
        type(login, R.id.edtv_user_name, phone);
        type(login, R.id.edtv_password, password);
        ((CheckBox) login.findViewById(R.id.ftcb_remeber)).setChecked(remember);
        click(login, R.id.btn_submit);
        Host.await(login::isFinishing);
    }

    private static void newIntent(Activity target, Intent intent) {
        // The Intent is delivered to an existing activity as onNewIntent instead of starting a new
        // one.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(target, intent);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so a toast with the same text from an earlier step
        // would pass at once.
        Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The names are read from the adapter's items and not from views, so this works before rows
     * are laid out.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ListItemFunction) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    /**
     * Order and duplicates are kept, so the asserts check both the number of calls and their
     * order.
     */
    private static List<String> userRequests() {
        List<String> names = new ArrayList<String>();
        for (String name : Host.requests()) {
            if (USER_APIS.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
