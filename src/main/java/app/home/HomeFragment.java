/*
 * Builds the home screen for a logged-in session: service tiles grouped by role, two banner
 * sliders, a notice marquee, an offers strip, a horizontal list of recent transactions and a
 * slide-up menu of account links. onCreate must run first because it creates prefs and the
 * progress dialog and sets callback to this fragment. onCreateView then reads prefs to decide
 * which sections appear, and it sends the banner and recent-transaction requests. Every request
 * method hands callback to an API class, and onResponse handles each reply by its status string
 * alone: it redraws banners, rebuilds the recent list, chains the profile refresh, opens the login
 * or OTP screen, or launches the payment screen. Grid taps rebuild the list the grid was filled
 * from and switch on the tapped item's numeric id. onActivityResult and onAction can both lead
 * back into fetchProfile, and a SUCCESS reply to that request in turn asks for the recent list
 * again.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import com.airbnb.lottie.LottieAnimationView;
import com.clareinfotech.aepssdk.data.DirectLaunch;
import com.clareinfotech.aepssdk.data.MenuAction;
import com.clareinfotech.aepssdk.data.RetailerDetail;
import com.clareinfotech.aepssdk.ui.splash.SplashActivity;
import com.clareinfotech.aepssdk.util.config.AepsConfiguration;
import com.clareinfotech.aepssdk.util.config.SslPinningConfiguration;
import com.paysapaymentapp.R;
import com.paysapaymentapp.activity.BankDetailsActivity;
import com.paysapaymentapp.activity.CashBackActivity;
import com.paysapaymentapp.activity.ChangePasswordActivity;
import com.paysapaymentapp.activity.ContactUsActivity;
import com.paysapaymentapp.activity.CreateUserActivity;
import com.paysapaymentapp.activity.CreditAndDebitActivity;
import com.paysapaymentapp.activity.DownActivity;
import com.paysapaymentapp.activity.DthTollfreeActivity;
import com.paysapaymentapp.activity.DyanmicActivity;
import com.paysapaymentapp.activity.ExpandableSocialListViewActivity;
import com.paysapaymentapp.activity.LoadMoneyActivity;
import com.paysapaymentapp.activity.LoginActivity;
import com.paysapaymentapp.activity.OTPActivity;
import com.paysapaymentapp.activity.OperatorsActivity;
import com.paysapaymentapp.activity.PaymentRequestActivity;
import com.paysapaymentapp.activity.PolicyActivity;
import com.paysapaymentapp.activity.ReportServicesActivity;
import com.paysapaymentapp.activity.ScanPayActivity;
import com.paysapaymentapp.activity.SettingsActivity;
import com.paysapaymentapp.activity.TransactionActivity;
import com.paysapaymentapp.activity.UserListActivity;
import com.paysapaymentapp.activity.UserPaymentRequestActivity;
import com.paysapaymentapp.clare.clareactivity.ClareMoneyActivity;
import com.paysapaymentapp.ekodmr.eko.MoneyActivity;
import com.paysapaymentapp.ekosettlement.act.EkoSettlementActivity;
import com.paysapaymentapp.ipaydmr.activity.MoneyIPayActivity;
import com.paysapaymentapp.ipaykyc.KYCIPayActivity;
import com.paysapaymentapp.micro.AepsReportActivity;
import com.paysapaymentapp.secure.ForgotMpinActivity;
import com.paysapaymentapp.settlement.act.SettlementActivity;
import com.paysapaymentapp.upiqrcode.UPIPayActivity;
import com.paysapaymentapp.usingupi.activity.UsingMobRobUPIActivity;
import com.paysapaymentapp.usingupi.activity.UsingUPIActivity;

import in.co.eko.ekopay.EkoPayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.BottomBannerApi;
import app.auth.CallbackApi;
import app.auth.LastTenApi;
import app.auth.LoginManager;
import app.auth.LogoutApi;
import app.auth.PaymentKeyApi;
import app.auth.TopBannerApi;

import logging.ErrorLogger;
import tracking.AppTracker;
import tracking.TrackerFactory;
import sharing.ShareHelper;
import dialogs.MessageDialog;
import listeners.ActionListener;
import listeners.ApiCallback;
import adapters.ServiceAdapter;
import session.SessionPrefs;
import menus.FloatingMenu;
import config.AppConfig;
import config.AppConstants;
import config.NetworkUtils;
import dates.DateUtils;
import data.AppData;
import data.ImageLoader;

import org.json.JSONObject;

import models.ResultPayload;
import models.ServiceItem;
import models.TransactionItem;

/**
 * The fragment fills three roles itself: View.OnClickListener for the menu and account rows,
 * ApiCallback for every network reply, and ActionListener for onAction. Its state lives in public
 * fields that these roles share. One example is the payment-key strings that onResponse writes and
 * then copies into the launch intent.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ApiCallback, ActionListener {

    /**
     * Passed to ErrorLogger.setTag before most log calls so that entries carry this class name.
     * The adapters' bind methods call log without setting the tag first.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Kept after inflation so that the setup methods and onResponse can look up and hide section
     * containers later, long after onCreateView has returned.
     */
    public View rootView;
    /**
     * topBanner is filled when a reply with status "899" arrives, and bottomBanner when a reply
     * with status "900" arrives. onCreateView only looks the views up.
     */
    public BannerSlider topBanner, bottomBanner;
    /**
     * Each setup*Grid call that finds items reassigns this field. After onCreateView it therefore
     * holds the adapter of the last non-empty grid, in the order add money, AEPS, recharge, bill,
     * utility, DMT, panel. Each GridView keeps its own adapter regardless of this field.
     */
    public ServiceAdapter activeAdapter;
    /**
     * addMoneyGrid is always looked up. The other grids are looked up only when their section
     * applies to the user's role, so the fields for hidden sections stay null.
     */
    public GridView addMoneyGrid, aepsGrid, rechargeGrid, billGrid, utilityGrid, dmtGrid, panelGrid;
    /**
     * Created in onCreate and made non-cancelable. Only fetchPaymentKeys shows it, and onResponse
     * dismisses it on whatever reply comes next.
     */
    public ProgressDialog progressDialog;

    /**
     * Gets its layout manager in onCreateView but gets an adapter only when a "LAST" reply
     * arrives, so it stays empty until then.
     */
    public RecyclerView lastTenRecycler;
    /**
     * Each "LAST" reply replaces this with a new instance rather than updating the existing one in
     * place.
     */
    public LastTenAdapter lastTenAdapter;
    /**
     * Filled once in onCreateView from getOfferItems. A later change to the offers-today flag does
     * not alter the strip until the view is created again.
     */
    public RecyclerView offersRecycler;
    public OffersAdapter offersAdapter;
    /**
     * Built in onCreateView and started collapsed. The up and menu rows expand it, and the down
     * and menu2 rows collapse it.
     */
    public FloatingMenu floatingMenu;
    /**
     * Sent along when the payment screen is started for a result, and compared in
     * onActivityResult. Results carrying any other request code are ignored there.
     */
    public int requestCode = 10923;

    /**
     * The refresh listener turns the spinner on. The offline branch of fetchProfile and the top of
     * onResponse turn it off.
     */
    public SwipeRefreshLayout swipeRefresh;
    public CoordinatorLayout coordinatorLayout;

    /**
     * marqueeText is set in onCreateView and set again on every SUCCESS reply, so the notice
     * follows whatever prefs currently hold. panelTitle is only used by dealer roles.
     */
    public TextView marqueeText, panelTitle;
    /**
     * Created in onCreate. onCreateView, the item builders, the request methods and the adapters
     * all read it, so none of them may run before onCreate.
     */
    public SessionPrefs prefs;
    public AppConfig appConfig;
    /**
     * Set to this fragment in onCreate and handed to each API request as the receiver of its
     * reply.
     */
    public ApiCallback callback;
    public ActionListener secondaryCallback;
    public ActionListener listener;
    /**
     * lastResponse holds the raw message of the most recent "100" reply. The other ten strings
     * take that reply's fields only when its statuscode is SUCCESS; otherwise they keep the values
     * from an earlier reply.
     */
    public String lastResponse = "0", environment = "", product = "", secretKeyTimestamp = "", secretKey = "", developerKey = "", initiatorId = "", callbackUrl = "", userCode = "", initiatorLogoUrl = "", partnerName = "";

    public int counter = 0;

    /**
     * Takes no arguments. Everything the instance needs comes from prefs and from static fields
     * read in onCreate.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * Inflates the layout and then wires, in order: pull-to-refresh, the notice, banners, the
     * offers strip, the role-gated grids, the recent list and the menu rows. Three requests go out
     * from here: top banners, bottom banners and recent transactions. Each of them shows its own
     * offline dialog when there is no connection, so opening the screen offline stacks three
     * identical dialogs.
     */
    @Override
    @SuppressLint("CutPasteId")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, parent, false);

        coordinatorLayout = rootView.findViewById(R.id.coordinatorhome);
        swipeRefresh = rootView.findViewById(R.id.swirefersh);
        // The three colours are the ones the refresh spinner cycles through while it is active.
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        // A refresh is allowed only when the retailer code is neither null nor "0" and the session
        // state is not "logout". In any other case the user sees a toast and the spinner is
        // stopped at once, because no request goes out that could stop it later.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                if (prefs.getRetailerCode() != null && !prefs.getRetailerCode().equals("0") && !prefs.getSessionState().equals("logout")) {
                    // The indicator stays on until onResponse clears it, and it does so for any
                    // reply status; offline, fetchProfile clears it.
                    swipeRefresh.setRefreshing(true);
                    fetchProfile();

                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        marqueeText = rootView.findViewById(R.id.marqueetext);
        // The notice bar needs at least two characters to appear, so an empty or one-character
        // notice hides it. The text is parsed as HTML. A TextView marquee scrolls only when it is
        // single-line and selected, which is why both setSingleLine(true) and setSelected(true)
        // are set.
        if (prefs.getNotice().length() > 1) {

            rootView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
            marqueeText.setText(Html.fromHtml(prefs.getNotice()));

            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);

        } else {

            rootView.findViewById(R.id.notice).setVisibility(View.GONE);
        }

        // Only the view is bound here. Its slides are set later by loadTopBanners, when the reply
        // to the request below arrives.
        topBanner = rootView.findViewById(R.id.banner_slider1);

        fetchTopBanners();

        // offers recycler view
        offersRecycler = rootView.findViewById(R.id.offers_horizontal_recycler_view);
        // getOfferItems is evaluated once, at view creation. The adapter keeps that list for the
        // life of the view.
        offersAdapter = new OffersAdapter(getOfferItems());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        // Tells RecyclerView that adapter changes never change the size of the list view itself,
        // so it can skip re-measuring on updates.
        offersRecycler.setHasFixedSize(true);
        offersRecycler.setLayoutManager(mLayoutManager);
        offersRecycler.setAdapter(offersAdapter);

        // ADD MONEY services
        addMoneyGrid = rootView.findViewById(R.id.gridviewtab_addmoney);
        // Add money is set up for every role. setupAddMoneyGrid hides its own section only when
        // the item list comes back empty.
        setupAddMoneyGrid();

        // AEPS services
        if (prefs.getUserRole().equals("Vendor") || prefs.getUserRole().equals("Member")) {

            // The five retail sections (AEPS, recharge, bill, utility and DMT) follow the same
            // rule. They are built only for the roles "Vendor" and "Member". For any other role
            // the whole tab is hidden and no item list is built.
            aepsGrid = rootView.findViewById(R.id.gridviewtab_aeps);
            setupAepsGrid();
        } else {
            rootView.findViewById(R.id.services_tab_aeps).setVisibility(View.GONE);
        }

        // RECHARGE-BILL
        if (prefs.getUserRole().equals("Vendor") || prefs.getUserRole().equals("Member")) {

            rechargeGrid = rootView.findViewById(R.id.gridviewtab_rech);
            setupRechargeGrid();
        } else {
            rootView.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
        }

        if (prefs.getUserRole().equals("Vendor") || prefs.getUserRole().equals("Member")) {

            billGrid = rootView.findViewById(R.id.gridviewtab_bill);
            setupBillGrid();
        } else {
            rootView.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
        }

        // Utility-Services
        if (prefs.getUserRole().equals("Vendor") || prefs.getUserRole().equals("Member")) {

            utilityGrid = rootView.findViewById(R.id.gridviewtab_Utility);
            setupUtilityGrid();
        } else {
            rootView.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
        }

        // DMT-SERVICES
        if (prefs.getUserRole().equals("Vendor") || prefs.getUserRole().equals("Member")) {

            dmtGrid = rootView.findViewById(R.id.gridviewtab_dmt);
            setupDmtGrid();
        } else {
            rootView.findViewById(R.id.services_tab_dmt).setVisibility(View.GONE);
        }

        // PANEL-SERVICES
        if (prefs.getUserRole().equals("SDealer") || prefs.getUserRole().equals("MDealer") || prefs.getUserRole().equals("Dealer")) {

            // The panel is built only for "SDealer", "MDealer" and "Dealer". The two role groups
            // do not overlap, so a user sees either the retail sections or the panel. A role in
            // neither group sees only add money among the grids.
            panelTitle = rootView.findViewById(R.id.text_panel);
            panelTitle.setText("Dashboard");

            panelGrid = rootView.findViewById(R.id.gridviewtab_panel);
            setupPanelGrid();
        } else {
            rootView.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
        }

        // Like the top slider, this view is only bound here. loadBottomBanners fills it when the
        // "900" reply arrives.
        bottomBanner = rootView.findViewById(R.id.banner_slider2);
        fetchBottomBanners();

        // last ten recycler view
        lastTenRecycler = rootView.findViewById(R.id.lastten_horizontal_recycler_view);

        // A separate manager is created because a LayoutManager can be attached to only one
        // RecyclerView. onResponse replaces this one again on every "LAST" reply.
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        lastTenRecycler.setLayoutManager(mLayoutManager2);

        // The adapter is attached when the "LAST" reply arrives, not here.
        fetchLastTen();

        // setOffset and the two container setters configure the menu before build(). collapse()
        // then puts it in its folded state, so the page opens with the menu closed.
        floatingMenu = new FloatingMenu(requireActivity(), rootView.findViewById(R.id.slide_conten))
                .setOffset(32)
                .setContainer(rootView.findViewById(R.id.container_floating_menu))
                .setExpandContainer(rootView.findViewById(R.id.expand_container))
                .build();

        floatingMenu.collapse();

        rootView.findViewById(R.id.slide_conten).setVisibility(View.VISIBLE);

        // Every id registered here is handled by a case in this class's onClick. An id added here
        // without a matching case falls into the default branch and does nothing.
        rootView.findViewById(R.id.up).setOnClickListener(this);
        rootView.findViewById(R.id.down).setOnClickListener(this);
        rootView.findViewById(R.id.menu).setOnClickListener(this);
        rootView.findViewById(R.id.report).setOnClickListener(this);
        rootView.findViewById(R.id.favourite).setOnClickListener(this);
        rootView.findViewById(R.id.settings).setOnClickListener(this);

        rootView.findViewById(R.id.menu2).setOnClickListener(this);
        rootView.findViewById(R.id.report2).setOnClickListener(this);
        rootView.findViewById(R.id.favourite2).setOnClickListener(this);
        rootView.findViewById(R.id.settings2).setOnClickListener(this);

        rootView.findViewById(R.id.search_trans).setOnClickListener(this);
        rootView.findViewById(R.id.recharge_comm).setOnClickListener(this);
        rootView.findViewById(R.id.kyc).setOnClickListener(this);
        // The KYC row and its divider appear only when the flag is exactly the string "true". The
        // approved badge also requires the status to be exactly "APPROVED". Turning the flag off
        // hides all three views.
        if (prefs.getKycEnabled().equals("true")) {
            rootView.findViewById(R.id.kyc).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.kyc_line).setVisibility(View.VISIBLE);
            if (prefs.getKycStatus().equals("APPROVED")) {
                rootView.findViewById(R.id.kyc_status).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.kyc_status).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.kyc).setVisibility(View.GONE);
            rootView.findViewById(R.id.kyc_line).setVisibility(View.GONE);
            rootView.findViewById(R.id.kyc_status).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.payment_req).setOnClickListener(this);
        // Same pattern as KYC: the flag is compared to the literal "true", so a value such as
        // "TRUE" or "1" hides both the row and its divider.
        if (prefs.getPaymentRequestEnabled().equals("true")) {
            rootView.findViewById(R.id.payment_req).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.payment_req_line).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.payment_req).setVisibility(View.GONE);
            rootView.findViewById(R.id.payment_req_line).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.bank).setOnClickListener(this);
        rootView.findViewById(R.id.dth_tollfree).setOnClickListener(this);
        rootView.findViewById(R.id.change_pass).setOnClickListener(this);
        rootView.findViewById(R.id.change_pin).setOnClickListener(this);
        // The change-PIN row follows the same literal "true" rule. Its click listener is
        // registered above either way, but a hidden row cannot be tapped.
        if (prefs.getChangePinEnabled().equals("true")) {
            rootView.findViewById(R.id.change_pin).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.change_pin_line).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.change_pin).setVisibility(View.GONE);
            rootView.findViewById(R.id.change_pin_line).setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.contact_us).setOnClickListener(this);
        rootView.findViewById(R.id.terms).setOnClickListener(this);
        rootView.findViewById(R.id.privacy_pol).setOnClickListener(this);
        rootView.findViewById(R.id.refund_pol).setOnClickListener(this);
        rootView.findViewById(R.id.pay_terms).setOnClickListener(this);
        rootView.findViewById(R.id.logout).setOnClickListener(this);

        return rootView;

    }

    /**
     * Rebuilds the top slider from AppData.topBanners each time a "899" reply arrives. When that
     * list is empty, a single transparent drawable is used instead, so the slider still receives a
     * non-empty list. Any exception is logged, and the slider keeps whatever it showed before.
     */
    public final void loadTopBanners() {
        try {
            List<Banner> remoteBanners = new ArrayList<>();

            if (AppData.topBanners.size() > 0) {
                for (int ii = 0; ii < AppData.topBanners.size(); ii++) {
                    // Only spaces are percent-encoded. For example, "a b.png" becomes "a%20b.png",
                    // while other characters that are unsafe in a URL pass through unchanged.
                    remoteBanners.add(new RemoteBanner(AppData.topBanners.get(ii).getImageUrl().replaceAll(" ", "%20")));
                }
            } else {
                remoteBanners.add(new DrawableBanner(R.drawable.ic_transparent));
            }

            topBanner.setBanners(remoteBanners);

            topBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });

        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Same as loadTopBanners, but it calls bottomBanner.removeAllBanners() before setting the list,
     * and an empty list falls back to the logo image.
     */
    public final void loadBottomBanners() {
        try {
            // Clears the slider before the new list is set.
            bottomBanner.removeAllBanners();

            List<Banner> remoteBanners = new ArrayList<>();

            if (AppData.bottomBanners.size() > 0) {
                for (int ii = 0; ii < AppData.bottomBanners.size(); ii++) {
                    // Uses the same space-to-%20 rewrite as the top slider.
                    remoteBanners.add(new RemoteBanner(AppData.bottomBanners.get(ii).getImageUrl().replaceAll(" ", "%20")));
                }
            } else {
                remoteBanners.add(new DrawableBanner(R.drawable.logo));
            }

            bottomBanner.setBanners(remoteBanners);

            bottomBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });

        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * fetchPaymentKeys is the only caller. The isShowing guard means that tapping its tile again
     * while a request is pending does not show a second copy of the dialog.
     */
    public final void showProgress() {
        // show the progress dialog if it is not already visible
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Re-sends the stored mobile number and password to the login endpoint, together with device
     * id, app version and device type. The reply's status then decides what happens: SUCCESS
     * refreshes the notice and the recent list, LOGINOTP opens the OTP screen, and FAILED returns
     * to login. When offline, this method stops the refresh spinner itself, because no reply will
     * arrive to do it.
     */
    public final void fetchProfile() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_MOBILE, prefs.getMobile());
                params.put(AppConstants.KEY_PASSWORD, prefs.getPassword());

                params.put(AppConstants.KEY_DEVICE_ID, prefs.getDeviceId());
                params.put(AppConstants.KEY_APP_VERSION, prefs.getAppVersion());
                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                LoginManager.getInstance(getActivity()).postRequest(callback, prefs.getMobile(), prefs.getPassword(), true, AppConstants.URL_LOGIN, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
                swipeRefresh.setRefreshing(false);
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts only the retailer code and device type. The offers strip calls it immediately before
     * showOffersDialog, which does not wait for this reply.
     */
    public final void fetchCallbackDetails() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                CallbackApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_CALLBACK_DETAILS, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to end the session. Local state changes only when a "LOGOUT" reply arrives.
     * Offline, nothing local changes and the user stays logged in.
     */
    public void requestLogout() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                LogoutApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_LOGOUT, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a title-less dialog with a transparent window background. Its title and HTML body both
     * come from whatever prefs hold at the moment of the tap. A failure anywhere in the setup is
     * logged, and no dialog appears.
     */
    public final void showOffersDialog() {
        try {
            Dialog offersDialog = new Dialog(getActivity());
            offersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            offersDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            offersDialog.setContentView(R.layout.offers);

            TextView titleText = offersDialog.findViewById(R.id.title);
            titleText.setText(prefs.getOffersTitle());
            WebView offersHtml = offersDialog.findViewById(R.id.content);

            // An initial scale of 1 percent together with a wide viewport makes the WebView start
            // fully zoomed out, so wide HTML fits the dialog. The built-in zoom controls let the
            // user zoom back in.
            offersHtml.setInitialScale(1);
            offersHtml.getSettings().setUseWideViewPort(true);

            offersHtml.setScrollbarFadingEnabled(true);
            offersHtml.setVerticalScrollBarEnabled(true);
            offersHtml.setHorizontalScrollBarEnabled(true);
            offersHtml.getSettings().setBuiltInZoomControls(true);

            // With a null base URL, relative links and image paths in the HTML have nothing to
            // resolve against, so only absolute URLs inside it load.
            offersHtml.loadDataWithBaseURL(null, prefs.getOffersHtml(), "text/html", "utf-8", null);
            offersDialog.show();

        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * This is the pattern shared by all seven setup methods. Build the item list; hide the
     * section's tab if the list is empty; otherwise fill the grid and install a click listener
     * that maps the tapped item's id to a screen. The try/catch covers only this setup. The click
     * listener's body runs later, outside it.
     */
    public final void setupAddMoneyGrid() {
        try {
            List<ServiceItem> servicesList = getAddMoneyItems();

            if (servicesList.size() > 0) {
                // The list is built a second time for the adapter. Both builds read the same prefs
                // flags moments apart, so they produce the same items.
                activeAdapter = new ServiceAdapter(getActivity(), getAddMoneyItems(), "");
                addMoneyGrid.setAdapter(activeAdapter);

                addMoneyGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        // The position indexes a freshly built list, not the adapter's list, so it
                        // lines up with the tiles only while the flags read by getAddMoneyItems
                        // stay unchanged since setup. For example, if the first gateway item drops
                        // out after setup, tapping the first tile resolves to whatever item is now
                        // first.
                        int psaId = getAddMoneyItems().get(position).getId();
                        String title = getAddMoneyItems().get(position).getTitle();

                        // Ids 901 and 902 are started from the fragment with the right-to-left
                        // transition. Ids 903 to 905 are started through the host activity with
                        // the slide-right transition. Any other id does nothing.
                        if (psaId == 901) {

                            startActivity(new Intent(getActivity(), LoadMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (psaId == 902) {

                            startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);


                        } else if (psaId == 903) {
                            Intent upi = new Intent(getActivity(), UPIPayActivity.class);
                            getActivity().startActivity(upi);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (psaId == 904) {

                            Intent scan = new Intent(getActivity(), ScanPayActivity.class);
                            getActivity().startActivity(scan);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 905) {
                            Intent mrobo = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                            getActivity().startActivity(mrobo);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_addmoney).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupAepsGrid() {
        try {
            List<ServiceItem> servicesList = getAepsItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getAepsItems(), "");
                aepsGrid.setAdapter(activeAdapter);

                aepsGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        // Like the other grids, the tapped id is read from a freshly built AEPS
                        // list. That list depends on four flags, so the positions stay valid only
                        // while those flags are unchanged.
                        int psaId = getAepsItems().get(position).getId();
                        String title = getAepsItems().get(position).getTitle();

                        // Ids 1001 and 1005 both build an SDK configuration that carries the
                        // retailer code, then start the SDK's splash screen with it. Id 1005 also
                        // sets a direct launch with the AADHAR_PAY menu action.
                        if (psaId == 1001) {

                            AepsConfiguration aepsConfiguration = new AepsConfiguration.Builder()
                                    .doRootCheck(false)
                                    .doTestDeviceCheck(false)
                                    .doVersionCheck(false)
                                    .sslPinning(new SslPinningConfiguration(false, AppConstants.SSL_HOST, Collections.singletonList(AppConstants.SSL_PIN)))
                                    .retailerDetail(new RetailerDetail(prefs.getRetailerCode()))
                                    .build();

                            SplashActivity.Companion.start(getActivity(), aepsConfiguration);

                        } else if (psaId == 1002) {

                            getActivity().startActivity(new Intent(getActivity(), SettlementActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 1003) {

                            getActivity().startActivity(new Intent(getActivity(), EkoSettlementActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 1004) {

                            getActivity().startActivity(new Intent(getActivity(), AepsReportActivity.class));
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }
                        // This starts a second if-chain instead of continuing the first. Each id
                        // equals at most one constant, so at most one branch across the two chains
                        // runs per tap.
                        if (psaId == 1005) {

                            AepsConfiguration aepsConfiguration = new AepsConfiguration.Builder()
                                    .doRootCheck(false)
                                    .doTestDeviceCheck(false)
                                    .doVersionCheck(false)
                                    .sslPinning(new SslPinningConfiguration(false, AppConstants.SSL_HOST, Collections.singletonList(AppConstants.SSL_PIN)))
                                    .directLaunch(new DirectLaunch(true, MenuAction.AADHAR_PAY))
                                    .retailerDetail(new RetailerDetail(prefs.getRetailerCode()))
                                    .build();

                            SplashActivity.Companion.start(getActivity(), aepsConfiguration);

                        } else if (psaId == 1101) {

                            // Ids 1101 and 1103 open the same screens as the tiles with the same
                            // ids in the DMT grid.
                            Intent i = new Intent(getActivity(), MoneyIPayActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (psaId == 1103){
                            Intent i = new Intent(getActivity(), ClareMoneyActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_aeps).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupBillGrid() {
        try {
            List<ServiceItem> servicesList = getBillItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getBillItems(), "");
                billGrid.setAdapter(activeAdapter);

                billGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        // Every bill id opens OperatorsActivity. The cases differ only in the
                        // title string resource and the service-type constant placed in the
                        // extras.
                        int psaId = getBillItems().get(position).getId();
                        String title = getBillItems().get(position).getTitle();

                        if (psaId == 201) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_POSTPAID);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 202) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_LANDLINE);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 203) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_BROADBAND);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 204) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_ELECTRICITY);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 205) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_GAS);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 206) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_WATER);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 301) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_LOAN);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 303) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CREDIT_CARD);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        }

                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupDmtGrid() {
        try {
            List<ServiceItem> servicesList = getDmtItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getDmtItems(), "");
                dmtGrid.setAdapter(activeAdapter);

                dmtGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        int psaId = getDmtItems().get(position).getId();
                        String title = getDmtItems().get(position).getTitle();

                        // Ids 1101, 1102 and 1103 each open a different screen, all through the
                        // host activity with the slide-right transition.
                        if (psaId == 1101) {

                            Intent i = new Intent(getActivity(), MoneyIPayActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 1102) {
                            Intent i = new Intent(getActivity(), MoneyActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 1103){
                            Intent i = new Intent(getActivity(), ClareMoneyActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_dmt).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupPanelGrid() {
        try {
            List<ServiceItem> servicesList = getPanelItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getPanelItems(), "");
                panelGrid.setAdapter(activeAdapter);

                panelGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        int psaId = getPanelItems().get(position).getId();
                        String title = getPanelItems().get(position).getTitle();

                        // Ids 1701, 1702, 1706 and 1707 each open their own screen through the
                        // host activity. Ids 1703 to 1705 open the same user-list screen from the
                        // fragment, with the right-to-left transition, and differ only in the
                        // user-type extra: "MDealer", "Dealer" or "Vendor".
                        if (psaId == 1701) {

                            Intent i = new Intent(getActivity(), CreateUserActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 1702) {
                            Intent i = new Intent(getActivity(), CreditAndDebitActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 1703) {
                            Intent i = new Intent(getActivity(), UserListActivity.class);
                            i.putExtra(AppConstants.EXTRA_USER_TYPE, "MDealer");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (psaId == 1704) {
                            Intent i = new Intent(getActivity(), UserListActivity.class);
                            i.putExtra(AppConstants.EXTRA_USER_TYPE, "Dealer");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (psaId == 1705) {
                            Intent i = new Intent(getActivity(), UserListActivity.class);
                            i.putExtra(AppConstants.EXTRA_USER_TYPE, "Vendor");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (psaId == 1706) {
                            Intent i = new Intent(getActivity(), UserPaymentRequestActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (psaId == 1707) {
                            Intent i = new Intent(getActivity(), DownActivity.class);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupRechargeGrid() {
        try {
            List<ServiceItem> servicesList = getRechargeItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getRechargeItems(), "");
                rechargeGrid.setAdapter(activeAdapter);

                rechargeGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        int psaId = getRechargeItems().get(position).getId();
                        String title = getRechargeItems().get(position).getTitle();

                        // Id 100 takes its title from a constant. Ids 101, 102 and 103 pass the
                        // title of the tapped item as built by getRechargeItems, while ids 104 to
                        // 106 use string resources.
                        if (psaId == 100) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_CASHBACK);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CASHBACK);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 101) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, title);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_MOBILE_PREPAID);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 102) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, title);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_DTH);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 299) {
                            // The page URL is built by plain concatenation. With URL_BASE "B/",
                            // image path "img/", DYNAMIC_PATH "page" and URL_SUFFIX ".x", the
                            // extra is "B/img/page.x". No separators are added, so each part must
                            // carry its own slashes. DYNAMIC_PATH also serves as both the name and
                            // the title extra.
                            Intent i = new Intent(getActivity(), DyanmicActivity.class);

                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_WALLET);
                            i.putExtra(AppConstants.EXTRA_ID, "999");
                            i.putExtra(AppConstants.EXTRA_URL, AppConstants.URL_BASE + prefs.getImagePath() + AppConstants.DYNAMIC_PATH + AppConstants.URL_SUFFIX);
                            i.putExtra(AppConstants.EXTRA_NAME, AppConstants.DYNAMIC_PATH);
                            i.putExtra(AppConstants.EXTRA_TITLE, AppConstants.DYNAMIC_PATH);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 103) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, title);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_DATACARD);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        }
                        else if (psaId == 104) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_FASTAG);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        }

                        else if (psaId == 105) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CABLE_TV);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }
                        else if (psaId == 106) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_WALLET);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }
                        else if (psaId == 300) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            // The challan constant is used as both the title extra and the type
                            // extra.
                            i.putExtra(AppConstants.EXTRA_TITLE, AppConstants.SERVICE_CHALLAN);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CHALLAN);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }

                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();

            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public final void setupUtilityGrid() {
        try {
            List<ServiceItem> servicesList = getUtilityItems();

            if (servicesList.size() > 0) {
                activeAdapter = new ServiceAdapter(getActivity(), getUtilityItems(), "");
                utilityGrid.setAdapter(activeAdapter);

                utilityGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                        // The utility list starts with the always-present 296, and its flags
                        // decide whether 297 and 298 follow. Resolving a position therefore
                        // depends on those two flags staying unchanged since setup.
                        int psaId = getUtilityItems().get(position).getId();
                        String title = getUtilityItems().get(position).getTitle();

                        if (psaId == 296) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_UTILITIES);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 297) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_DTH_CONNECT);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 298) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_INSURANCE);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (psaId == 299) {
                            Intent i = new Intent(getActivity(), DyanmicActivity.class);

                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_WALLET);
                            i.putExtra(AppConstants.EXTRA_ID, "999");
                            i.putExtra(AppConstants.EXTRA_URL, AppConstants.URL_BASE + prefs.getImagePath() + AppConstants.DYNAMIC_PATH + AppConstants.URL_SUFFIX);
                            i.putExtra(AppConstants.EXTRA_NAME, AppConstants.DYNAMIC_PATH);
                            i.putExtra(AppConstants.EXTRA_TITLE, AppConstants.DYNAMIC_PATH);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 300) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, AppConstants.SERVICE_CHALLAN);
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CHALLAN);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (psaId == 301) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_LOAN);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 302) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CLUBS);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 303) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_CREDIT_CARD);

                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 304) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_EDUCATION);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 305) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_HEALTH_INSURANCE);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 306) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_HOSPITAL);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 307) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_HOUSING);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 308) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_LIFE_INSURANCE);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 309) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_LPG);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 310) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_MUNICIPAL);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 311) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_MUNICIPAL_TAX);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 312) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_MUTUAL_FUND);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 313) {

                            Intent i = new Intent(getActivity(), OperatorsActivity.class);

                            i.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            i.putExtra(AppConstants.EXTRA_TYPE, AppConstants.SERVICE_SUBSCRIPTION);


                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                        } else if (psaId == 1010) {

                            // Id 1010 does not open a screen directly. It requests payment keys,
                            // and a screen opens only if the "100" reply carries statuscode
                            // SUCCESS.
                            fetchPaymentKeys();

                        } else if (psaId == 1011) {

                            // Ids 1011 to 1014 open fixed web addresses with ACTION_VIEW, and the
                            // system chooses which installed app handles each one.
                            Intent youTubeIntent = new Intent(Intent.ACTION_VIEW);
                            youTubeIntent.setData(Uri.parse("https://video.example/channel/sample-channel"));
                            startActivity(youTubeIntent);

                        } else if (psaId == 1012) {

                            Intent tgIntent = new Intent(Intent.ACTION_VIEW);
                            tgIntent.setData(Uri.parse("https://chat.example/sample"));
                            startActivity(tgIntent);

                        } else if (psaId == 1013) {

                            Intent iIntent = new Intent(Intent.ACTION_VIEW);
                            iIntent.setData(Uri.parse("https://photos.example/sample"));
                            startActivity(iIntent);

                        } else if (psaId == 1014) {

                            Intent fbIntent = new Intent(Intent.ACTION_VIEW);
                            fbIntent.setData(Uri.parse("https://social.example/groups/sample"));
                            startActivity(fbIntent);

                        }

                    }
                });

            } else {
                rootView.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    /**
     * Sets the dialog message and shows the blocking progress dialog before posting. It relies on
     * onResponse to dismiss the dialog. When offline, the dialog is never shown and only the
     * offline message appears.
     */
    public final void fetchPaymentKeys() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {
                progressDialog.setMessage(getActivity().getString(R.string.please_wait));
                showProgress();
                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                PaymentKeyApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_PAYMENT_KEYS, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * This is the single entry point for every API reply in the class. It does not know which
     * request a reply belongs to and dispatches only on the status string, compared
     * case-sensitively. Any status without its own branch shows the generic server-error dialog.
     */
    @Override
    public void onResponse(String status, String message) {
        try {

            swipeRefresh.setRefreshing(false);
            // The progress dialog is dismissed on every reply, including replies to banner or list
            // requests that never showed it. In those cases the isShowing guard in hideProgress
            // makes the call a no-op.
            hideProgress();

            // Each reply creates a new adapter over AppData.lastTransactions and a new layout
            // manager, replacing the previous ones. The adapter holds that list itself, not a
            // copy.
            if (status.equals("LAST")) {
                lastTenAdapter = new LastTenAdapter(AppData.lastTransactions);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

                lastTenRecycler.setLayoutManager(mLayoutManager);
                lastTenRecycler.setAdapter(lastTenAdapter);

            } else if (status.equals("SUCCESS")) {

                // Repeats the notice logic from onCreateView, so a notice changed in prefs appears
                // without rebuilding the view.
                if (prefs.getNotice().length() > 1) {

                    rootView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
                    marqueeText.setText(Html.fromHtml(prefs.getNotice()));

                    marqueeText.setSingleLine(true);
                    marqueeText.setSelected(true);

                } else {
                    rootView.findViewById(R.id.notice).setVisibility(View.GONE);
                }

                // listener is the value DEFAULT_LISTENER held when onCreate ran, and may be null. It
                // is called with module "1" and type "2".
                if (listener != null) {
                    listener.onAction(prefs, null, "1", "2");
                }

                // Chains into the recent-transactions request. When online, a successful refresh
                // is followed by a "LAST" reply that rebuilds the list.
                fetchLastTen();

            } else if (status.equals("LOGINOTP")) {
                // redirect to the OTP verification screen
                Intent verifyOtp = new Intent(getActivity(), OTPActivity.class);
                // Finishing the host activity removes it from the back stack, so pressing back on
                // the OTP screen does not return here.
                startActivity(verifyOtp);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (status.equals("899")) {
                loadTopBanners();
            } else if (status.equals("900")) {
                loadBottomBanners();
            } else if (status.equals("CALL")) {
                // The success-style dialog uses the status text itself as its title and the server
                // message as its body.
                new MessageDialog(getActivity(), MessageDialog.TYPE_SUCCESS).setTitle(status).setMessage(message).show();
            } else if (status.equals("LOGOUT")) {

                // Overwrites the stored session with the logout constants. The fragment itself
                // stays on screen: leaving it is up to DEFAULT_LISTENER, and when that is null
                // only the toast appears.
                prefs.saveSession(AppConstants.LOGOUT_KEY, AppConstants.LOGOUT_VALUE, AppConstants.LOGOUT_VALUE);

                // This reads AppConstants.DEFAULT_LISTENER directly rather than the listener
                // field. A listener set after onCreate ran is still reached here.
                if (AppConstants.DEFAULT_LISTENER != null) {
                    AppConstants.DEFAULT_LISTENER.onAction(prefs, null, "", "logout");
                }

                // Concatenating "" with the message turns a null message into the text "null"
                // rather than failing.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("100")) {
                try {
                    // A message that is null, the text "null", empty or "[]" is still stored in
                    // lastResponse but is otherwise ignored. No toast is shown and no screen
                    // opens.
                    lastResponse = message;
                    if (lastResponse != null && !lastResponse.equals("null") && !lastResponse.equals("") && !lastResponse.equals("[]")) {
                        // statuscode chooses the branch, and status supplies the toast text when
                        // it is not SUCCESS. getString throws on a missing key, and the inner
                        // catch only prints the trace. For example, if partner_name is missing,
                        // the first nine fields have already been overwritten but no screen opens.
                        JSONObject validObj = new JSONObject(lastResponse);
                        String code = validObj.getString("statuscode");
                        String statusObj = validObj.getString("status");
                        if (code.equals("SUCCESS")) {
                            environment = validObj.getString("environment");
                            product = validObj.getString("product");
                            secretKeyTimestamp = validObj.getString("secret_key_timestamp");
                            secretKey = validObj.getString("secret_key");
                            developerKey = validObj.getString("developer_key");
                            initiatorId = validObj.getString("initiator_id");
                            callbackUrl = validObj.getString("callback_url");
                            userCode = validObj.getString("user_code");
                            initiatorLogoUrl = validObj.getString("initiator_logo_url");
                            partnerName = validObj.getString("partner_name");

                            // pass the received values to the EkoPay activity
                            Intent ekoPayIntent = new Intent(getActivity(), EkoPayActivity.class);
                            Bundle ekoPayBundle = new Bundle();
                            ekoPayBundle.putString("environment", environment);
                            ekoPayBundle.putString("product", product);
                            ekoPayBundle.putString("secret_key_timestamp", secretKeyTimestamp);
                            ekoPayBundle.putString("secret_key", secretKey);
                            ekoPayBundle.putString("developer_key", developerKey);
                            ekoPayBundle.putString("initiator_id", initiatorId);
                            ekoPayBundle.putString("callback_url", callbackUrl);
                            ekoPayBundle.putString("user_code", userCode);
                            ekoPayBundle.putString("initiator_logo_url", initiatorLogoUrl);
                            ekoPayBundle.putString("partner_name", partnerName);
                            ekoPayIntent.putExtras(ekoPayBundle);
                            startActivityForResult(ekoPayIntent, requestCode);

                        } else {
                            Toast.makeText(getActivity(), "" + statusObj, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (status.equals("101")) {
                // Both "101" and "ERROR" show the server's own message in the error dialog, unlike
                // the fallback branch, which shows a fixed string.
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(message).show();
            } else if (status.equals("FAILED")) {
                // A FAILED reply sends the user to the login screen and finishes the host
                // activity, so back does not return to the home screen.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (status.equals("ERROR")) {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(message).show();
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.server)).show();
            }

        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the add-money tiles in display order. First come up to three gateway items, each of
     * which needs add-money enabled and its gateway named in getPaymentGateways(). Then come the
     * two scan items, which are always added. With add-money off, for example, the list is just
     * 903 and 904. An empty list results only if an exception is thrown before those two are
     * added.
     */
    public List<ServiceItem> getAddMoneyItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            if (prefs.isAddMoneyEnabled().equals("true") && prefs.getPaymentGateways().contains("icici")) {
                modules.add(new ServiceItem(902, R.drawable.ic_rupees, getResources().getString(R.string.using_upi), "902"));
            }

            if (prefs.isAddMoneyEnabled().equals("true") && prefs.getPaymentGateways().contains("native")) {
                modules.add(new ServiceItem(901, R.drawable.ic_rupees, getResources().getString(R.string.ADD_MONEY), "901"));
            }

            if (prefs.isAddMoneyEnabled().equals("true") && prefs.getPaymentGateways().contains("mrobo")) {
                modules.add(new ServiceItem(905, R.drawable.ic_mobrob, getResources().getString(R.string.mob_robo), "905"));
            }

            modules.add(new ServiceItem(903, R.drawable.qr_code_pay, getResources().getString(R.string.Scan_UPI_ID), "903"));
            modules.add(new ServiceItem(904, R.drawable.qr_code_pay, getResources().getString(R.string.QR_SCAN_title), "904"));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * Handles the rows registered in onCreateView, keyed on view id. Paired ids (menu and up,
     * report and report2, and so on) share a case, so both copies of a row behave the same. The
     * annotation silences the lint warning about switching on resource ids.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.menu:
                case R.id.up:
                    // Expanding is all these rows do. The down and menu2 case below undoes it.
                    floatingMenu.expand();
                    break;
                case R.id.report:
                case R.id.report2:

                    Intent reportIntent = new Intent(getActivity(), ReportServicesActivity.class);
                    getActivity().startActivity(reportIntent);
                    break;
                case R.id.favourite:
                case R.id.favourite2:
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings:
                case R.id.settings2:
                    // Settings replaces this screen, because the host activity is finished after
                    // starting it. The report and account rows instead leave the home screen on
                    // the back stack.
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                case R.id.down:
                case R.id.menu2:
                    floatingMenu.collapse();
                    break;
                case R.id.search_trans:
                    Intent transIntent = new Intent(getActivity(), TransactionActivity.class);
                    requireActivity().startActivity(transIntent);
                    break;
                case R.id.recharge_comm:
                    Intent expIntent = new Intent(getActivity(), ExpandableSocialListViewActivity.class);
                    requireActivity().startActivity(expIntent);
                    break;
                case R.id.kyc:
                    // An approved status shows a success dialog rather than reopening the KYC
                    // screen. Any other status, including an empty one, opens the KYC screen.
                    if (prefs.getKycStatus().equals("APPROVED")) {
                        new MessageDialog(getActivity(), MessageDialog.TYPE_SUCCESS).setTitle(prefs.getKycStatus()).setMessage("KYC " + prefs.getKycStatus()).show();
                    } else {
                        Intent kycIntent = new Intent(getActivity(), KYCIPayActivity.class);
                        getActivity().startActivity(kycIntent);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    break;
                case R.id.payment_req:
                    Intent preqIntent = new Intent(getActivity(), PaymentRequestActivity.class);
                    requireActivity().startActivity(preqIntent);
                    break;
                case R.id.bank:
                    Intent bnkIntent = new Intent(getActivity(), BankDetailsActivity.class);
                    requireActivity().startActivity(bnkIntent);
                    break;
                case R.id.dth_tollfree:
                    Intent dthIntent = new Intent(getActivity(), DthTollfreeActivity.class);
                    requireActivity().startActivity(dthIntent);
                    break;
                case R.id.change_pass:
                    Intent cpIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                    requireActivity().startActivity(cpIntent);
                    break;
                case R.id.change_pin:
                    Intent cpaIntent = new Intent(getActivity(), ForgotMpinActivity.class);
                    requireActivity().startActivity(cpaIntent);
                    break;
                case R.id.contact_us:
                    Intent cuIntent = new Intent(getActivity(), ContactUsActivity.class);
                    requireActivity().startActivity(cuIntent);
                    break;
                case R.id.terms:
                    Intent cIntent = new Intent(getActivity(), PolicyActivity.class);
                    cIntent.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_term));
                    // Each policy row opens PolicyActivity with a title and prefs.getBaseUrl()
                    // followed by a fixed path that starts with a slash. A base of "h" gives
                    // "h/terms-conditions", while a base ending in "/" gives a double slash.
                    cIntent.putExtra(AppConstants.EXTRA_PAGE_URL, prefs.getBaseUrl() + "/terms-conditions");
                    getActivity().startActivity(cIntent);
                    break;
                case R.id.privacy_pol:
                    Intent cIntent2 = new Intent(getActivity(), PolicyActivity.class);
                    cIntent2.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_privacy_policy));
                    cIntent2.putExtra(AppConstants.EXTRA_PAGE_URL, prefs.getBaseUrl() + "/privacy-policy");
                    getActivity().startActivity(cIntent2);
                    break;
                case R.id.refund_pol:
                    Intent cIntent3 = new Intent(getActivity(), PolicyActivity.class);
                    cIntent3.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_refund_policy));
                    cIntent3.putExtra(AppConstants.EXTRA_PAGE_URL, prefs.getBaseUrl() + "/refund-policy");
                    getActivity().startActivity(cIntent3);
                    break;
                case R.id.pay_terms:
                    Intent cIntent4 = new Intent(getActivity(), PolicyActivity.class);
                    cIntent4.putExtra(AppConstants.EXTRA_TITLE, getActivity().getResources().getString(R.string.title_nav_payment_terms));
                    cIntent4.putExtra(AppConstants.EXTRA_PAGE_URL, prefs.getBaseUrl() + "/payment-terms");
                    getActivity().startActivity(cIntent4);
                    break;
                case R.id.logout:
                    // The menu is collapsed before the request is sent. Nothing local changes
                    // until the "LOGOUT" reply arrives, and offline nothing changes at all.
                    floatingMenu.collapse();
                    requestLogout();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Ids 1001 and 1005 depend on the same AEPS flag, so they always appear or disappear together.
     * Ids 1101 and 1103 take their labels from prefs rather than from string resources.
     */
    public List<ServiceItem> getAepsItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            if (prefs.isAepsEnabled().equals("true")) {
                modules.add(new ServiceItem(1001, R.drawable.ic_fingerprint_scan, getResources().getString(R.string.aeps_line), "1001"));
            }
            if (prefs.isAepsEnabled().equals("true")) {
                modules.add(new ServiceItem(1005, R.drawable.ic_fingerprint_scan, getResources().getString(R.string.aadharpay), "1005"));
            }
            if (prefs.isSettlementEnabled().equals("true")) {
                modules.add(new ServiceItem(1002, R.drawable.ic_aeps_set, getResources().getString(R.string.settlement), "1002"));
            }
            if (prefs.isMoneyEnabled().equals("true")) {
                modules.add(new ServiceItem(1101, R.drawable.ic_home_money, prefs.getMoneyTitle(), "1101"));
            }
            if (prefs.isClareMoneyEnabled().equals("true")) {
                modules.add(new ServiceItem(1103, R.drawable.ic_money_two, prefs.getClareMoneyTitle(), "1103"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * Each of the eight bill tiles has its own flag, compared against the literal "true". The
     * order here is the display order, and the ids match the cases in setupBillGrid.
     */
    public List<ServiceItem> getBillItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            if (prefs.isPostpaidEnabled().equals("true")) {
                modules.add(new ServiceItem(201, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "201"));
            }
            if (prefs.isLandlineEnabled().equals("true")) {
                modules.add(new ServiceItem(202, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "202"));
            }
            if (prefs.isBroadbandEnabled().equals("true")) {
                modules.add(new ServiceItem(203, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "203"));
            }
            if (prefs.isElectricityEnabled().equals("true")) {
                modules.add(new ServiceItem(204, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "204"));
            }
            if (prefs.isGasEnabled().equals("true")) {
                modules.add(new ServiceItem(205, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "205"));
            }
            if (prefs.isWaterEnabled().equals("true")) {
                modules.add(new ServiceItem(206, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "206"));
            }
            if (prefs.isLoanEnabled().equals("true")) {
                modules.add(new ServiceItem(301, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "301"));
            }
            if (prefs.isCreditCardEnabled().equals("true")) {
                modules.add(new ServiceItem(303, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "303"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * When both prefs and result are non-null, this re-runs the profile fetch. Otherwise, module
     * "log" triggers a logout request and any other module goes straight to the tracker check. The
     * prefs parameter shadows the field: the null check tests the caller's argument, while
     * fetchProfile reads the field. A null module throws at equals, and the catch then skips the
     * tracker step.
     */
    @Override
    public void onAction(SessionPrefs prefs, ResultPayload result, String module, String type) {
        try {

            if (prefs != null && result != null) {

                fetchProfile();

            } else {

                if (module.equals("log")) {
                    requestLogout();
                }
            }
            // initialize runs only while the shared tracker reports itself uninitialized. onCreate
            // uses the same guard, so whichever runs first sets it up.
            AppTracker appTracker = AppTracker.getInstance();
            if (!appTracker.isInitialized()) {
                appTracker.initialize(TrackerFactory.create(getActivity()));
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    public List<ServiceItem> getDmtItems() {
        return new ArrayList<>();
    }

    /**
     * Only results carrying the code used for the payment screen are handled; the parameter
     * shadows the field, hence this.requestCode. With RESULT_OK the result extra is logged in
     * debug builds. Every matching result ends in fetchProfile unless something earlier in the
     * block throws, such as reading an extra from a null data intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    if (AppConstants.DEBUG) {
                        Log.e(TAG, result.toString());
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (result != null) {
                            if (result.equalsIgnoreCase("")) {

                            }

                        }
                    }
                }
                fetchProfile();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * The second argument here is a raw resource that OffersAdapter hands to a
     * LottieAnimationView, not a drawable. Cashback (1) and refer (3) are always added, and
     * offers-today (2) depends on its flag, so the strip shows two or three cards.
     */
    public List<ServiceItem> getOfferItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            modules.add(new ServiceItem(1, R.raw.cashback, getResources().getString(R.string.offers_cashback), "1"));
            if (prefs.isOffersTodayEnabled().equals("true")) {
                modules.add(new ServiceItem(2, R.raw.gift, getResources().getString(R.string.offers_today), "2"));
            }
            modules.add(new ServiceItem(3, R.raw.referearn, getResources().getString(R.string.offers_Refer), "3"));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * Builds three role blocks with the same shape. Add-users (1701) and downline history (1707)
     * are always added, and the rest depend on flags. SDealer can get all seven ids, MDealer the
     * same set without 1703, and Dealer the set without 1703 and 1704. The blocks are separate
     * ifs, but a role string can equal at most one of them.
     */
    public List<ServiceItem> getPanelItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            if (prefs.getUserRole().equals("SDealer")) {

                modules.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                // The credit tile 1702 needs the dealer-credit flag. The second flag only chooses
                // its label, CR_DR or CR, not whether it appears.
                if (prefs.isDealerCreditEnabled().equals("true")) {
                    if (prefs.isCrDrEnabled().equals("true")) {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (prefs.isMDealerListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1703, R.drawable.team, getResources().getString(R.string.MDEALER_LIST), "1703"));
                }
                if (prefs.isDealerListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (prefs.isVendorListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (prefs.isUserPaymentRequestEnabled().equals("true")) {
                    modules.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                modules.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
            if (prefs.getUserRole().equals("MDealer")) {
                modules.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (prefs.isDealerCreditEnabled().equals("true")) {
                    if (prefs.isCrDrEnabled().equals("true")) {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (prefs.isDealerListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (prefs.isVendorListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (prefs.isUserPaymentRequestEnabled().equals("true")) {
                    modules.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                modules.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
            if (prefs.getUserRole().equals("Dealer")) {
                modules.add(new ServiceItem(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (prefs.isDealerCreditEnabled().equals("true")) {
                    if (prefs.isCrDrEnabled().equals("true")) {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        modules.add(new ServiceItem(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (prefs.isVendorListEnabled().equals("true")) {
                    modules.add(new ServiceItem(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (prefs.isUserPaymentRequestEnabled().equals("true")) {
                    modules.add(new ServiceItem(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                modules.add(new ServiceItem(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * Display order here is not id order: 100, 101, 102, 299, 104, 106, 103, 300. Ids 100 and 101
     * both depend on isCashbackEnabled. Ids 299 and 300 are always added, so the list is never
     * empty unless an exception is thrown first.
     */
    public List<ServiceItem> getRechargeItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            if (prefs.isCashbackEnabled().equals("true")) {
                modules.add(new ServiceItem(100, R.drawable.ic_roffer, getResources().getString(R.string.CashBack_HOME), "100"));
            }
            if (prefs.isCashbackEnabled().equals("true")) {
                modules.add(new ServiceItem(101, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "101"));
            }

            if (prefs.isDthEnabled().equals("true")) {
                modules.add(new ServiceItem(102, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "102"));
            }
            modules.add(new ServiceItem(299, R.drawable.play_store, AppConstants.TITLE_PLAY_STORE, "299"));
            if (prefs.isFastagEnabled().equals("true")) {
                modules.add(new ServiceItem(104, R.drawable.ic_fastag, getResources().getString(R.string.fastag_HOME), "104"));
            }
            if (prefs.isWalletEnabled().equals("true")) {
                modules.add(new ServiceItem(106, R.drawable.ic_wallet, getResources().getString(R.string.WALLET_HOME), "106"));
            }
            if (prefs.isDatacardEnabled().equals("true")) {
                modules.add(new ServiceItem(103, R.drawable.ic_datacard_icon, getResources().getString(R.string.DATACARD_HOME), "103"));
            }
            modules.add(new ServiceItem(300, R.drawable.ic_challan, AppConstants.TITLE_CHALLAN, "300"));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * Ids 296, 1010 and the four link tiles 1011 to 1014 are always added. Only 297 and 298 depend
     * on flags, so the list holds six to eight items.
     */
    public List<ServiceItem> getUtilityItems() {
        List<ServiceItem> modules = new ArrayList<>();
        try {
            modules.add(new ServiceItem(296, R.drawable.ic_utilities, getResources().getString(R.string.TITLE_UTILITIES_HOME), "296"));
            if (prefs.isDthConnEnabled().equals("true")) {
                modules.add(new ServiceItem(297, R.drawable.ic_dish_conn, getResources().getString(R.string.DTH_CONN_HOME), "297"));
            }
            if (prefs.isInsuranceEnabled().equals("true")) {
                modules.add(new ServiceItem(298, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "298"));
            }
            modules.add(new ServiceItem(1010, R.drawable.question, getResources().getString(R.string.Call_Me), "1010"));
            modules.add(new ServiceItem(1011, R.drawable.ic_youtube_round, getResources().getString(R.string.youtube), "1011"));
            modules.add(new ServiceItem(1012, R.drawable.ic_telegram_round, getResources().getString(R.string.telegram), "10102"));
            modules.add(new ServiceItem(1013, R.drawable.ic_instagram_round, getResources().getString(R.string.instagram), "1013"));
            modules.add(new ServiceItem(1014, R.drawable.ic_facebook_round, getResources().getString(R.string.facebook), "1014"));

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }

        return modules;
    }

    /**
     * onResponse draws the slider when a reply with status "899" arrives. When offline, a dialog
     * is shown and the slider stays empty.
     */
    public void fetchTopBanners() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                TopBannerApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_TOP_BANNERS, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Soft input mode is set before super.onCreate. onCreateView reads prefs from its first lines, so
     * onCreate must have run before it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        // Both objects are built from the host activity, so the fragment must be attached before
        // onCreate runs, which the fragment lifecycle guarantees.
        prefs = new SessionPrefs(getActivity());
        appConfig = new AppConfig(getActivity());

        callback = this;
        secondaryCallback = this;
        // The static field holds whichever instance ran onCreate last, and is replaced when a new
        // instance runs it; onDestroy clears it.
        AppConstants.HOME_LISTENER = this;
        listener = AppConstants.DEFAULT_LISTENER;

        // Because the dialog is not cancelable, the back key cannot dismiss it. Only hideProgress,
        // called at the start of onResponse, closes it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        AppTracker appTracker = AppTracker.getInstance();
        if (!appTracker.isInitialized()) {
            appTracker.initialize(TrackerFactory.create(getActivity()));
        }
    }

    /**
     * The identity check matters when a newer instance has already registered itself in
     * HOME_LISTENER. Destroying the older instance must not clear the newer one's registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppConstants.HOME_LISTENER == this) {
            AppConstants.HOME_LISTENER = null;
        }
    }

    /**
     * onResponse draws the slider when a reply with status "900" arrives. When offline, the
     * previous slides, if any, stay in place.
     */
    public void fetchBottomBanners() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                BottomBannerApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_BOTTOM_BANNERS, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
            e.printStackTrace();
        }
    }

    /**
     * Called at the start of every onResponse, so the dialog closes on the first reply of any
     * kind.
     */
    public final void hideProgress() {
        // dismiss the progress dialog if it is visible
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called from onCreateView and after each SUCCESS reply. onResponse attaches a fresh adapter
     * when the "LAST" reply arrives.
     */
    public final void fetchLastTen() {
        try {
            if (NetworkUtils.connectivity.isOnline(getActivity())) {

                Map<String, String> params = new HashMap<>();

                params.put(AppConstants.KEY_RETAILER_CODE, prefs.getRetailerCode());

                params.put(AppConstants.KEY_DEVICE_TYPE, AppConstants.VALUE_ANDROID);

                LastTenApi.getInstance(getActivity()).postRequest(callback, AppConstants.URL_LAST_TEN, params);
            } else {
                new MessageDialog(getActivity(), 3).setTitle(getString(R.string.oops)).setMessage(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.getInstance().setTag(TAG);
            ErrorLogger.getInstance().log(e);
        }
    }

    /*
     * last ten adapter.
     */
    public class LastTenAdapter extends RecyclerView.Adapter<LastTenAdapter.LastTenViewHolder> {

        /**
         * Holds the list passed in by onResponse itself, not a copy.
         */
        public List<TransactionItem> items;

        public LastTenAdapter(List<TransactionItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Picks one of five status branches: success, pending, failed, refunded or other. The
         * branches differ only in the status colour and whether the spinner shows, and each one
         * fills amount, name, status, provider name, icon and time the same way. An amount of 150
         * is shown as "150.0" because it goes through Double.toString. If the amount is text that
         * is not a number, the outer catch is reached partway through, and the recycled row keeps
         * its earlier values for the fields not yet set.
         */
        @Override
        public void onBindViewHolder(@NonNull final LastTenViewHolder lastTenHolder, final int position) {
            try {
                if (items.size() > 0) {
                    if (items != null) {
                        if (items.get(position).getStatus().equals(AppConstants.STATUS_SUCCESS)) {
                            lastTenHolder.loadingBar.setVisibility(View.GONE);
                            lastTenHolder.amountText.setText(Double.valueOf(items.get(position).getAmount()).toString());
                            lastTenHolder.nameText.setText(items.get(position).getName());
                            lastTenHolder.statusText.setText(items.get(position).getStatus());
                            lastTenHolder.statusText.setTextColor(Color.parseColor(AppConstants.COLOR_SUCCESS));
                            lastTenHolder.providerName.setText(items.get(position).getProvider());

                            // The icon URL is the base URL, then the image path, then the provider
                            // name, then URL_SUFFIX, with no encoding. For example, "h/", "p/",
                            // "Abc" and ".x" give "h/p/Abc.x". A provider name that contains
                            // spaces goes in unescaped.
                            String lastProvicerImageUrl = prefs.getBaseUrl() + prefs.getImagePath() + items.get(position).getProvider() + AppConstants.URL_SUFFIX;
                            ImageLoader.load(lastTenHolder.providerIcon, lastProvicerImageUrl, null);
                            try {
                                // NULL_DATE is shown as it stands, without parsing. A parse or
                                // format failure also falls back to the raw string, so a malformed
                                // date is shown as received rather than blanking the row.
                                if (!items.get(position).getDate().equals(AppConstants.NULL_DATE)) {
                                    Date date = DateUtils.parse(items.get(position).getDate());
                                    lastTenHolder.timeText.setText(DateUtils.format(date));
                                } else {
                                    lastTenHolder.timeText.setText(items.get(position).getDate());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                lastTenHolder.timeText.setText(items.get(position).getDate());
                                ErrorLogger.getInstance().log(e);
                            }
                        } else if (items.get(position).getStatus().equals(AppConstants.STATUS_PENDING)) {
                            // Pending is the only status that shows the loading spinner. Every
                            // other branch hides it, which also resets a recycled row that was
                            // previously bound as pending.
                            lastTenHolder.loadingBar.setVisibility(View.VISIBLE);
                            lastTenHolder.amountText.setText(Double.valueOf(items.get(position).getAmount()).toString());
                            lastTenHolder.nameText.setText(items.get(position).getName());
                            lastTenHolder.statusText.setText(items.get(position).getStatus());
                            lastTenHolder.statusText.setTextColor(Color.parseColor(AppConstants.COLOR_PENDING));
                            lastTenHolder.providerName.setText(items.get(position).getProvider());
                            String lastProvicerImageUrl = prefs.getBaseUrl() + prefs.getImagePath() + items.get(position).getProvider() + AppConstants.URL_SUFFIX;
                            ImageLoader.load(lastTenHolder.providerIcon, lastProvicerImageUrl, null);
                            try {
                                if (!items.get(position).getDate().equals(AppConstants.NULL_DATE)) {
                                    Date date = DateUtils.parse(items.get(position).getDate());
                                    lastTenHolder.timeText.setText(DateUtils.format(date));
                                } else {
                                    lastTenHolder.timeText.setText(items.get(position).getDate());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                lastTenHolder.timeText.setText(items.get(position).getDate());
                                ErrorLogger.getInstance().log(e);
                            }
                        } else if (items.get(position).getStatus().equals(AppConstants.STATUS_FAILED)) {
                            lastTenHolder.loadingBar.setVisibility(View.GONE);
                            lastTenHolder.nameText.setText(items.get(position).getName());
                            lastTenHolder.amountText.setText(Double.valueOf(items.get(position).getAmount()).toString());
                            lastTenHolder.statusText.setText(items.get(position).getStatus());
                            lastTenHolder.statusText.setTextColor(Color.parseColor(AppConstants.COLOR_FAILED));
                            lastTenHolder.providerName.setText(items.get(position).getProvider());
                            String lastProvicerImageUrl = prefs.getBaseUrl() + prefs.getImagePath() + items.get(position).getProvider() + AppConstants.URL_SUFFIX;
                            ImageLoader.load(lastTenHolder.providerIcon, lastProvicerImageUrl, null);
                            try {
                                if (!items.get(position).getDate().equals(AppConstants.NULL_DATE)) {
                                    Date date = DateUtils.parse(items.get(position).getDate());
                                    lastTenHolder.timeText.setText(DateUtils.format(date));
                                } else {
                                    lastTenHolder.timeText.setText(items.get(position).getDate());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                lastTenHolder.timeText.setText(items.get(position).getDate());
                                ErrorLogger.getInstance().log(e);
                            }
                        } else if (items.get(position).getStatus().equals(AppConstants.STATUS_REFUNDED)) {
                            lastTenHolder.loadingBar.setVisibility(View.GONE);
                            lastTenHolder.nameText.setText(items.get(position).getName());
                            lastTenHolder.amountText.setText(Double.valueOf(items.get(position).getAmount()).toString());
                            lastTenHolder.statusText.setText(items.get(position).getStatus());
                            lastTenHolder.statusText.setTextColor(Color.parseColor(AppConstants.COLOR_REFUNDED));
                            lastTenHolder.providerName.setText(items.get(position).getProvider());
                            String lastProvicerImageUrl = prefs.getBaseUrl() + prefs.getImagePath() + items.get(position).getProvider() + AppConstants.URL_SUFFIX;
                            ImageLoader.load(lastTenHolder.providerIcon, lastProvicerImageUrl, null);
                            try {
                                if (!items.get(position).getDate().equals(AppConstants.NULL_DATE)) {
                                    Date date = DateUtils.parse(items.get(position).getDate());
                                    lastTenHolder.timeText.setText(DateUtils.format(date));
                                } else {
                                    lastTenHolder.timeText.setText(items.get(position).getDate());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                lastTenHolder.timeText.setText(items.get(position).getDate());
                                ErrorLogger.getInstance().log(e);
                            }
                        } else {
                            // Any status that matches none of the four constants (the comparison
                            // is case-sensitive) is shown in black with no spinner.
                            lastTenHolder.loadingBar.setVisibility(View.GONE);
                            lastTenHolder.amountText.setText(Double.valueOf(items.get(position).getAmount()).toString());
                            lastTenHolder.nameText.setText(items.get(position).getName());
                            lastTenHolder.statusText.setText(items.get(position).getStatus());
                            lastTenHolder.statusText.setTextColor(Color.BLACK);
                            lastTenHolder.providerName.setText(items.get(position).getProvider());
                            String lastProvicerImageUrl = prefs.getBaseUrl() + prefs.getImagePath() + items.get(position).getProvider() + AppConstants.URL_SUFFIX;
                            ImageLoader.load(lastTenHolder.providerIcon, lastProvicerImageUrl, null);
                            try {
                                if (!items.get(position).getDate().equals(AppConstants.NULL_DATE)) {
                                    Date date = DateUtils.parse(items.get(position).getDate());
                                    lastTenHolder.timeText.setText(DateUtils.format(date));
                                } else {
                                    lastTenHolder.timeText.setText(items.get(position).getDate());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                lastTenHolder.timeText.setText(items.get(position).getDate());
                                ErrorLogger.getInstance().log(e);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.getInstance().log(e);
            }
        }

        @NonNull
        @Override
        public LastTenViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // attachToRoot must be false because RecyclerView adds the item view itself and
            // rejects a view that already has a parent.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hori_view_last, parent, false);

            return new LastTenViewHolder(itemView);
        }

        public class LastTenViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, amountText, statusText, providerName, timeText;
            public ImageView providerIcon;
            public ProgressBar loadingBar;

            /**
             * Each view is looked up once per holder, so binding a recycled row does no further
             * findViewById calls.
             */
            public LastTenViewHolder(final View view) {
                super(view);
                loadingBar = view.findViewById(R.id.loading);
                nameText = view.findViewById(R.id.mn);
                amountText = view.findViewById(R.id.amt);
                statusText = view.findViewById(R.id.status_first);
                providerIcon = view.findViewById(R.id.provider_icon);
                providerName = view.findViewById(R.id.provider);
                timeText = view.findViewById(R.id.time);
            }
        }

    }

    /*
     * offers adapter
     * */

    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersViewHolder> {

        public List<ServiceItem> items;

        public OffersAdapter(List<ServiceItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final OffersViewHolder offersHolder, final int position) {
            try {
                if (items.size() > 0) {
                    // setAnimation with a raw resource id loads that animation into the card. The
                    // title comes from the list built by getOfferItems.
                    offersHolder.animationView.setAnimation(items.get(position).getAnimationRes());
                    offersHolder.titleText.setText(items.get(position).getTitle());
                    offersHolder.actionLayout.setTag(position);


                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.getInstance().log(e);
            }
        }

        @NonNull
        @Override
        public OffersViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hori_view_offers, parent, false);

            return new OffersViewHolder(itemView);
        }

        public class OffersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView titleText;
            public LottieAnimationView animationView;
            public LinearLayout actionLayout;

            /**
             * Only the view with id ok gets the click listener, so taps elsewhere on the card are
             * not handled here.
             */
            public OffersViewHolder(final View view) {
                super(view);
                animationView = view.findViewById(R.id.offers_image);
                titleText = view.findViewById(R.id.offers_text);

                actionLayout = view.findViewById(R.id.ok);

                view.findViewById(R.id.ok).setOnClickListener(this);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                try {

                    if (v.getId() == R.id.ok) {

                        // Dispatches on the offer's id rather than its position, so hiding
                        // offers-today (2) does not shift the refer card's action.
                        // getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or rebound; items.get then throws, and the tap ends in the
                        // catch.
                        if (items.get(getAdapterPosition()).getId() == 1) {

                            // cash back
                            startActivity(new Intent(getActivity(), CashBackActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (items.get(getAdapterPosition()).getId() == 2) {
                            // show offers in dialog box
                            fetchCallbackDetails();
                            showOffersDialog();
                        } else if (items.get(getAdapterPosition()).getId() == 3) {
                            // The shared text is the prefs share text, a newline, and then a link
                            // built from the share constants and the user's share link. The image
                            // is the refer drawable, decoded through the content resolver from an
                            // android.resource URI. Its file name is the current time in
                            // milliseconds, an underscore and the app name, which keeps names from
                            // repeated shares distinct.
                            String shortUrl = AppConstants.SHARE_BASE_URL + AppConstants.SHARE_REF_PARAM + prefs.getShareLink() + "&apn=com.example.wallet";
                            Uri path = Uri.parse("android.resource://com.example.wallet/" + R.drawable.refer_share);
                            Bitmap myBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), path);
                            ShareHelper.share(getActivity(), myBitmap, System.currentTimeMillis() + "_" + getActivity().getResources().getString(R.string.app_name), getResources().getString(R.string.offers_Refer), prefs.getShareText() + "\n" + shortUrl, true);
                        } else if (items.get(getAdapterPosition()).getId() == 4) {
                            Toast.makeText(getActivity(), requireActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.getInstance().setTag(TAG);
                    ErrorLogger.getInstance().log(e);
                    e.printStackTrace();
                }
            }



        }

    }
}
