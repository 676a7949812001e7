/*
 * Robolectric tests that drive HomeFragment through AppHarness and check pull-to-refresh, banners,
 * last-ten rows, logout, the static HOME_LISTENER callback and the offline path. Each test opens
 * the home as the harness's vendor, acts on it, and reads the outcome from views, prefs,
 * Robolectric's toast and dialog shadows and the static AppData lists. Where a reply arrives
 * later, the test first resets AppData.lastTransactions to a new empty list. It then polls until
 * the adapter holds that same list with ten rows, so the list built when the home opened cannot
 * satisfy the wait.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paysapaymentapp.R;
import com.paysapaymentapp.activity.LoginActivity;
import com.paysapaymentapp.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.LastTenApi;
import app.home.HomeFragment;
import config.AppConstants;
import data.AppData;
import models.ResultPayload;

/** Refresh, banners, last ten, logout, onAction and offline. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    /**
     * Calls the refresh listener that SwipeRefreshLayout keeps in its private mListener field,
     * which is what a finished swipe would call, so no touch events are needed. If the library
     * renames that field, this fails with NoSuchFieldException.
     */
    public static void pullToRefresh(HomeFragment home) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
    }

    @Test
    public void pullToRefreshLogsInAgainAndChainsTheLastTen() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // A new empty list, so the wait below passes only once the refresh has stored fresh
        // transactions and handed that list to the adapter.
        AppData.lastTransactions = new ArrayList<>();
        pullToRefresh(home);
        assertTrue(home.swipeRefresh.isRefreshing());
        AppHarness.waitUntil(() -> home.lastTenAdapter.items == AppData.lastTransactions && AppData.lastTransactions.size() == 10);
        assertEquals(AppData.lastTransactions, home.lastTenAdapter.items);
        assertFalse(home.swipeRefresh.isRefreshing());

        // Overwrites the stored password behind the prefs wrapper, so a refresh is then expected
        // to send the user to LoginActivity.
        home.prefs.prefs.edit().putString("password", "wrong").apply();
        pullToRefresh(home);
        assertEquals(LoginActivity.class.getName(), AppHarness.nextScreen(home.getActivity()).getComponent().getClassName());

        // Puts the prefs into the state the logout test reads back ("logout", retailer code "0"),
        // so a refresh is expected to end with the R.string.something toast and the spinner off.
        home.prefs.saveSession("logout", "0", "0");
        pullToRefresh(home);
        assertEquals(home.getString(R.string.something), ShadowToast.getTextOfLatestToast());
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void bannersAreShownAndAnEmptyListFallsBack() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // With the BannerSlider stub each banner becomes one child ImageView, so child counts
        // equal banner counts.
        assertEquals(2, home.topBanner.getChildCount());
        assertEquals(1, home.bottomBanner.getChildCount());
        AppData.bottomBanners = new ArrayList<>();
        // Reply code "900" is expected to rebuild the banners from AppData, and with no bottom
        // banners to put in one fallback image made from R.drawable.logo.
        home.onResponse("900", "");
        assertEquals(1, home.bottomBanner.getChildCount());
        ImageView fallback = (ImageView) home.bottomBanner.getChildAt(0);
        assertEquals(R.drawable.logo, shadowOf(fallback.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lastTenShowsStatusColourPendingBarAmountAndDate() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        assertEquals(10, home.lastTenAdapter.getItemCount());
        // Rows are keyed by transaction name so the checks ignore server order; two transactions
        // with one name would keep only the later row.
        Map<String, HomeFragment.LastTenAdapter.LastTenViewHolder> rows = new HashMap<>();
        for (int i = 0; i < 10; i++) {
            HomeFragment.LastTenAdapter.LastTenViewHolder row = home.lastTenAdapter.onCreateViewHolder(new FrameLayout(home.getActivity()), 0);
            home.lastTenAdapter.onBindViewHolder(row, i);
            rows.put(AppData.lastTransactions.get(i).getName(), row);
        }
        HomeFragment.LastTenAdapter.LastTenViewHolder success = rows.get("9812340004");
        assertEquals("SUCCESS", success.statusText.getText().toString());
        assertEquals(Color.parseColor(AppConstants.COLOR_SUCCESS), success.statusText.getCurrentTextColor());
        // The amount is expected in a double's string form, so 450 shows as "450.0", and the time
        // as day, short month, year and 12-hour clock.
        assertEquals("450.0", success.amountText.getText().toString());
        assertEquals("05 Dec 2026, 01:28 PM", success.timeText.getText().toString());
        assertEquals(View.GONE, success.loadingBar.getVisibility());
        HomeFragment.LastTenAdapter.LastTenViewHolder pending = rows.get("9812340007");
        assertEquals(View.VISIBLE, pending.loadingBar.getVisibility());
        assertEquals(Color.parseColor(AppConstants.COLOR_PENDING), pending.statusText.getCurrentTextColor());
        assertEquals(Color.BLACK, rows.get("9812340011").statusText.getCurrentTextColor());
        // These two rows are expected to show AppConstants.NULL_DATE and the literal "yesterday"
        // instead of a formatted date.
        assertEquals(AppConstants.NULL_DATE, rows.get("9812340009").timeText.getText().toString());
        assertEquals("yesterday", rows.get("9812340010").timeText.getText().toString());
    }

    @Test
    public void logoutEndsTheTokenAndReturnsToTheLoginScreen() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // The retailer code doubles as the session token; it is read before logout so the request
        // at the end can replay it.
        String token = home.prefs.getRetailerCode();
        home.rootView.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), AppHarness.nextScreen(home.getActivity()).getComponent().getClassName());
        assertEquals("logout", home.prefs.getSessionState());
        assertEquals("0", home.prefs.getRetailerCode());
        assertEquals("Logged out successfully.", ShadowToast.getTextOfLatestToast());

        List<String> seen = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_RETAILER_CODE, token);
        // Posts straight to the last-ten endpoint with the old code; a session-expired answer
        // shows logout ended the token on the server, not only in prefs.
        LastTenApi.getInstance(home.getActivity()).postRequest((status, message) -> seen.add(status + ": " + message), AppConstants.URL_LAST_TEN, params);
        AppHarness.waitUntil(() -> !seen.isEmpty());
        assertEquals(List.of("ERROR: Session expired. Please log in again."), seen);
    }

    @Test
    public void onActionRefreshesWithAResultAndLogsOutOnLog() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        AppData.lastTransactions = new ArrayList<>();
        // A non-null ResultPayload with empty action text is expected to start the same last-ten
        // refresh as a pull.
        AppConstants.HOME_LISTENER.onAction(home.prefs, new ResultPayload(), "", "");
        AppHarness.waitUntil(() -> home.lastTenAdapter.items == AppData.lastTransactions && AppData.lastTransactions.size() == 10);
        assertEquals(AppData.lastTransactions, home.lastTenAdapter.items);

        // Action "log" with null prefs and payload must log out without reading either argument.
        AppConstants.HOME_LISTENER.onAction(null, null, "log", "");
        assertEquals(LoginActivity.class.getName(), AppHarness.nextScreen(home.getActivity()).getComponent().getClassName());
        assertEquals("logout", home.prefs.getSessionState());
    }

    @Test
    public void offlineRequestsShowTheNetworkDialogAndSendNothing() throws Exception {
        Intent next = AppHarness.nextScreen(AppHarness.login(AppHarness.VENDOR, "vendor123"));
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_container);
        Thread.sleep(500); // a reply, had anything been sent, would be in by now
        shadowOf(Looper.getMainLooper()).idle();
        // Three network dialogs, no last-ten adapter and no top banners are expected, meaning
        // nothing was requested or drawn.
        assertEquals(3, ShadowAlertDialog.getShownDialogs().size());
        assertEquals(home.getString(R.string.network_conn), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(home.lastTenAdapter);
        assertEquals(0, home.topBanner.getChildCount());

        // A reply code the home does not handle is expected to fall through to the R.string.server
        // dialog.
        home.onResponse("SOMETHING_NEW", "");
        assertEquals(home.getString(R.string.server), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
