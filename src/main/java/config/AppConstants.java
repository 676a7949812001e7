/*
 * Constants shared across the app: server paths, form keys, error texts, intent extra names,
 * service names and status colors. It also holds two static listener slots that screens set at run
 * time, so those two fields are the only state here that changes.
 */
package config;

import listeners.ActionListener;

/**
 * Server addresses, request keys, extras and fixed texts of the app.
 */
public class AppConstants {

    /**
     * Set to false, so every check on it takes its non-debug branch.
     */
    public static final boolean DEBUG = false;

    // the app's backend; stubs/server answers here on this machine
    public static final String URL_BASE = "http://localhost:8080/";
    /**
     * Each endpoint is URL_BASE followed by its path. Changing URL_BASE moves every request
     * together.
     */
    public static final String URL_LOGIN = URL_BASE + "login";
    public static final String URL_LOGOUT = URL_BASE + "logout";
    public static final String URL_TOP_BANNERS = URL_BASE + "topbanners";
    public static final String URL_BOTTOM_BANNERS = URL_BASE + "bottombanners";
    public static final String URL_LAST_TEN = URL_BASE + "lastten";
    public static final String URL_PAYMENT_KEYS = URL_BASE + "paymentkeys";
    public static final String URL_CALLBACK_DETAILS = URL_BASE + "callbackdetails";
    public static final String URL_SUFFIX = ".png";
    public static final String DYNAMIC_PATH = "PlayStore";

    /**
     * ApiRequest.postRequest adds this pair to the params of every request it sends.
     */
    public static final String COMMON_PARAM_KEY = "source";
    public static final String COMMON_PARAM_VALUE = "app";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_DEVICE_ID = "deviceid";
    public static final String KEY_APP_VERSION = "appversion";
    public static final String KEY_DEVICE_TYPE = "devicetype";
    /**
     * This key is sent to the server under the name "apitoken".
     */
    public static final String KEY_RETAILER_CODE = "apitoken";
    public static final String VALUE_ANDROID = "android";

    /**
     * ApiRequest.errorMessage picks one of these messages by HTTP status code. It uses the default
     * message when there is no response at all.
     */
    public static final String NOT_FOUND_MESSAGE = "The requested service was not found.";
    public static final String SERVER_ERROR_MESSAGE = "The server ran into an error. Please try again.";
    public static final String SERVICE_UNAVAILABLE_MESSAGE = "The service is unavailable. Please try later.";
    public static final String GATEWAY_TIMEOUT_MESSAGE = "The server took too long to answer.";
    public static final String DEFAULT_ERROR_MESSAGE = "Could not reach the server.";

    public static final String LOGOUT_KEY = "logout";
    public static final String LOGOUT_VALUE = "0";

    /**
     * MainActivity sets this in onCreate and nulls it in onDestroy, so it can be null whenever no
     * MainActivity exists.
     */
    public static ActionListener DEFAULT_LISTENER;
    public static ActionListener HOME_LISTENER;

    /**
     * Intent extra names. The sender and the receiver must use the same constant for the value to
     * arrive.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PAGE_URL = "pageurl";
    public static final String EXTRA_USER_TYPE = "usertype";

    /**
     * Screen titles, kept separate from the service names below. For example, "CashBack" here
     * differs in case from "Cashback".
     */
    public static final String TITLE_CASHBACK = "CashBack";
    public static final String TITLE_PLAY_STORE = "Play Store";
    public static final String TITLE_CHALLAN = "Challan";

    /**
     * Service names are matched as exact, case-sensitive strings.
     */
    public static final String SERVICE_CASHBACK = "Cashback";
    public static final String SERVICE_MOBILE_PREPAID = "Prepaid";
    public static final String SERVICE_DTH = "DTH";
    public static final String SERVICE_DATACARD = "Datacard";
    public static final String SERVICE_FASTAG = "Fastag";
    public static final String SERVICE_CABLE_TV = "CableTV";
    public static final String SERVICE_WALLET = "Wallet";
    public static final String SERVICE_CHALLAN = "Traffic Challan";
    public static final String SERVICE_POSTPAID = "Postpaid";
    public static final String SERVICE_LANDLINE = "Landline";
    public static final String SERVICE_BROADBAND = "Broadband";
    public static final String SERVICE_ELECTRICITY = "Electricity";
    public static final String SERVICE_GAS = "Gas";
    public static final String SERVICE_WATER = "Water";
    public static final String SERVICE_LOAN = "Loan";
    public static final String SERVICE_CREDIT_CARD = "CreditCard";
    public static final String SERVICE_UTILITIES = "Utilities";
    public static final String SERVICE_DTH_CONNECT = "DTHConnection";
    public static final String SERVICE_INSURANCE = "Insurance";
    public static final String SERVICE_CLUBS = "Clubs";
    public static final String SERVICE_EDUCATION = "Education";
    public static final String SERVICE_HEALTH_INSURANCE = "HealthInsurance";
    public static final String SERVICE_HOSPITAL = "Hospital";
    public static final String SERVICE_HOUSING = "HousingSociety";
    public static final String SERVICE_LIFE_INSURANCE = "LifeInsurance";
    public static final String SERVICE_LPG = "LPG";
    public static final String SERVICE_MUNICIPAL = "MunicipalServices";
    public static final String SERVICE_MUNICIPAL_TAX = "MunicipalTaxes";
    public static final String SERVICE_MUTUAL_FUND = "MutualFund";
    public static final String SERVICE_SUBSCRIPTION = "Subscription";

    /**
     * Each status pairs with the color listed in the same order: SUCCESS with COLOR_SUCCESS, and
     * so on.
     */
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_REFUNDED = "REFUNDED";
    public static final String COLOR_SUCCESS = "#2E7D32";
    public static final String COLOR_PENDING = "#EF6C00";
    public static final String COLOR_FAILED = "#C62828";
    public static final String COLOR_REFUNDED = "#1565C0";
    /**
     * Has the same layout as DateUtils.SERVER_FORMAT, with every field zero.
     */
    public static final String NULL_DATE = "0000-00-00 00:00:00";

    public static final String SHARE_BASE_URL = "https://wallet.example/share";
    public static final String SHARE_REF_PARAM = "?ref=";

    /**
     * The pin is one string, including its sha256/ prefix.
     */
    public static final String SSL_HOST = "localhost";
    public static final String SSL_PIN = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
}
