/*
 * Sends a login-style POST through a shared Volley queue, then turns the server's JSON reply into
 * saved session data and a callback to the screen that asked. One LoginManager, obtained from
 * getInstance, is both the success and the error listener for its own requests. So postRequest
 * must first store the callback, mobile, password and login state on the instance, and onResponse
 * or onErrorResponse read them later. onResponse reads a long flat list of string fields, an
 * optional kyc object, a notices array and an optional lastrecharge object. It hands them to
 * SessionPrefs and reports a status code to the callback. onErrorResponse maps HTTP status codes
 * to fixed messages.
 */
package app.auth;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import listeners.ApiCallback;
import config.AppConstants;
import data.AppData;
import model.Notice;
import logging.ErrorLogger;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.SessionPrefs;

/**
 * Because the class implements both Volley listener interfaces, each StringParamsRequest built in
 * postRequest delivers its outcome back into this same object. Every in-flight request therefore
 * shares the fields below, and a reply is always interpreted with whatever view, mobile and
 * password the most recent postRequest call stored.
 */
public class LoginManager implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "LoginManager";
    /**
     * Holds the single instance created by getInstance; it stays null until that method runs the
     * first time.
     */
    public static LoginManager instance;
    public Context context;
    public String mobile;
    public String password;
    /**
     * Taken from RequestQueueProvider in the constructor, so every request from this class goes
     * through the one queue that provider returns for the context.
     */
    public RequestQueue requestQueue;
    /**
     * Receives every outcome as a pair of strings: a code ("SUCCESS", "LOGINOTP", "FAILED",
     * "ERROR" or "ELSE") and a message. It is null until postRequest runs, so the listener methods
     * depend on postRequest having been called first.
     */
    public ApiCallback view;
    /**
     * Static and assigned only inside getInstance. An object built directly with the constructor
     * leaves it null, and both saveLogin calls in onResponse would then fail.
     */
    public static SessionPrefs database;
    /**
     * Passed as the first value to saveLogin on the SUCCESS path. postRequest sets it to "login"
     * or "logout" from its loggedIn flag.
     */
    public String loginStatus = "logout";
    public boolean loggedIn = false;
    /**
     * Prefixed to every error log entry so a failure can be tied to the request that caused it. It
     * keeps "blank" until the first postRequest.
     */
    public String lastRequest = "blank";
    /**
     * Replaced by a fresh list at the start of every onResponse call, so notices from an earlier
     * reply never carry over into a later one.
     */
    public List<Notice> notices;

    public LoginManager(Context context) {
        this.context = context;
        // Asks the provider for its queue once at construction; later requests reuse it without
        // looking it up again.
        this.requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Returns the one shared LoginManager, creating it and the SessionPrefs store on the first
     * call. Both are built from the application context, so the long-lived singleton holds that
     * context rather than the caller's, for example an Activity. Later calls ignore their context
     * argument and return the existing object.
     */
    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context.getApplicationContext());
            // The session store is created only here, together with the instance, so the two
            // always come into being at the same time.
            database = new SessionPrefs(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // A failure with no HTTP response attached, such as a timeout or a lost connection,
            // has a null networkResponse. That case falls to the else branch and gets the default
            // message.
            if (error.networkResponse != null && error.networkResponse.data != null) {

                // Only 404, 500, 503 and 504 get their own messages. Any other status, for example
                // 401 or 502, gets DEFAULT_ERROR_MESSAGE.
                if (error.networkResponse.statusCode == 404) {
                    view.onResponse("ERROR", AppConstants.NOT_FOUND_MESSAGE);
                } else if (error.networkResponse.statusCode == 500) {
                    view.onResponse("ERROR", AppConstants.SERVER_ERROR_MESSAGE);
                } else if (error.networkResponse.statusCode == 503) {
                    view.onResponse("ERROR", AppConstants.SERVICE_UNAVAILABLE_MESSAGE);
                } else if (error.networkResponse.statusCode == 504) {
                    view.onResponse("ERROR", AppConstants.GATEWAY_TIMEOUT_MESSAGE);
                } else {
                    view.onResponse("ERROR", AppConstants.DEFAULT_ERROR_MESSAGE);
                }

                // The raw error message reaches Logcat only when the DEBUG constant is true; the
                // callback is sent either way.
                if (AppConstants.DEBUG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // Reached when Volley gives no response body, so there is no status code to match.
                view.onResponse("ERROR", AppConstants.DEFAULT_ERROR_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.onResponse("ERROR", AppConstants.DEFAULT_ERROR_MESSAGE);
        }
        // Runs after every branch. The logged text joins lastRequest and the Volley error, e.g.
        // "<path> com.android.volley.TimeoutError".
        ErrorLogger.getInstance().log(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Every value is kept as a string, just as getString returns it. Numeric amounts and
            // boolean-like flags are passed to SessionPrefs as text, such as "true" or "100.50".
            String balance = "", dmrBalance = "", lastlogin = "", lastactivity = "", email = "", showAd = "", addUnitId = "";
            // A new list is allocated before parsing. The same list object is later assigned to
            // AppData.notices, so each successful save shares it with the app-wide data holder.
            notices = new ArrayList<>();
            String enableElectricity = "", statuscode = "", status = "", enableWalletRecharge = "", enableInsurance = "",
                    enableMoneyTransferImps = "", enableDthConnection = "", enableBusBooking = "", enableLandline = "",
                    enableWaterBill = "", enableTrafficChallan = "", enablePostpaid = "";
            String enableMobile = "", enableDth = "", enableGas = "", enableBroadband = "";
            // lastRechargeAmt starts at "0.0" and lastRechargeTimestamp at "null", while the other
            // last-recharge fields start empty. These defaults are what gets saved when the server
            // sends lastrecharge as JSON null.
            String enableDatacard = "", dob = "", role = "", lastRechargeProvider = "", lastRechargeMn = "", lastRechargeAmt = "0.0",
                    lastRechargeTimestamp = "null", lastRechargeStatus = "";
            String allowAddBalance = "";
            String allowReverseBalance = "";
            String allowRequestPayment = "";
            String allowUpdatePaymentRequests = "";
            String showBackground = "";
            String backgroundImagePath = "";
            String enableClareImps = "";
            String separateDmrBalance = "";
            String iconPath = "";
            String enableMembers = "";
            String aadhaarNumber = "";
            String pancard = "";
            String gstin = "";
            String isAadharVerified = "";
            String isPancardVerified = "";
            String isGstinVerified = "";
            String aadhaarFilePath = "";
            String pancardFilePath = "";
            String validateAadharAndPan = "";
            String showCustomerMobileInElectricity = "";
            String enableTranservedmr = "";
            String downlineMasterDistPackage = "";
            String downlineDistributorPackage = "";
            String downlineRetailerPackage = "";
            String allowCreateVendor = "";
            String allowCreateDealer = "";
            String allowCreateMDealer = "";
            String allowCreateSDealer = "";
            String enableInstantPayDmr = "";
            String enableEkoImps = "";

            String kycAadhaarNumber = "";
            String kycPancard = "";
            String kycAadhaarFilePath = "";
            String kycAadhaarFile2Path = "";
            String kycPancardFilePath = "";
            String kycProfilePicturePath = "";
            String kycShopPicturePath = "";

            String enableKyc = "";
            String kycStatus = "";
            String kycRemark = "";
            String enableMplan = "";
            String saleTarget = "";
            String totalSales = "";
            String remainingTarget = "";
            String totalSuccess = "";
            String totalFailed = "";
            String totalPending = "";
            String totalRefund = "";
            String pgMinAmt = "";
            String pgMaxAmt = "";
            String enablePg = "";
            String enableAeps = "";
            String enableAepsSettlement = "";
            String enableEkoSettlement = "";
            String enablePgMain = "";
            String enablePgDmr = "";
            String razorpayKey = "";
            String razorpayKeyDmr = "";
            String enableUpiNative = "";
            String enableScanToPay = "";
            String showQrCode = "";
            String pgUpiNativeMinAmt = "";
            String pgUpiNativeMaxAmt = "";
            String enableRazorpayUpiIntent = "";
            String enableIpayAeps = "";
            String enableFingpayAeps = "";
            String upiNativeApi = "";
            String utiUsername = "";
            String utiPassword = "";
            String pancardBookingOpcode = "";
            String pancardBookingAmount = "";
            String jioPhoneBookingOpcode = "";
            String jioPhoneBookingAmount = "";
            String filesDomain = "";
            String enableVoiceNotification = "";
            String referralCode = "";
            String referralMessage = "";
            String fingpayMerchantLoginPin = "";
            String bulkPayToken = "";


            // Three body texts count as "no answer" and give the ELSE code: the literal text null,
            // an empty string and an empty JSON array. Anything else is handed to the JSONObject
            // parser.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                view.onResponse("ELSE", "Server not Responding!");
            } else {
                // A body that is valid JSON but not an object, such as a non-empty array, makes
                // this constructor throw, which leads to the generic error callback.
                JSONObject object = new JSONObject(response);

                // statuscode chooses the branch below; status is the message passed to the
                // callback on every branch that reaches the screen.
                statuscode = object.getString("statuscode");
                status = object.getString("status");

                // Both the SUCCESS and the LOGINOTP branch read the same keys in the same way.
                // They differ only in the login state and token they save and in which otpstatus
                // value lets the save run.
                if (statuscode.equals("SUCCESS")) {

                    balance = object.getString("balance");
                    dmrBalance = object.getString("dmrbalance");
                    lastlogin = object.getString("lastlogin");
                    lastactivity = object.getString("lastactivity");
                    email = object.getString("email");
                    showAd = object.getString("showad");
                    addUnitId = object.getString("addunitid");
                    enableMobile = object.getString("enablemobile");
                    enableDth = object.getString("enabledth");
                    enableDatacard = object.getString("enabledatacard");
                    enablePostpaid = object.getString("enablepostpaid");
                    enableElectricity = object.getString("enableelectricity");
                    enableGas = object.getString("enablegas");
                    enableBroadband = object.getString("enablebroadband");
                    enableInsurance = object.getString("enableinsurance");
                    enableMoneyTransferImps = object.getString("enablemoneytransferimps");
                    enableDthConnection = object.getString("enabledthconnection");
                    enableBusBooking = object.getString("enablebusbooking");
                    enableLandline = object.getString("enablelandline");
                    enableWaterBill = object.getString("enablewaterbill");
                    enableTrafficChallan = object.getString("enabletrafficchallan");
                    enableWalletRecharge = object.getString("enablewalletrecharge");
                    // These service flags are locals scoped to this branch, so the LOGINOTP branch
                    // declares its own copies under the same names.
                    String enablepancardapplication = object.getString("enablepancardapplication");
                    String enablejiophonebooking = object.getString("enablejiophonebooking");
                    String enableloan = object.getString("enableloan");
                    String enablefastag = object.getString("enablefastag");
                    String enablecabletv = object.getString("enablecabletv");
                    String enableclubsandassociations = object.getString("enableclubsandassociations");
                    String enablecreditcard = object.getString("enablecreditcard");
                    String enableeducationfees = object.getString("enableeducationfees");
                    String enablehealthinsurance = object.getString("enablehealthinsurance");
                    String enablehospital = object.getString("enablehospital");
                    String enablehousingsociety = object.getString("enablehousingsociety");
                    String enablelifeinsurance = object.getString("enablelifeinsurance");
                    String enablelpggas = object.getString("enablelpggas");
                    String enablemunicipalservices = object.getString("enablemunicipalservices");
                    String enablemunicipaltaxes = object.getString("enablemunicipaltaxes");
                    String enablemutualfund = object.getString("enablemutualfund");
                    String enablesubscriptionfees = object.getString("enablesubscriptionfees");
                    // Name and outlet fields exist only inside this branch and go straight into
                    // the saveLogin call below.
                    String firstName = object.getString("firstname");
                    String lastName = object.getString("lastname");
                    String outletName = object.getString("outletname");
                    dob = object.getString("dob");
                    role = object.getString("role");
                    allowAddBalance = object.getString("allowaddbalance");
                    allowReverseBalance = object.getString("allowreversebalance");
                    allowRequestPayment = object.getString("allowrequestpayment");
                    allowUpdatePaymentRequests = object.getString("allowupdatepaymentrequests");
                    // The string compared with "false" below decides whether this SUCCESS reply is
                    // saved and reported.
                    String otpStatus = object.getString("otpstatus");
                    // The API token is read only on the SUCCESS path. The LOGINOTP path saves "0"
                    // in its place.
                    String apiToken = object.getString("apiToken");
                    showBackground = object.getString("showbackground");
                    backgroundImagePath = object.getString("backgroundimagepath");
                    enableClareImps = object.getString("enableclareimps");
                    separateDmrBalance = object.getString("separatedmrbalance");
                    iconPath = object.getString("iconpath");
                    enableMembers = object.getString("enablemembers");
                    aadhaarNumber = object.getString("aadhaarnumber");
                    pancard = object.getString("pancard");
                    gstin = object.getString("gstin");
                    isAadharVerified = object.getString("isaadharverified");
                    isPancardVerified = object.getString("ispancardverified");
                    isGstinVerified = object.getString("isgstinverified");
                    aadhaarFilePath = object.getString("aadhaarfilepath");
                    pancardFilePath = object.getString("pancardfilepath");
                    validateAadharAndPan = object.getString("validateaadharandpan");
                    showCustomerMobileInElectricity = object.getString("showcustomermobileinelectricity");
                    enableTranservedmr = object.getString("enabletranservedmr");
                    downlineMasterDistPackage = object.getString("downlinemasterdistpackage");
                    downlineDistributorPackage = object.getString("downlinedistributorpackage");
                    downlineRetailerPackage = object.getString("downlineretailerpackage");
                    enableEkoImps = object.getString("enableekoimps");
                    allowCreateVendor = object.getString("allowcreatevendor");
                    allowCreateDealer = object.getString("allowcreatedealer");
                    allowCreateMDealer = object.getString("allowcreatemdealer");
                    allowCreateSDealer = object.getString("allowcreatesdealer");

                    // Sales and transaction totals are read as text and passed on unchanged; no
                    // arithmetic is done on them here.
                    saleTarget = object.getString("saletarget");
                    totalSales = object.getString("totalsales");
                    remainingTarget = object.getString("remainingtarget");
                    totalSuccess = object.getString("totalsuccess");
                    totalFailed = object.getString("totalfailed");
                    totalPending = object.getString("totalpending");
                    totalRefund = object.getString("totalrefund");

                    enableInstantPayDmr = object.getString("enableinstantpaydmr");
                    enableMplan = object.getString("enablemplan");
                    enablePg = object.getString("enablepg");
                    pgMinAmt = object.getString("pgminamt");
                    pgMaxAmt = object.getString("pgmaxamt");
                    enablePgMain = object.getString("enablepgmain");
                    enablePgDmr = object.getString("enablepgdmr");
                    razorpayKey = object.getString("razorpay_key");
                    razorpayKeyDmr = object.getString("razorpay_key_dmr");
                    enableAeps = object.getString("enableaeps");
                    enableAepsSettlement = object.getString("enableaepssettlement");
                    enableEkoSettlement = object.getString("enableekosettlement");

                    enableUpiNative = object.getString("enableupinative");
                    enableRazorpayUpiIntent = object.getString("enablerazorpayupiintent");
                    enableScanToPay = object.getString("enablescantopay");
                    upiNativeApi = object.getString("upinativeapi");
                    showQrCode = object.getString("showqrcode");
                    pgUpiNativeMinAmt = object.getString("pgupinativeminamt");
                    pgUpiNativeMaxAmt = object.getString("pgupinativemaxamt");
                    utiUsername = object.getString("utiusername");
                    utiPassword = object.getString("utipassword");
                    pancardBookingOpcode = object.getString("pancardbookingopcode");
                    pancardBookingAmount = object.getString("pancardbookingamount");
                    jioPhoneBookingOpcode = object.getString("jiophonebookingopcode");
                    jioPhoneBookingAmount = object.getString("jiophonebookingamount");
                    bulkPayToken = object.getString("bulkpaytoken");
                    filesDomain = object.getString("filesdomain");
                    fingpayMerchantLoginPin = object.getString("fingpay_merchantLoginPin");
                    enableIpayAeps = object.getString("enableipayaeps");
                    enableFingpayAeps = object.getString("enablefingpayaeps");
                    enableVoiceNotification = object.getString("enablevoicenotification");
                    referralCode = object.getString("referralcode");
                    referralMessage = object.getString("referralmessage");


                    // The KYC flag, status and remark are top-level keys and always required. The
                    // detailed KYC object below is optional.
                    enableKyc = object.getString("enablekyc");
                    kycStatus = object.getString("kycstatus");
                    kycRemark = object.getString("kycremark");

                    // The kyc key may be absent or JSON null. Android's getString renders JSON
                    // null as the text "null", so that comparison detects it. Example:
                    // {"kyc":null} skips the block, while {"kyc":{...}} reads all seven paths,
                    // each of which is then required. When skipped, the seven kyc variables stay
                    // empty strings.
                    if (object.has("kyc") && !object.getString("kyc").equals("null")) {
                        JSONObject kycObject = object.getJSONObject("kyc");
                        kycAadhaarNumber = kycObject.getString("aadhaarnumber");
                        kycPancard = kycObject.getString("pancard");
                        kycAadhaarFilePath = kycObject.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kycObject.getString("aadhaarfile2path");
                        kycPancardFilePath = kycObject.getString("pancardfilepath");
                        kycProfilePicturePath = kycObject.getString("profilepicturepath");
                        kycShopPicturePath = kycObject.getString("shoppicturepath");
                    }


                    // The notices array is required. An empty array is allowed and leaves the list
                    // empty, and each element must carry both "message" and "type".
                    JSONArray jsonArray = object.getJSONArray("notices");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }

                    // Unlike kyc, lastrecharge has no has() check, so the key must be present. Its
                    // value may still be JSON null, which getString turns into "null" and which
                    // leaves the defaults set above. A non-null value must be an object with all
                    // five keys.
                    if (!object.getString("lastrecharge").equals("null")) {
                        JSONObject lastRecharge = object.getJSONObject("lastrecharge");
                        lastRechargeProvider = lastRecharge.getString("providername");
                        lastRechargeMn = lastRecharge.getString("mn");
                        lastRechargeAmt = lastRecharge.getString("amt");
                        lastRechargeTimestamp = lastRecharge.getString("timestamp");
                        lastRechargeStatus = lastRecharge.getString("status");
                    }


                    // Only when otpstatus is exactly "false" are the session and notices saved and
                    // the callback fired with the server's statuscode and status.
                    if (otpStatus.equals("false")) {
                        // saveLogin takes its values by position, so this argument order has to
                        // match SessionPrefs' parameter list exactly. A swap between two strings
                        // still compiles and silently stores the wrong field.
                        database.saveLogin(context, loginStatus, mobile, password, balance, lastlogin, lastactivity, email, showAd, addUnitId,
                                apiToken, "hi", firstName, lastName, outletName, enableMobile, enablePostpaid, enableDth, enableDatacard,
                                enableElectricity, enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps,
                                enableDthConnection, enableBusBooking, enableLandline, enableWaterBill, enableTrafficChallan, enableWalletRecharge,
                                dob, role, lastRechargeProvider, lastRechargeMn, lastRechargeAmt, lastRechargeTimestamp, lastRechargeStatus,
                                allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                enableClareImps, separateDmrBalance, dmrBalance, iconPath, enableMembers,
                                aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarFilePath, pancardFilePath,
                                validateAadharAndPan, "", showCustomerMobileInElectricity, enableTranservedmr, downlineMasterDistPackage, downlineDistributorPackage,
                                downlineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, enableInstantPayDmr, enableEkoImps,
                                kycAadhaarNumber, kycPancard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath,
                                enableKyc, kycStatus, kycRemark, enableMplan, saleTarget, totalSales, remainingTarget,
                                totalSuccess, totalFailed, totalPending, totalRefund,
                                pgMinAmt, pgMaxAmt, enablePg, enableAeps, enableAepsSettlement, enableEkoSettlement, enablePgMain, enablePgDmr, razorpayKey, razorpayKeyDmr,
                                enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt,
                                enableloan, enablefastag, enablecabletv, enableclubsandassociations, enablecreditcard, enableeducationfees,
                                enablehealthinsurance, enablehospital, enablehousingsociety, enablelifeinsurance, enablelpggas,
                                enablemunicipalservices, enablemunicipaltaxes, enablemutualfund, enablesubscriptionfees,
                                enablepancardapplication, enablejiophonebooking,
                                utiUsername, utiPassword, pancardBookingOpcode, pancardBookingAmount,
                                jioPhoneBookingOpcode, jioPhoneBookingAmount, enableRazorpayUpiIntent, upiNativeApi, bulkPayToken, filesDomain,
                                fingpayMerchantLoginPin, enableIpayAeps, enableFingpayAeps,
                                enableVoiceNotification, referralCode, referralMessage);
                        // The notices are published in memory first and then persisted, so screens
                        // reading AppData see the same list that was saved.
                        AppData.notices = notices;
                        database.saveNotices(AppData.notices);
                        // The screen is told of success only after both saves have returned. A
                        // failure in either save goes to the catch instead.
                        view.onResponse(statuscode, status);
                    }

                } else if (statuscode.equals("LOGINOTP")) {

                    // The LOGINOTP reply carries the same profile and settings keys as SUCCESS,
                    // apart from apiToken, and each is equally required here.
                    balance = object.getString("balance");
                    dmrBalance = object.getString("dmrbalance");
                    lastlogin = object.getString("lastlogin");
                    lastactivity = object.getString("lastactivity");
                    email = object.getString("email");
                    showAd = object.getString("showad");
                    addUnitId = object.getString("addunitid");
                    enableMobile = object.getString("enablemobile");
                    enableDth = object.getString("enabledth");
                    enableDatacard = object.getString("enabledatacard");
                    enablePostpaid = object.getString("enablepostpaid");
                    enableElectricity = object.getString("enableelectricity");
                    enableGas = object.getString("enablegas");
                    enableBroadband = object.getString("enablebroadband");
                    enableInsurance = object.getString("enableinsurance");
                    enableMoneyTransferImps = object.getString("enablemoneytransferimps");
                    enableDthConnection = object.getString("enabledthconnection");
                    enableBusBooking = object.getString("enablebusbooking");
                    enableLandline = object.getString("enablelandline");
                    enableWaterBill = object.getString("enablewaterbill");
                    enableTrafficChallan = object.getString("enabletrafficchallan");
                    enableWalletRecharge = object.getString("enablewalletrecharge");
                    String enablepancardapplication = object.getString("enablepancardapplication");
                    String enablejiophonebooking = object.getString("enablejiophonebooking");
                    String enableloan = object.getString("enableloan");
                    String enablefastag = object.getString("enablefastag");
                    String enablecabletv = object.getString("enablecabletv");
                    String enableclubsandassociations = object.getString("enableclubsandassociations");
                    String enablecreditcard = object.getString("enablecreditcard");
                    String enableeducationfees = object.getString("enableeducationfees");
                    String enablehealthinsurance = object.getString("enablehealthinsurance");
                    String enablehospital = object.getString("enablehospital");
                    String enablehousingsociety = object.getString("enablehousingsociety");
                    String enablelifeinsurance = object.getString("enablelifeinsurance");
                    String enablelpggas = object.getString("enablelpggas");
                    String enablemunicipalservices = object.getString("enablemunicipalservices");
                    String enablemunicipaltaxes = object.getString("enablemunicipaltaxes");
                    String enablemutualfund = object.getString("enablemutualfund");
                    String enablesubscriptionfees = object.getString("enablesubscriptionfees");
                    String firstName = object.getString("firstname");
                    String lastName = object.getString("lastname");
                    String outletName = object.getString("outletname");
                    dob = object.getString("dob");
                    role = object.getString("role");
                    allowAddBalance = object.getString("allowaddbalance");
                    allowReverseBalance = object.getString("allowreversebalance");
                    allowRequestPayment = object.getString("allowrequestpayment");
                    allowUpdatePaymentRequests = object.getString("allowupdatepaymentrequests");
                    // Unlike the SUCCESS branch, this branch saves only when otpstatus is "true".
                    String otpStatus = object.getString("otpstatus");
                    showBackground = object.getString("showbackground");
                    backgroundImagePath = object.getString("backgroundimagepath");
                    enableClareImps = object.getString("enableclareimps");
                    separateDmrBalance = object.getString("separatedmrbalance");
                    iconPath = object.getString("iconpath");
                    enableMembers = object.getString("enablemembers");
                    aadhaarNumber = object.getString("aadhaarnumber");
                    pancard = object.getString("pancard");
                    gstin = object.getString("gstin");
                    isAadharVerified = object.getString("isaadharverified");
                    isPancardVerified = object.getString("ispancardverified");
                    isGstinVerified = object.getString("isgstinverified");
                    aadhaarFilePath = object.getString("aadhaarfilepath");
                    pancardFilePath = object.getString("pancardfilepath");
                    validateAadharAndPan = object.getString("validateaadharandpan");
                    showCustomerMobileInElectricity = object.getString("showcustomermobileinelectricity");
                    enableTranservedmr = object.getString("enabletranservedmr");
                    downlineMasterDistPackage = object.getString("downlinemasterdistpackage");
                    downlineDistributorPackage = object.getString("downlinedistributorpackage");
                    downlineRetailerPackage = object.getString("downlineretailerpackage");
                    enableEkoImps = object.getString("enableekoimps");
                    allowCreateVendor = object.getString("allowcreatevendor");
                    allowCreateDealer = object.getString("allowcreatedealer");
                    allowCreateMDealer = object.getString("allowcreatemdealer");
                    allowCreateSDealer = object.getString("allowcreatesdealer");

                    saleTarget = object.getString("saletarget");
                    totalSales = object.getString("totalsales");
                    remainingTarget = object.getString("remainingtarget");
                    totalSuccess = object.getString("totalsuccess");
                    totalFailed = object.getString("totalfailed");
                    totalPending = object.getString("totalpending");
                    totalRefund = object.getString("totalrefund");

                    enableInstantPayDmr = object.getString("enableinstantpaydmr");
                    enableMplan = object.getString("enablemplan");
                    enablePg = object.getString("enablepg");
                    pgMinAmt = object.getString("pgminamt");
                    pgMaxAmt = object.getString("pgmaxamt");
                    enablePgMain = object.getString("enablepgmain");
                    enablePgDmr = object.getString("enablepgdmr");
                    razorpayKey = object.getString("razorpay_key");
                    razorpayKeyDmr = object.getString("razorpay_key_dmr");
                    enableAeps = object.getString("enableaeps");
                    enableAepsSettlement = object.getString("enableaepssettlement");
                    enableEkoSettlement = object.getString("enableekosettlement");

                    enableUpiNative = object.getString("enableupinative");
                    enableRazorpayUpiIntent = object.getString("enablerazorpayupiintent");
                    enableScanToPay = object.getString("enablescantopay");
                    upiNativeApi = object.getString("upinativeapi");
                    showQrCode = object.getString("showqrcode");
                    pgUpiNativeMinAmt = object.getString("pgupinativeminamt");
                    pgUpiNativeMaxAmt = object.getString("pgupinativemaxamt");
                    utiUsername = object.getString("utiusername");
                    utiPassword = object.getString("utipassword");
                    pancardBookingOpcode = object.getString("pancardbookingopcode");
                    pancardBookingAmount = object.getString("pancardbookingamount");
                    jioPhoneBookingOpcode = object.getString("jiophonebookingopcode");
                    jioPhoneBookingAmount = object.getString("jiophonebookingamount");
                    bulkPayToken = object.getString("bulkpaytoken");
                    filesDomain = object.getString("filesdomain");
                    fingpayMerchantLoginPin = object.getString("fingpay_merchantLoginPin");
                    enableIpayAeps = object.getString("enableipayaeps");
                    enableFingpayAeps = object.getString("enablefingpayaeps");
                    enableVoiceNotification = object.getString("enablevoicenotification");
                    referralCode = object.getString("referralcode");
                    referralMessage = object.getString("referralmessage");

                    enableKyc = object.getString("enablekyc");
                    kycStatus = object.getString("kycstatus");
                    kycRemark = object.getString("kycremark");

                    // The same null handling as in the SUCCESS branch: an absent key or JSON null
                    // leaves all kyc fields empty.
                    if (object.has("kyc") && !object.getString("kyc").equals("null")) {
                        JSONObject kycObject = object.getJSONObject("kyc");
                        kycAadhaarNumber = kycObject.getString("aadhaarnumber");
                        kycPancard = kycObject.getString("pancard");
                        kycAadhaarFilePath = kycObject.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = kycObject.getString("aadhaarfile2path");
                        kycPancardFilePath = kycObject.getString("pancardfilepath");
                        kycProfilePicturePath = kycObject.getString("profilepicturepath");
                        kycShopPicturePath = kycObject.getString("shoppicturepath");
                    }

                    // Notices are collected the same way as on success, into the list created at
                    // the top of this method.
                    JSONArray jsonArray = object.getJSONArray("notices");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(jsonObject.getString("message"));
                        notice.setType(jsonObject.getString("type"));
                        notices.add(notice);
                    }

                    // lastrecharge must be present here too; JSON null keeps the "0.0" and "null"
                    // defaults.
                    if (!object.getString("lastrecharge").equals("null")) {
                        JSONObject lastRecharge = object.getJSONObject("lastrecharge");
                        lastRechargeProvider = lastRecharge.getString("providername");
                        lastRechargeMn = lastRecharge.getString("mn");
                        lastRechargeAmt = lastRecharge.getString("amt");
                        lastRechargeTimestamp = lastRecharge.getString("timestamp");
                        lastRechargeStatus = lastRecharge.getString("status");
                    }

                    // Stored as logged out, with "0" in place of the API token
                    if (otpStatus.equals("true")) {
                        // Apart from the login state and the token, the arguments follow the same
                        // positional order as the SUCCESS call, so a change to saveLogin's
                        // parameter list needs the same edit in both places.
                        database.saveLogin(context, "logout", mobile, password, balance, lastlogin, lastactivity, email, showAd, addUnitId,
                                "0", "hi", firstName, lastName, outletName, enableMobile, enablePostpaid, enableDth, enableDatacard,
                                enableElectricity, enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps, enableDthConnection,
                                enableBusBooking, enableLandline, enableWaterBill, enableTrafficChallan, enableWalletRecharge,
                                dob, role, lastRechargeProvider, lastRechargeMn, lastRechargeAmt, lastRechargeTimestamp, lastRechargeStatus,
                                allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                enableClareImps, separateDmrBalance, dmrBalance, iconPath, enableMembers,
                                aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarFilePath, pancardFilePath,
                                validateAadharAndPan, "", showCustomerMobileInElectricity, enableTranservedmr, downlineMasterDistPackage, downlineDistributorPackage,
                                downlineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, enableInstantPayDmr, enableEkoImps,
                                kycAadhaarNumber, kycPancard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath,
                                kycProfilePicturePath, kycShopPicturePath,
                                enableKyc, kycStatus, kycRemark, enableMplan, saleTarget, totalSales, remainingTarget, totalSuccess, totalFailed, totalPending, totalRefund,
                                pgMinAmt, pgMaxAmt, enablePg, enableAeps, enableAepsSettlement, enableEkoSettlement, enablePgMain, enablePgDmr, razorpayKey, razorpayKeyDmr,
                                enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt,
                                enableloan, enablefastag, enablecabletv, enableclubsandassociations, enablecreditcard, enableeducationfees,
                                enablehealthinsurance, enablehospital, enablehousingsociety, enablelifeinsurance, enablelpggas,
                                enablemunicipalservices, enablemunicipaltaxes, enablemutualfund, enablesubscriptionfees,
                                enablepancardapplication, enablejiophonebooking,
                                utiUsername, utiPassword, pancardBookingOpcode, pancardBookingAmount,
                                jioPhoneBookingOpcode, jioPhoneBookingAmount, enableRazorpayUpiIntent, upiNativeApi, bulkPayToken, filesDomain,
                                fingpayMerchantLoginPin, enableIpayAeps, enableFingpayAeps, enableVoiceNotification, referralCode,
                                referralMessage);
                        // Notices are published and saved before the callback, as on the success
                        // path.
                        AppData.notices = notices;
                        database.saveNotices(AppData.notices);
                        // The callback receives "LOGINOTP" as its code together with the server's
                        // status message.
                        view.onResponse(statuscode, status);
                    }
                } else if (statuscode.equals("FAILED")) {
                    // FAILED is passed through with the server's own message; nothing is saved and
                    // the notices list stays empty.
                    view.onResponse(statuscode, status);
                } else {
                    // Any other statuscode is reported as ERROR, still with the server's status
                    // text as the message.
                    view.onResponse("ERROR", status);
                }

            }


        } catch (Exception e) {
            // Covers JSON parse errors, missing keys and any exception thrown while saving. The
            // user sees one fixed message whatever the cause.
            view.onResponse("ERROR", "Something wrong happening!!!");
            // The logged text joins lastRequest and the exception's toString, so the missing key
            // name from a JSONException appears in the log.
            ErrorLogger.getInstance().log(new Exception(lastRequest + " " + e));
            if (AppConstants.DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        // Runs after every path, including the catch, so in debug builds the raw body is always
        // logged last.
        if (AppConstants.DEBUG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    /**
     * Starts a request whose reply will be handled by this instance. The callback, credentials and
     * login flag are stored on the singleton before the request is queued, because onResponse
     * reads them when the reply arrives. A second call before the first reply returns overwrites
     * them.
     */
    public void postRequest(final ApiCallback view, final String mobile, final String password,
                            boolean loggedIn, String path, Map<String, String> params) {
        // The common key/value pair is put into the caller's own map, so that map also carries it
        // after this method returns.
        params.put(AppConstants.COMMON_PARAM_KEY, AppConstants.COMMON_PARAM_VALUE);
        lastRequest = params.toString();
        // These fields are the only link between this call and the later listener callbacks;
        // Volley passes nothing but the response body.
        this.view = view;
        this.mobile = mobile;
        this.password = password;
        this.loggedIn = loggedIn;
        // Example: loggedIn true stores "login", which the SUCCESS path then saves as the session
        // state; false stores "logout".
        this.loginStatus = loggedIn ? "login" : "logout";

        // This object is passed as both the response listener and the error listener, so the
        // outcome always comes back to onResponse or onErrorResponse above.
        Request<String> stringRequest = new StringParamsRequest(path, params, this, this);
        if (AppConstants.DEBUG) {
            Log.e(TAG, path + params.toString());
        }
        // After this line lastRequest holds the request path, and that value is what both listener
        // methods prefix to their error logs.
        lastRequest = path;
        // The timeout is 300000 ms (five minutes) with one retry. Volley grows the timeout by
        // current times the backoff multiplier, so with 1.0 the retry waits 600000 ms. One request
        // can therefore take about 900000 ms before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        // Queuing is asynchronous; this method returns at once, and the callback fires later on
        // Volley's delivery thread.
        requestQueue.add(stringRequest);
    }

}
