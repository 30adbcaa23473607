/*
 * Robolectric tests that drive LoginActivity against a local LoginServer: a full merchant and
 * operator login cycle with account caching, the order of field validation, refused and failed
 * logins, the forgot-password and register pages, and back handling. A fresh server starts before
 * each test and stops after it.
 */
package com.cyrabex.nearmcht.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.webview.WebActivity;
import com.cyrabex.nearmcht.main.R;
import com.cyrabex.stubs.LoginServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginServer server;
    private LoginActivity activity;

    @Before
    public void startServer() throws Exception {
        HashMap<String, String> accounts = new HashMap<>();
        // Keys are user:opId, so boss with an empty opId is a merchant account and boss with opId
        // 7 is an operator account.
        accounts.put("boss:", "pw");
        accounts.put("boss:7", "oppw");
        // Login requests in these tests are expected to reach this port.
        server = new LoginServer(18090, accounts);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void start() throws Exception {
        // setup drives create, start and resume; the wait then lets the form finish filling
        // asynchronously, judged by a checked tab.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> ((RadioGroup) field(R.id.merchant_tab).getParent()).getCheckedRadioButtonId() != -1);
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls up to 100 times, 50 ms apart, so for about five seconds; idling the main looper
        // runs results posted there from the io thread. A timeout returns quietly, and the next
        // assertion fails instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void setPreference(String key, String value) {
        // commit writes synchronously, so the value is in near_settings, the file SpManager reads,
        // before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("near_settings", 0).edit().putString(key, value).commit();
    }

    private TextView field(int id) {
        // EditText, CheckBox, RadioButton and buttons all extend TextView, so one cast serves
        // every field.
        return activity.findViewById(id);
    }

    private void login(String account, String opId, String password) {
        field(R.id.account).setText(account);
        field(R.id.op_id).setText(opId);
        field(R.id.password).setText(password);
        field(R.id.login).performClick();
    }

    private void assertForm(boolean operator, String shown, boolean remember) {
        assertEquals(operator, field(R.id.op_id).isShown());
        assertEquals(operator, ((RadioButton) field(R.id.operator_tab)).isChecked());
        // Form text as account/opId/password, for example boss/7/oppw.
        assertEquals(shown, field(R.id.account).getText() + "/" + field(R.id.op_id).getText() + "/" + field(R.id.password).getText());
        assertEquals(remember, ((CheckBox) field(R.id.remember)).isChecked());
    }

    @Test
    public void loginsOpenMainAndCacheAccountsForNextStart() throws Exception {
        // The preference keys username and encrpt are expected to fill the merchant form on the
        // first start.
        setPreference("username", "old");
        setPreference("encrpt", "b2xkcHc=");
        start();
        // With no signup_control preference set, the register button stays hidden.
        assertFalse(field(R.id.register).isShown());
        assertForm(false, "old//oldpw", true);
        field(R.id.operator_tab).performClick();
        assertForm(true, "//", true);
        login("boss", "7", "oppw");
        // A progress dialog is open while the request runs.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.activity_animation_right_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        // The second start opens on the operator form, filled from the account cached by the first
        // login, while the merchant tab still shows the preference account.
        start();
        assertForm(true, "boss/7/oppw", true);
        field(R.id.merchant_tab).performClick();
        assertForm(false, "old//oldpw", true);
        ((CheckBox) field(R.id.remember)).setChecked(false);
        // With remember unchecked, the merchant account is cached without its password.
        login("boss", "", "pw");
        await(activity::isFinishing);

        // Third start: the merchant form shows boss with an empty password and remember unchecked,
        // while the operator account keeps its password.
        start();
        assertForm(false, "boss//", false);
        field(R.id.operator_tab).performClick();
        assertForm(true, "boss/7/oppw", true);
    }

    @Test
    public void emptyFieldsAreMarkedInOrder() throws Exception {
        start();
        // Errors appear one field at a time: first the account, then the password in merchant
        // mode, where the operator id is not checked.
        login("", "", "");
        assertNotNull(field(R.id.account).getError());
        login("boss", "", "");
        assertNull(field(R.id.op_id).getError());
        assertNotNull(field(R.id.password).getError());
        field(R.id.operator_tab).performClick();
        login("boss", "", "oppw");
        // In operator mode the empty operator id is caught; no dialog ever opened, so no request
        // was sent.
        assertEquals(activity.getString(R.string.opuid_error), field(R.id.op_id).getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedLoginOffersContactAndServerDownShowsFailure() throws Exception {
        start();
        login("boss", "", "wrong");
        // Waits until the progress dialog gives way to the refusal dialog carrying the server's
        // msg.
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wrong account or password", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After both buttons, the started activity is the contact page with the typed account as
        // info, and a SIGNUP_POPUP_KNOW event has been logged.
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConstUrl.CONTACT_US_GUIDE, contact.getStringExtra("url"));
        assertEquals("boss", contact.getStringExtra("info"));
        assertTrue(ShadowLog.getLogsForTag("NearLogger").stream().anyMatch(log -> log.msg.contains("SIGNUP_POPUP_KNOW")));

        // With the server stopped, the connection error reaches the user as a toast mentioning
        // refused.
        server.stop();
        login("boss", "", "pw");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
    }

    @Test
    public void forgotPasswordAndRegisterOpenPages() throws Exception {
        setPreference("signup_control", "http://register.example/");
        // A web address in signup_control makes register open it in a WebActivity titled Register.
        start();
        field(R.id.forget_password).performClick();
        assertEquals(ConstUrl.FORGET_PASSWORD, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        field(R.id.register).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Register", web.getTitle());
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://register.example/", shadowOf(page).getLastLoadedUrl());

        setPreference("signup_control", "tel:123");
        // After the value changes to tel:123, the next click starts an intent with that data
        // instead, so the preference is read on each click.
        field(R.id.register).performClick();
        assertEquals("tel:123", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoTapsOpenNothingAndBackFinishesAll() throws Exception {
        start();
        for (int i = 0; i < 16; i++) {
            // The action i % 2 alternates between down (0) and up (1), giving eight taps on the
            // logo.
            activity.findViewById(R.id.logo).dispatchTouchEvent(MotionEvent.obtain(0, 0, i % 2, 0, 0, 0));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is expected to finish every live activity, including the MainActivity built
        // separately.
        activity.onBackPressed();
        assertTrue(activity.isFinishing() && main.isFinishing());
    }
}
