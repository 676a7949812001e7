/*
 * Robolectric tests that log in to accounts on the local server through AppHarness.openHome, then
 * check which home sections are VISIBLE or GONE and which tile ids each grid holds, in order. Each
 * test starts from AppHarness.setUp, which clears the singletons and banner lists so one test's
 * login does not leak into the next. The expected ids and visibilities encode what the server
 * grants each account's role and flags.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;

import com.paysapaymentapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import models.ServiceItem;

/** The home's sections, tiles and menu entries follow the stored role and flags. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    /**
     * Reduces tiles to their ids so a whole list, order included, compares in one assertEquals.
     */
    public static List<Integer> ids(List<ServiceItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (ServiceItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Returns the view's visibility constant; an id missing from the layout makes findViewById
     * give null and this throws NullPointerException.
     */
    public static int shown(HomeFragment home, int id) {
        return home.rootView.findViewById(id).getVisibility();
    }

    @Test
    public void vendorSeesTheServiceSectionsInOrder() throws Exception {
        HomeFragment home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        for (int tab : new int[]{R.id.services_tab_addmoney, R.id.services_tab_aeps, R.id.services_tab_rech,
                R.id.services_tab_bill, R.id.services_tab_Utility, R.id.notice, R.id.kyc, R.id.kyc_status, R.id.payment_req}) {
            assertEquals(View.VISIBLE, shown(home, tab));
        }
        // Money transfer, the dealer panel and change PIN stay hidden for this account.
        for (int tab : new int[]{R.id.services_tab_dmt, R.id.services_tab_panel, R.id.change_pin}) {
            assertEquals(View.GONE, shown(home, tab));
        }
        // The marquee shows the same joined notice text that SessionPrefs stores under notice.
        assertEquals("Welcome to Wallet. Cashback on every DTH recharge this week.", home.marqueeText.getText().toString());
        // Order is checked, and 902 before 901 shows the grid follows its build order, not
        // ascending ids.
        assertEquals(List.of(902, 901, 905, 903, 904), ids(home.getAddMoneyItems()));
        assertEquals(List.of(1001, 1005, 1002, 1101, 1103), ids(home.getAepsItems()));
        assertEquals(List.of(100, 101, 102, 299, 104, 106, 103, 300), ids(home.getRechargeItems()));
        assertEquals(List.of(201, 202, 203, 204, 205, 206, 301, 303), ids(home.getBillItems()));
        assertEquals(List.of(296, 297, 298, 1010, 1011, 1012, 1013, 1014), ids(home.getUtilityItems()));
        // The adapter holds all eight recharge tiles listed above.
        assertEquals(8, ((GridView) home.rootView.findViewById(R.id.gridviewtab_rech)).getAdapter().getCount());
        // Density is cut to an int, so a fractional density such as 1.5 becomes 1 before sizing.
        int dp = (int) home.getResources().getDisplayMetrics().density;
        home.rootView.measure(MeasureSpec.makeMeasureSpec(400 * dp, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800 * dp, MeasureSpec.EXACTLY));
        home.rootView.layout(0, 0, 400 * dp, 800 * dp);
        // After measuring and laying out at 400 by 800 dp, position 7, the eighth tile, is laid
        // out, so the grid gives every row a height.
        assertEquals(7, ((GridView) home.rootView.findViewById(R.id.gridviewtab_rech)).getLastVisiblePosition());
        assertEquals(List.of(1, 2, 3), ids(home.getOfferItems()));
    }

    @Test
    public void memberSeesOnlyWhatItsFlagsAllow() throws Exception {
        // This account has no AppHarness constant; its flags drop tiles such as 902, 905 and 1002,
        // hide notice, kyc_status and payment_req, and keep kyc.
        HomeFragment home = AppHarness.openHome("9000000002", "member123");
        assertEquals(List.of(901, 903, 904), ids(home.getAddMoneyItems()));
        assertEquals(List.of(1001, 1005), ids(home.getAepsItems()));
        assertEquals(List.of(100, 101, 102, 299, 300), ids(home.getRechargeItems()));
        assertEquals(List.of(1, 3), ids(home.getOfferItems()));
        assertEquals(View.GONE, shown(home, R.id.notice));
        assertEquals(View.VISIBLE, shown(home, R.id.kyc));
        assertEquals(View.GONE, shown(home, R.id.kyc_status));
        assertEquals(View.GONE, shown(home, R.id.payment_req));
    }

    @Test
    public void dealerRolesSeeOnlyTheDashboardPanel() throws Exception {
        // A dealer-type account gets the panel titled Dashboard in place of the service grids,
        // while add money stays visible.
        HomeFragment home = AppHarness.openHome(AppHarness.SDEALER, "sdealer123");
        assertEquals(View.VISIBLE, shown(home, R.id.services_tab_panel));
        assertEquals("Dashboard", home.panelTitle.getText().toString());
        for (int tab : new int[]{R.id.services_tab_aeps, R.id.services_tab_rech, R.id.services_tab_bill,
                R.id.services_tab_Utility, R.id.services_tab_dmt, R.id.kyc}) {
            assertEquals(View.GONE, shown(home, tab));
        }
        assertEquals(View.VISIBLE, shown(home, R.id.services_tab_addmoney));
        assertEquals(List.of(1701, 1702, 1703, 1704, 1705, 1706, 1707), ids(home.getPanelItems()));
        // The second panel tile's title depends on role: CR_DR for this account, CR for the dealer
        // below.
        assertEquals(home.getString(R.string.CR_DR), home.getPanelItems().get(1).getTitle());

        // A second openHome in the same test logs in again with a new login screen and
        // MainActivity; setUp is not run between them, so singletons carry over. The dealer's
        // panel lacks 1703, 1704 and 1706.
        HomeFragment dealer = AppHarness.openHome("9000000004", "dealer123");
        assertEquals(List.of(1701, 1702, 1705, 1707), ids(dealer.getPanelItems()));
        assertEquals(dealer.getString(R.string.CR), dealer.getPanelItems().get(1).getTitle());
    }
}
