package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.paysapaymentapp.R;
import com.paysapaymentapp.activity.LoginActivity;
import com.paysapaymentapp.activity.MainActivity;

import java.lang.ProcessBuilder.Redirect;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.auth.BottomBannerApi;
import app.auth.CallbackApi;
import app.auth.LastTenApi;
import app.auth.LoginManager;
import app.auth.LogoutApi;
import app.auth.PaymentKeyApi;
import app.auth.TopBannerApi;
import app.home.HomeFragment;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;

/**
 * Starts stubs/server, and drives the app from its launcher as a user would.
 */
public final class AppHarness {

    public static final String VENDOR = "9000000001", SDEALER = "9000000003";
    public static Process server;

    public static boolean serverUp() {
        try (Socket socket = new Socket("localhost", 8080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts the stub server for this JVM, unless one answers already, and forgets the last test's singletons. */
    public static void setUp() throws Exception {
        if (server == null && !serverUp()) {
            server = new ProcessBuilder("python3", "stubs/server/server.py").redirectOutput(Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int i = 0; i < 100 && !serverUp(); i++) {
                Thread.sleep(50);
            }
        }
        LoginManager.instance = null;
        TopBannerApi.instance = null;
        BottomBannerApi.instance = null;
        LastTenApi.instance = null;
        LogoutApi.instance = null;
        PaymentKeyApi.instance = null;
        CallbackApi.instance = null;
        RequestQueueProvider.instance = null;
        AppConstants.DEFAULT_LISTENER = null;
        AppData.topBanners = new ArrayList<>();
        AppData.bottomBanners = new ArrayList<>();
        AppData.lastTransactions = new ArrayList<>();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the mobile and password into the launcher's form and taps Login. */
    public static LoginActivity login(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** The screen that the activity starts next, waiting for it. */
    public static Intent nextScreen(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in from the launcher and opens the home that it leads to, with its first replies in. */
    public static HomeFragment openHome(String mobile, String password) throws InterruptedException {
        Intent next = nextScreen(login(mobile, password));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_container);
        waitUntil(() -> home.lastTenAdapter != null && home.topBanner.getChildCount() > 0 && home.bottomBanner.getChildCount() > 0);
        return home;
    }
}
