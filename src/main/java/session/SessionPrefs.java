/*
 * Keeps the session as string entries in one private SharedPreferences file. saveLogin,
 * saveSession, saveNotices and saveOffers write keys with apply(), and the readers go through get,
 * each getter naming one key. Writers and readers must agree on key spellings: a key renamed on
 * one side only reads back as the empty default. The two title getters return constants, and
 * getDeviceId and getAppVersion ask the platform instead of the file.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.List;

import model.Notice;

/**
 * The signed-in user's session and flags, kept in SharedPreferences. Every getter gives a String,
 * "" when nothing is stored.
 */
public class SessionPrefs {

    /**
     * File name given to getSharedPreferences; every SessionPrefs built on the same application
     * shares this file, so a new instance reads what another one wrote, as LoginTest relies on.
     */
    public static final String PREFS_NAME = "session";
    /**
     * Returned by getMoneyTitle as a fixed constant; it is never written to or read from the file.
     */
    public static final String MONEY_TITLE = "Money Transfer";
    /**
     * Returned by getClareMoneyTitle, likewise fixed and not stored.
     */
    public static final String CLARE_MONEY_TITLE = "Money Transfer 2";
    /**
     * Kept for getDeviceId and getAppVersion, which need the content resolver and the package
     * manager.
     */
    public Context context;
    public SharedPreferences prefs;

    public SessionPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a login reply, in LoginManager's order; only the values that the getters read are kept.
     */
    public void saveLogin(Context context, String loginStatus, String mobile, String password, String balance,
                          String lastlogin, String lastactivity, String email, String showAd, String addUnitId,
                          String apiToken, String greeting, String firstName, String lastName, String outletName,
                          String enableMobile, String enablePostpaid, String enableDth, String enableDatacard,
                          String enableElectricity, String enableGas, String enableBroadband, String enableInsurance,
                          String enableMoneyTransferImps, String enableDthConnection, String enableBusBooking,
                          String enableLandline, String enableWaterBill, String enableTrafficChallan,
                          String enableWalletRecharge, String dob, String role, String lastRechargeProvider,
                          String lastRechargeMn, String lastRechargeAmt, String lastRechargeTimestamp,
                          String lastRechargeStatus, String allowAddBalance, String allowReverseBalance,
                          String allowRequestPayment, String allowUpdatePaymentRequests, String showBackground,
                          String backgroundImagePath, String enableClareImps, String separateDmrBalance,
                          String dmrBalance, String iconPath, String enableMembers, String aadhaarNumber,
                          String pancard, String gstin, String isAadharVerified, String isPancardVerified,
                          String isGstinVerified, String aadhaarFilePath, String pancardFilePath,
                          String validateAadharAndPan, String changePinEnabled, String showCustomerMobileInElectricity,
                          String enableTranservedmr, String downlineMasterDistPackage,
                          String downlineDistributorPackage, String downlineRetailerPackage, String allowCreateVendor,
                          String allowCreateDealer, String allowCreateMDealer, String allowCreateSDealer,
                          String enableInstantPayDmr, String enableEkoImps, String kycAadhaarNumber, String kycPancard,
                          String kycAadhaarFilePath, String kycAadhaarFile2Path, String kycPancardFilePath,
                          String kycProfilePicturePath, String kycShopPicturePath, String enableKyc, String kycStatus,
                          String kycRemark, String enableMplan, String saleTarget, String totalSales,
                          String remainingTarget, String totalSuccess, String totalFailed, String totalPending,
                          String totalRefund, String pgMinAmt, String pgMaxAmt, String enablePg, String enableAeps,
                          String enableAepsSettlement, String enableEkoSettlement, String enablePgMain,
                          String enablePgDmr, String razorpayKey, String razorpayKeyDmr, String enableUpiNative,
                          String enableScanToPay, String showQrCode, String pgUpiNativeMinAmt,
                          String pgUpiNativeMaxAmt, String enableloan, String enablefastag, String enablecabletv,
                          String enableclubsandassociations, String enablecreditcard, String enableeducationfees,
                          String enablehealthinsurance, String enablehospital, String enablehousingsociety,
                          String enablelifeinsurance, String enablelpggas, String enablemunicipalservices,
                          String enablemunicipaltaxes, String enablemutualfund, String enablesubscriptionfees,
                          String enablepancardapplication, String enablejiophonebooking, String utiUsername,
                          String utiPassword, String pancardBookingOpcode, String pancardBookingAmount,
                          String jioPhoneBookingOpcode, String jioPhoneBookingAmount, String enableRazorpayUpiIntent,
                          String upiNativeApi, String bulkPayToken, String filesDomain, String fingpayMerchantLoginPin,
                          String enableIpayAeps, String enableFingpayAeps, String enableVoiceNotification,
                          String referralCode, String referralMessage) {
        // All puts share one editor, and apply() commits them together in memory before writing to
        // disk in the background, so a getter called right after sees the new values. A null
        // argument passed to putString removes that key, so its getter then returns "". Parameters
        // with no put here, such as balance or dob, are dropped, and the apiToken value lands
        // under the apitoken key that getRetailerCode reads.
        prefs.edit()
                .putString("loginstatus", loginStatus)
                .putString("mobile", mobile)
                .putString("password", password)
                .putString("apitoken", apiToken)
                .putString("role", role)
                .putString("enablemobile", enableMobile)
                .putString("enablepostpaid", enablePostpaid)
                .putString("enabledth", enableDth)
                .putString("enabledatacard", enableDatacard)
                .putString("enableelectricity", enableElectricity)
                .putString("enablegas", enableGas)
                .putString("enablebroadband", enableBroadband)
                .putString("enableinsurance", enableInsurance)
                .putString("enabledthconnection", enableDthConnection)
                .putString("enablelandline", enableLandline)
                .putString("enablewaterbill", enableWaterBill)
                .putString("enablewalletrecharge", enableWalletRecharge)
                .putString("enableloan", enableloan)
                .putString("enablefastag", enablefastag)
                .putString("enablecreditcard", enablecreditcard)
                .putString("showad", showAd)
                .putString("allowaddbalance", allowAddBalance)
                .putString("allowreversebalance", allowReverseBalance)
                .putString("allowrequestpayment", allowRequestPayment)
                .putString("allowupdatepaymentrequests", allowUpdatePaymentRequests)
                .putString("allowcreatevendor", allowCreateVendor)
                .putString("allowcreatedealer", allowCreateDealer)
                .putString("allowcreatemdealer", allowCreateMDealer)
                .putString("enableinstantpaydmr", enableInstantPayDmr)
                .putString("enableclareimps", enableClareImps)
                .putString("enableaeps", enableAeps)
                .putString("enableaepssettlement", enableAepsSettlement)
                .putString("enablepg", enablePg)
                .putString("upinativeapi", upiNativeApi)
                .putString("enablekyc", enableKyc)
                .putString("kycstatus", kycStatus)
                .putString("iconpath", iconPath)
                .putString("filesdomain", filesDomain)
                .putString("referralcode", referralCode)
                .putString("referralmessage", referralMessage)
                .putString("changepin", changePinEnabled)
                .apply();
    }

    /**
     * Overwrites only loginstatus, apitoken and password, leaving flags from an earlier saveLogin
     * in place. For example, saveSession("logout", "0", p) makes getSessionState return "logout"
     * and getRetailerCode return "0".
     */
    public void saveSession(String state, String retailerCode, String password) {
        prefs.edit().putString("loginstatus", state).putString("apitoken", retailerCode).putString("password", password).apply();
    }

    /**
     * Replaces any earlier notice text with all messages joined into one string; an empty list
     * stores "", which reads back the same as nothing stored.
     */
    public void saveNotices(List<Notice> notices) {
        StringBuilder text = new StringBuilder();
        for (Notice notice : notices) {
            // A space is added only once text is non-empty, so messages "A." and "B." become "A.
            // B." with no leading space; a null message is appended as the four letters null.
            text.append(text.length() > 0 ? " " : "").append(notice.getMessage());
        }
        prefs.edit().putString("notice", text.toString()).apply();
    }

    /**
     * Title and HTML go under separate keys, read back by getOffersTitle and getOffersHtml.
     */
    public void saveOffers(String title, String html) {
        prefs.edit().putString("offerstitle", title).putString("offershtml", html).apply();
    }

    /**
     * Single read path for every stored value; a missing key gives "" instead of null, so callers
     * can compare with equals without a null check.
     */
    public String get(String key) {
        return prefs.getString(key, "");
    }

    /**
     * The stored state text, for example "login" after a successful login or "logout" after the
     * OTP branch.
     */
    public String getSessionState() {
        return get("loginstatus");
    }

    public String getMobile() {
        return get("mobile");
    }

    public String getPassword() {
        return get("password");
    }

    /**
     * Reads the apitoken key; saveSession's retailerCode argument writes the same key.
     */
    public String getRetailerCode() {
        return get("apitoken");
    }

    public String getUserRole() {
        return get("role");
    }

    /**
     * Reads the enablemobile flag. The flags are strings such as "true", not booleans, so callers
     * compare text.
     */
    public String isCashbackEnabled() {
        return get("enablemobile");
    }

    public String isPostpaidEnabled() {
        return get("enablepostpaid");
    }

    public String isDthEnabled() {
        return get("enabledth");
    }

    public String isDatacardEnabled() {
        return get("enabledatacard");
    }

    public String isElectricityEnabled() {
        return get("enableelectricity");
    }

    public String isGasEnabled() {
        return get("enablegas");
    }

    public String isBroadbandEnabled() {
        return get("enablebroadband");
    }

    public String isInsuranceEnabled() {
        return get("enableinsurance");
    }

    public String isDthConnEnabled() {
        return get("enabledthconnection");
    }

    public String isLandlineEnabled() {
        return get("enablelandline");
    }

    public String isWaterEnabled() {
        return get("enablewaterbill");
    }

    public String isWalletEnabled() {
        return get("enablewalletrecharge");
    }

    public String isLoanEnabled() {
        return get("enableloan");
    }

    public String isFastagEnabled() {
        return get("enablefastag");
    }

    public String isCreditCardEnabled() {
        return get("enablecreditcard");
    }

    /**
     * Reads the showad flag filled from saveLogin's showAd argument.
     */
    public String isOffersTodayEnabled() {
        return get("showad");
    }

    /**
     * Reads allowaddbalance.
     */
    public String isDealerCreditEnabled() {
        return get("allowaddbalance");
    }

    /**
     * Reads allowreversebalance.
     */
    public String isCrDrEnabled() {
        return get("allowreversebalance");
    }

    public String getPaymentRequestEnabled() {
        return get("allowrequestpayment");
    }

    public String isUserPaymentRequestEnabled() {
        return get("allowupdatepaymentrequests");
    }

    public String isVendorListEnabled() {
        return get("allowcreatevendor");
    }

    public String isDealerListEnabled() {
        return get("allowcreatedealer");
    }

    public String isMDealerListEnabled() {
        return get("allowcreatemdealer");
    }

    /**
     * Reads enableinstantpaydmr, the flag behind the MONEY_TITLE entry.
     */
    public String isMoneyEnabled() {
        return get("enableinstantpaydmr");
    }

    /**
     * Reads enableclareimps, the flag behind the CLARE_MONEY_TITLE entry.
     */
    public String isClareMoneyEnabled() {
        return get("enableclareimps");
    }

    public String isAepsEnabled() {
        return get("enableaeps");
    }

    public String isSettlementEnabled() {
        return get("enableaepssettlement");
    }

    /**
     * Reads enablepg.
     */
    public String isAddMoneyEnabled() {
        return get("enablepg");
    }

    /**
     * Reads upinativeapi, which holds a comma-separated list such as "icici,native,mrobo";
     * splitting it is left to callers.
     */
    public String getPaymentGateways() {
        return get("upinativeapi");
    }

    public String getKycEnabled() {
        return get("enablekyc");
    }

    public String getKycStatus() {
        return get("kycstatus");
    }

    /**
     * Reads iconpath.
     */
    public String getImagePath() {
        return get("iconpath");
    }

    /**
     * Reads filesdomain.
     */
    public String getBaseUrl() {
        return get("filesdomain");
    }

    /**
     * Reads referralcode; the matching text is under referralmessage.
     */
    public String getShareLink() {
        return get("referralcode");
    }

    public String getShareText() {
        return get("referralmessage");
    }

    /**
     * Reads the changepin key, which saveLogin fills from changePinEnabled.
     */
    public String getChangePinEnabled() {
        return get("changepin");
    }

    public String getNotice() {
        return get("notice");
    }

    public String getOffersTitle() {
        return get("offerstitle");
    }

    public String getOffersHtml() {
        return get("offershtml");
    }

    public String getMoneyTitle() {
        return MONEY_TITLE;
    }

    public String getClareMoneyTitle() {
        return CLARE_MONEY_TITLE;
    }

    /**
     * Asks the platform for ANDROID_ID instead of the file; a null answer becomes "" so this
     * getter keeps the empty-string convention of the stored ones.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Reads this package's versionName from the package manager; if the package lookup throws
     * NameNotFoundException, "" is returned instead.
     */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
