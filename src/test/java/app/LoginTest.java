/*
 * Drives login both end to end, through the launcher form against the local server, and directly,
 * by feeding LoginManager replies and Volley errors and recording what it reports to its view
 * callback. The tests pin the saved session fields, which screen opens next, the dialog text on a
 * refused login, the message chosen for each HTTP status, and that neither the password nor the
 * token appears in the log.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;


import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.paysapaymentapp.activity.LoginActivity;
import com.paysapaymentapp.activity.MainActivity;
import com.paysapaymentapp.activity.OTPActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.auth.LoginManager;
import config.AppConstants;
import session.SessionPrefs;

/** Logging in from the launcher, and LoginManager's reply and error branches. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Application context of the app under test, so a SessionPrefs built here reads the file that
     * the login wrote.
     */
    public Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @Test
    public void successStoresTheSessionAndOpensTheHome() throws Exception {
        LoginActivity login = AppHarness.login(AppHarness.VENDOR, "vendor123");
        assertEquals(MainActivity.class.getName(), AppHarness.nextScreen(login).getComponent().getClassName());
        SessionPrefs prefs = new SessionPrefs(context);
        assertEquals("login", prefs.getSessionState());
        // Only the token's length, 32 characters, is checked, not its value.
        assertEquals(32, prefs.getRetailerCode().length());
        assertEquals("Vendor", prefs.getUserRole());
        assertEquals("true", prefs.isAepsEnabled());
        assertEquals("icici,native,mrobo", prefs.getPaymentGateways());
        assertEquals("Welcome to Wallet. Cashback on every DTH recharge this week.", prefs.getNotice());
    }

    @Test
    public void otpStoresALoggedOutSessionAndOpensTheOtpScreen() throws Exception {
        LoginActivity login = AppHarness.login("9000000005", "otp123");
        assertEquals(OTPActivity.class.getName(), AppHarness.nextScreen(login).getComponent().getClassName());
        SessionPrefs prefs = new SessionPrefs(context);
        assertEquals("logout", prefs.getSessionState());
        // The OTP branch stores "0" as the retailer code under apitoken.
        assertEquals("0", prefs.getRetailerCode());
    }

    @Test
    public void failedLoginShowsTheServersMessage() throws Exception {
        AppHarness.login(AppHarness.VENDOR, "wrong");
        AppHarness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid mobile number or password.", shadowOf(dialog).getMessage());
        // Checks only that the state is not "login", since a refused login may leave nothing
        // stored, which reads back as "".
        assertNotEquals("login", new SessionPrefs(context).getSessionState());
    }

    @Test
    public void repliesAndHttpErrorsMapToTheirStatusAndMessage() {
        List<String> seen = new ArrayList<>();
        LoginManager manager = LoginManager.getInstance(context);
        // Replacing view turns each report into one "status: message" string, kept in call order.
        manager.view = (status, message) -> seen.add(status + ": " + message);
        manager.onResponse("{\"statuscode\":\"MAINTENANCE\",\"status\":\"Back soon\"}");
        // A body that is not JSON gives the generic message.
        manager.onResponse("<html>");
        // 418 has no specific mapping, so it falls through to DEFAULT_ERROR_MESSAGE, the last
        // expected entry.
        for (int code : new int[]{404, 500, 503, 504, 418}) {
            // The response has an empty body and no headers, so only the status code drives the
            // message.
            manager.onErrorResponse(new VolleyError(new NetworkResponse(code, new byte[0], false, 0, new ArrayList<>())));
        }
        assertEquals(List.of("ERROR: Back soon", "ERROR: Something wrong happening!!!",
                "ERROR: " + AppConstants.NOT_FOUND_MESSAGE, "ERROR: " + AppConstants.SERVER_ERROR_MESSAGE,
                "ERROR: " + AppConstants.SERVICE_UNAVAILABLE_MESSAGE, "ERROR: " + AppConstants.GATEWAY_TIMEOUT_MESSAGE,
                "ERROR: " + AppConstants.DEFAULT_ERROR_MESSAGE), seen);
    }

    @Test
    public void anUnreachedServerOrAnUnreadReplyIsReportedAndLogsNoPasswordOrReply() throws Exception {
        List<String> seen = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_PASSWORD, "vendor123");
        LoginManager manager = LoginManager.getInstance(context);
        // Port 1 on localhost gets no answer, so the Volley error carries no status and is
        // reported as DEFAULT_ERROR_MESSAGE.
        manager.postRequest((status, message) -> seen.add(status + ": " + message), AppHarness.VENDOR, "vendor123", true, "http://localhost:1/login", params);
        AppHarness.waitUntil(() -> !seen.isEmpty());
        // A SUCCESS reply with an empty status still holds a token, giving the log scan a value to
        // look for; it is reported as the generic error.
        manager.onResponse("{\"statuscode\":\"SUCCESS\",\"status\":\"\",\"apitoken\":\"T0K3N\"}");
        assertEquals(List.of("ERROR: " + AppConstants.DEFAULT_ERROR_MESSAGE, "ERROR: Something wrong happening!!!"), seen);
        // Scans every log line of the test for the password text and the token text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("vendor123") || item.msg.contains("T0K3N"));
        }
    }
}
