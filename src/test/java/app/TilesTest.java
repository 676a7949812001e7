/*
 * Robolectric tests that open the home through AppHarness and check what each offer, service tile
 * and floating-menu entry launches. The helpers tap and click act on the shared home field and
 * then take the next Intent Robolectric recorded for the home's activity. Taking it removes it
 * from the queue, so every check consumes its own launch and never sees an earlier one.
 * assertOpens and assertOperators compare the target class name and the title and type extras.
 * Each test must assign home before calling any helper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.clareinfotech.aepssdk.ui.splash.SplashActivity;
import com.paysapaymentapp.R;
import com.paysapaymentapp.activity.*;
import com.paysapaymentapp.clare.clareactivity.ClareMoneyActivity;
import com.paysapaymentapp.ipaydmr.activity.MoneyIPayActivity;
import com.paysapaymentapp.ipaykyc.KYCIPayActivity;
import com.paysapaymentapp.secure.ForgotMpinActivity;
import com.paysapaymentapp.settlement.act.SettlementActivity;
import com.paysapaymentapp.upiqrcode.UPIPayActivity;
import com.paysapaymentapp.usingupi.activity.UsingMobRobUPIActivity;
import com.paysapaymentapp.usingupi.activity.UsingUPIActivity;

import in.co.eko.ekopay.EkoPayActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;
import config.AppConstants;
import data.AppData;

/** What each tile, offer and menu entry of the home opens. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    /**
     * Set at the start of each test; the helpers read it, so calling them before that fails with a
     * NullPointerException.
     */
    public HomeFragment home;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    /** Taps the tile with the id and gives the screen it opens. */
    public Intent tap(int grid, int id) {
        GridView view = home.rootView.findViewById(grid);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Tiles are found by item id, not position, so grid order can change without breaking
            // the checks, and every position with a matching id is clicked. When none matches,
            // nothing is clicked and the call below returns null, so the next assertion fails with
            // a NullPointerException.
            if (view.getAdapter().getItemId(i) == id) {
                view.performItemClick(null, i, id);
            }
        }
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    public Intent click(int id) {
        home.rootView.findViewById(id).performClick();
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        // Only the component's class name is compared, so an implicit intent with no component
        // cannot be checked with this and throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    public void assertOperators(int grid, int id, String title, String type) {
        Intent intent = tap(grid, id);
        assertOpens(OperatorsActivity.class, intent);
        assertEquals(title, intent.getStringExtra(AppConstants.EXTRA_TITLE));
        assertEquals(type, intent.getStringExtra(AppConstants.EXTRA_TYPE));
    }

    @Test
    public void offersOpenCashbackTheOffersDialogAndTheShare() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // Offers are reached by child position of the laid-out RecyclerView: 0 is cashback, 1 the
        // offers dialog and 2 the share.
        home.offersRecycler.getChildAt(0).performClick();
        assertOpens(CashBackActivity.class, shadowOf(home.getActivity()).getNextStartedActivity());

        home.offersRecycler.getChildAt(1).performClick();
        // The first tap on the second offer shows the CALL alert later, hence the wait, and stores
        // the offers title in prefs; a second tap then opens a dialog whose WebView loads the
        // stored offers HTML.
        AppHarness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("CALL", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Offers Today", home.prefs.getOffersTitle());
        home.offersRecycler.getChildAt(1).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals(home.prefs.getOffersHtml(), shadowOf(page).getLastLoadDataWithBaseURL().data);

        home.offersRecycler.getChildAt(2).performClick();
        Intent chooser = shadowOf(home.getActivity()).getNextStartedActivity();
        // Sharing goes through a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT;
        // the text is the stored share text, a newline and a link with ref and apn parameters.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.prefs.getShareText() + "\nhttps://wallet.example/share?ref=VIK1001&apn=com.example.wallet",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("_Wallet.png"));
    }

    @Test
    public void addMoneyTilesOpenTheirScreens() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // The ids are checked out of order, which works because tap looks each one up by id.
        assertOpens(UsingUPIActivity.class, tap(R.id.gridviewtab_addmoney, 902));
        assertOpens(LoadMoneyActivity.class, tap(R.id.gridviewtab_addmoney, 901));
        assertOpens(UsingMobRobUPIActivity.class, tap(R.id.gridviewtab_addmoney, 905));
        assertOpens(UPIPayActivity.class, tap(R.id.gridviewtab_addmoney, 903));
        assertOpens(ScanPayActivity.class, tap(R.id.gridviewtab_addmoney, 904));
    }

    @Test
    public void aepsTilesStartTheSdkWithTheRetailerCode() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        Intent aeps = tap(R.id.gridviewtab_aeps, 1001);
        // In the SplashActivity stub the direct-launch extra is set only when direct launch is
        // enabled, so the null shows tile 1001 leaves it off while 1005 turns on AADHAR_PAY.
        assertOpens(SplashActivity.class, aeps);
        assertEquals(home.prefs.getRetailerCode(), aeps.getStringExtra(SplashActivity.EXTRA_RETAILER_CODE));
        assertEquals(null, aeps.getStringExtra(SplashActivity.EXTRA_DIRECT_LAUNCH));
        Intent aadhaarPay = tap(R.id.gridviewtab_aeps, 1005);
        assertEquals(home.prefs.getRetailerCode(), aadhaarPay.getStringExtra(SplashActivity.EXTRA_RETAILER_CODE));
        assertEquals("AADHAR_PAY", aadhaarPay.getStringExtra(SplashActivity.EXTRA_DIRECT_LAUNCH));
        assertOpens(SettlementActivity.class, tap(R.id.gridviewtab_aeps, 1002));
        assertOpens(MoneyIPayActivity.class, tap(R.id.gridviewtab_aeps, 1101));
        assertOpens(ClareMoneyActivity.class, tap(R.id.gridviewtab_aeps, 1103));
        // The fourth AEPS item takes its title from the money title saved in prefs.
        assertEquals(home.prefs.getMoneyTitle(), home.getAepsItems().get(3).getTitle());
    }

    @Test
    public void rechargeAndBillTilesOpenTheirOperators() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // Each of these tiles opens OperatorsActivity and differs only in its title and service
        // type extras; tile 300 uses SERVICE_CHALLAN for both.
        assertOperators(R.id.gridviewtab_rech, 100, AppConstants.TITLE_CASHBACK, AppConstants.SERVICE_CASHBACK);
        assertOperators(R.id.gridviewtab_rech, 101, "Mobile", AppConstants.SERVICE_MOBILE_PREPAID);
        assertOperators(R.id.gridviewtab_rech, 102, "DTH", AppConstants.SERVICE_DTH);
        assertOperators(R.id.gridviewtab_rech, 103, "Datacard", AppConstants.SERVICE_DATACARD);
        assertOperators(R.id.gridviewtab_rech, 104, "FASTag Recharge", AppConstants.SERVICE_FASTAG);
        assertOperators(R.id.gridviewtab_rech, 106, "Wallet Recharge", AppConstants.SERVICE_WALLET);
        assertOperators(R.id.gridviewtab_rech, 300, AppConstants.SERVICE_CHALLAN, AppConstants.SERVICE_CHALLAN);
        Intent dynamic = tap(R.id.gridviewtab_rech, 299);
        // Tile 299 instead opens DyanmicActivity with an image URL built on the local test
        // server's address.
        assertOpens(DyanmicActivity.class, dynamic);
        assertEquals("http://localhost:8080//images/PlayStore.png", dynamic.getStringExtra(AppConstants.EXTRA_URL));

        assertOperators(R.id.gridviewtab_bill, 201, "Postpaid Bill", AppConstants.SERVICE_POSTPAID);
        assertOperators(R.id.gridviewtab_bill, 202, "Landline Bill", AppConstants.SERVICE_LANDLINE);
        assertOperators(R.id.gridviewtab_bill, 203, "Broadband Bill", AppConstants.SERVICE_BROADBAND);
        assertOperators(R.id.gridviewtab_bill, 204, "Electricity Bill", AppConstants.SERVICE_ELECTRICITY);
        assertOperators(R.id.gridviewtab_bill, 205, "Gas Bill", AppConstants.SERVICE_GAS);
        assertOperators(R.id.gridviewtab_bill, 206, "Water Bill", AppConstants.SERVICE_WATER);
        assertOperators(R.id.gridviewtab_bill, 301, "Loan Repayment", AppConstants.SERVICE_LOAN);
        assertOperators(R.id.gridviewtab_bill, 303, "Credit Card Bill", AppConstants.SERVICE_CREDIT_CARD);
    }

    @Test
    public void utilityTilesOpenOperatorsEkoPayAndLinks() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        assertOperators(R.id.gridviewtab_Utility, 296, "Utilities", AppConstants.SERVICE_UTILITIES);
        assertOperators(R.id.gridviewtab_Utility, 297, "New DTH Connection", AppConstants.SERVICE_DTH_CONNECT);
        assertOperators(R.id.gridviewtab_Utility, 298, "Insurance Premium", AppConstants.SERVICE_INSURANCE);
        // Tiles 1011 and 1014 open implicit ACTION_VIEW links, so their action and data are
        // checked instead of a target class.
        Intent view = tap(R.id.gridviewtab_Utility, 1011);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://video.example/channel/sample-channel"), view.getData());
        assertEquals(Intent.ACTION_VIEW, tap(R.id.gridviewtab_Utility, 1014).getAction());

        // One-slot array so the lambda can store the intent it finds.
        Intent[] ekoPay = new Intent[1];
        // EkoPay may start after the tap returns, so tap's result is ignored and the wait polls
        // until an intent is recorded.
        tap(R.id.gridviewtab_Utility, 1010);
        AppHarness.waitUntil(() -> (ekoPay[0] = shadowOf(home.getActivity()).getNextStartedActivity()) != null);
        assertOpens(EkoPayActivity.class, ekoPay[0]);
        assertEquals(10, ekoPay[0].getExtras().size());
        assertEquals(home.prefs.getMobile(), ekoPay[0].getStringExtra("user_code"));
        // Fresh empty list so the wait below sees the refresh that returning RESULT_CANCELED from
        // EkoPay is expected to start.
        AppData.lastTransactions = new ArrayList<>();
        shadowOf(home.getActivity()).receiveResult(ekoPay[0], Activity.RESULT_CANCELED, null);
        AppHarness.waitUntil(() -> home.lastTenAdapter.items == AppData.lastTransactions && AppData.lastTransactions.size() == 10);
        assertEquals(10, home.lastTenAdapter.items.size());

        // A reply with code 100 and statuscode FAILED is expected to show its status text as a
        // toast.
        home.onResponse("100", "{\"statuscode\":\"FAILED\",\"status\":\"Keys not issued\"}");
        assertEquals("Keys not issued", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelTilesOpenTheDealerScreens() throws Exception {
        // The panel tiles are checked with AppHarness.SDEALER rather than the vendor.
        home = AppHarness.openHome(AppHarness.SDEALER, "sdealer123");
        assertOpens(CreateUserActivity.class, tap(R.id.gridviewtab_panel, 1701));
        assertOpens(CreditAndDebitActivity.class, tap(R.id.gridviewtab_panel, 1702));
        // Tiles 1703 to 1705 differ by the EXTRA_USER_TYPE they pass: MDealer, Dealer and Vendor.
        assertEquals("MDealer", tap(R.id.gridviewtab_panel, 1703).getStringExtra(AppConstants.EXTRA_USER_TYPE));
        assertEquals("Dealer", tap(R.id.gridviewtab_panel, 1704).getStringExtra(AppConstants.EXTRA_USER_TYPE));
        Intent vendors = tap(R.id.gridviewtab_panel, 1705);
        assertOpens(UserListActivity.class, vendors);
        assertEquals("Vendor", vendors.getStringExtra(AppConstants.EXTRA_USER_TYPE));
        assertOpens(UserPaymentRequestActivity.class, tap(R.id.gridviewtab_panel, 1706));
        assertOpens(DownActivity.class, tap(R.id.gridviewtab_panel, 1707));
    }

    @Test
    public void floatingMenuExpandsCollapsesAndOpensItsEntries() throws Exception {
        home = AppHarness.openHome(AppHarness.VENDOR, "vendor123");
        // The expand container starts hidden; up shows it and down hides it again, and these
        // clicks start nothing.
        assertEquals(View.GONE, home.rootView.findViewById(R.id.expand_container).getVisibility());
        click(R.id.up);
        assertEquals(View.VISIBLE, home.rootView.findViewById(R.id.expand_container).getVisibility());
        click(R.id.down);
        assertEquals(View.GONE, home.rootView.findViewById(R.id.expand_container).getVisibility());
        assertOpens(ReportServicesActivity.class, click(R.id.report));
        // Favourite only shows the coming-soon toast; click still takes the next intent, which is
        // null here and ignored.
        click(R.id.favourite);
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        assertOpens(TransactionActivity.class, click(R.id.search_trans));
        assertOpens(ExpandableSocialListViewActivity.class, click(R.id.recharge_comm));
        // KYC depends on the kycstatus pref: the harness's account shows a KYC APPROVED dialog,
        // and with PENDING written to the pref the same entry opens KYCIPayActivity.
        click(R.id.kyc);
        assertEquals("KYC APPROVED", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        home.prefs.prefs.edit().putString("kycstatus", "PENDING").apply();
        assertOpens(KYCIPayActivity.class, click(R.id.kyc));
        assertOpens(PaymentRequestActivity.class, click(R.id.payment_req));
        assertOpens(BankDetailsActivity.class, click(R.id.bank));
        assertOpens(DthTollfreeActivity.class, click(R.id.dth_tollfree));
        assertOpens(ChangePasswordActivity.class, click(R.id.change_pass));
        assertOpens(ForgotMpinActivity.class, click(R.id.change_pin));
        assertOpens(ContactUsActivity.class, click(R.id.contact_us));
        // Terms, privacy and refund pass a page URL built on the local server's address, while
        // payment terms opens PolicyActivity with a title.
        assertEquals("http://localhost:8080/terms-conditions", click(R.id.terms).getStringExtra(AppConstants.EXTRA_PAGE_URL));
        assertEquals("http://localhost:8080/privacy-policy", click(R.id.privacy_pol).getStringExtra(AppConstants.EXTRA_PAGE_URL));
        assertEquals("http://localhost:8080/refund-policy", click(R.id.refund_pol).getStringExtra(AppConstants.EXTRA_PAGE_URL));
        Intent payTerms = click(R.id.pay_terms);
        assertOpens(PolicyActivity.class, payTerms);
        assertEquals("Payment Terms", payTerms.getStringExtra(AppConstants.EXTRA_TITLE));
        // Opening settings is also expected to finish the home's activity.
        assertOpens(SettingsActivity.class, click(R.id.settings));
        assertTrue(home.getActivity().isFinishing());
    }
}
