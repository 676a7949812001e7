/*
 * Manual runner outside the normal suite: it logs in through AppHarness with the mobile and
 * password system properties and waits until the login either opens a screen or shows a dialog. It
 * then prints one of three outcomes to standard output. A dialog prints its title and message, and
 * a screen other than MainActivity is only named. MainActivity leads to a text dump of the home:
 * role, notice, banner counts, offers, each visible service section with its tiles, and the size
 * of the last-ten list.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.paysapaymentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.home.HomeFragment;
import com.paysapaymentapp.activity.LoginActivity;
import com.paysapaymentapp.activity.MainActivity;
import models.ServiceItem;

/**
 * Starts the app from its launcher under Robolectric, logs in with -Dmobile and -Dpassword
 * (a Vendor of stubs/server's data by default) and prints what the screen then shows.
 * Left out of the test run: run it with -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHarness.setUp();
        String mobile = System.getProperty("mobile", AppHarness.VENDOR);
        LoginActivity login = AppHarness.login(mobile, System.getProperty("password", "vendor123"));
        // peekNextStartedActivity leaves the intent queued, so the wait and the read below see the
        // same one.
        AppHarness.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        Intent next = shadowOf(login).peekNextStartedActivity();
        // No intent means the wait ended on a dialog, so its title and message are printed
        // instead.
        if (next == null) {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("LOGIN SCREEN, dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
        } else if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            System.out.println("OPENED " + next.getComponent().getShortClassName());
        } else {
            // The home is built again through AppHarness.openHome with the same credentials; next
            // only decided which branch runs.
            HomeFragment home = AppHarness.openHome(mobile, System.getProperty("password", "vendor123"));
            System.out.println("HOME of " + home.prefs.getUserRole() + " " + mobile);
            if (home.rootView.findViewById(R.id.notice).getVisibility() == View.VISIBLE) {
                System.out.println("notice: " + home.marqueeText.getText());
            }
            System.out.println("banners: top " + home.topBanner.getChildCount() + ", bottom " + home.bottomBanner.getChildCount());
            StringBuilder offers = new StringBuilder("offers:");
            for (ServiceItem offer : home.offersAdapter.items) {
                offers.append(" ").append(offer.getTitle()).append(";");
            }
            System.out.println(offers);
            for (int tab : new int[]{R.id.services_tab_addmoney, R.id.services_tab_aeps, R.id.services_tab_rech,
                    R.id.services_tab_bill, R.id.services_tab_Utility, R.id.services_tab_dmt, R.id.services_tab_panel}) {
                ViewGroup section = home.rootView.findViewById(tab);
                // Sections hidden for this role are skipped, so the output lists only what the
                // user can see.
                if (section.getVisibility() != View.VISIBLE) {
                    continue;
                }
                StringBuilder line = new StringBuilder(home.getResources().getResourceEntryName(tab) + ":");
                for (int i = 0; i < section.getChildCount(); i++) {
                    // A heading and a grid of two tiles print as "name: [heading] first, second";
                    // children that are neither TextView nor GridView are left out, and a grid
                    // item that is not a ServiceItem throws ClassCastException.
                    if (section.getChildAt(i) instanceof TextView) {
                        line.append(" [").append(((TextView) section.getChildAt(i)).getText()).append("]");
                    } else if (section.getChildAt(i) instanceof GridView) {
                        GridView grid = (GridView) section.getChildAt(i);
                        for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                            line.append(j == 0 ? " " : ", ").append(((ServiceItem) grid.getAdapter().getItem(j)).getTitle());
                        }
                    }
                }
                System.out.println(line);
            }
            System.out.println("last ten: " + home.lastTenAdapter.getItemCount() + " transactions");
        }
    }
}
