/*
 * Coordinates an ad SDK around a per-app SharedPreferences store holding the uuid, user agent, use
 * flags, cached ad and impression JSON, and pending conversions under "cpi". start saves the three
 * use flags and then runs init. init builds the user agent, resolves or generates a uuid, and then
 * reports the new uuid or fetches ads. Responses pass through RequestCallback or ReportCallback
 * into saveJsonResponse, which caches the sections that showPopup, showIcons and the getters read
 * back. Conversions are recorded by the URL parsers, sent by reportConversion through the two
 * resend methods, and pruned or stamped by ConversionCallback. A Timer posts one icon refresh to
 * the shared handler.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import jp.basicinc.gamefeat.android.sdk.type.AdType;
import jp.basicinc.gamefeat.android.sdk.util.AppUtils;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatAppActivity;
import jp.basicinc.gamefeat.android.sdk.view.IconView;
import jp.basicinc.gamefeat.android.sdk.view.PopupDialog;
import jp.basicinc.gamefeat.android.sdk.view.listener.ExitListener;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameFeatManager {
    /**
     * Process-wide singleton slot; the first instance constructed claims it, whether it comes from
     * getInstance or from a direct constructor call.
     */
    private static GameFeatManager instance;
    private Context context;

    private AdType adType = AdType.DEFAULT;
    private String siteId;

    public String uuid;
    public String userAgent = "";
    public String siteVersion;
    public HttpRequest httpRequest = null;
    private boolean initialized = false;
    private List installedApps;
    private List unusedList = null;
    private Calendar lastFetch = null;
    Handler handler;
    private Timer timer;
    private TimerTask refreshTask;
    private List iconViews;
    private JSONArray iconsJson = null;
    private Calendar fetchTime = null;
    private int refreshSeconds = 30;

    private static int counter = 0;

    /**
     * Static, so a rate set through any instance applies to every one; with 1, shouldShowExit
     * always returns true.
     */
    private static int sampleRate = 1;

    private int iconIndex = -1;
    Boolean enabled = false;
    /**
     * Only startRefresh sets this, to true; after that, showIcons requests "Icons" impressions
     * instead of "Popups".
     */
    private Boolean scheduled = false;
    private Boolean started = false;
    /**
     * Stays true until the first requestAds call on this instance, which sends isFirstRequest=1
     * once and then clears it.
     */
    private Boolean firstRequest = true;

    /**
     * Claims the singleton only when none exists yet. The context stays unset until setContext
     * runs, so getPrefs needs getInstance, start or initSiteVersion to have run first.
     */
    public GameFeatManager() {
        if (instance == null) {
            instance = this;
        }
        this.iconViews = new ArrayList();
    }

    /**
     * Landscape maps to 1 and every other orientation to 0; this is the value showPopup passes to
     * PopupDialog.setData.
     */
    private int getOrientationType(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            case Configuration.ORIENTATION_PORTRAIT:
                return 0;
            case Configuration.ORIENTATION_SQUARE:
                return 0;
            case Configuration.ORIENTATION_UNDEFINED:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * The Context is stored only when the singleton is created here; later calls with a different
     * Context return the existing instance unchanged.
     */
    public static GameFeatManager getInstance(Context c) {
        if (instance == null) {
            instance = new GameFeatManager();
            instance.setContext(c);
        }
        return instance;
    }

    /**
     * The cached popup JSON must contain a "Popup" object and an "Icon" array. An empty cache, or
     * any missing key, throws JSONException, and the listener gets onFailed instead of a dialog.
     */
    private void showPopup(Activity activity, ExitListener listener, int orientation, String type) {
        if (AppUtils.isConnected(activity)) {
            try {
                JSONObject json = this.loadPopupsJson();
                JSONObject popupJson = json.getJSONObject("Popup");
                JSONArray iconJson = json.getJSONArray("Icon");
                PopupDialog popupDialog = new PopupDialog(activity, listener);
                String url = popupJson.getString("redirect_url");
                String linkType = popupJson.getString("link_type");
                String packageName = popupJson.getString("package_name");
                String adId = popupJson.getString("ad_id");
                String imgUrl = popupJson.getString("banner_url");
                popupDialog.setData(orientation, url, linkType, packageName, adId, imgUrl, iconJson, type);
                popupDialog.show();
            } catch (JSONException e) {
                listener.onFailed();
            }
        } else {
            listener.onFailed();
        }
    }

    /**
     * Replaces any entry for pid with a fresh one and writes the whole map back under "cpi". The
     * entry holds the ad id, an expiry 3600 * 24 * 1000 = 86,400,000 ms (24 hours) from now, and
     * cv_time 0. Any failure is swallowed and nothing is saved.
     */
    private void saveConversion(String pid, String adId) {
        JSONObject cv = loadConversions();

        if (cv == null) {
            cv = new JSONObject();
        }

        try {
            if (cv.has(pid)) {
                cv.remove(pid);
            }

            JSONObject obj = new JSONObject();
            obj.put("ad_id", adId);
            obj.put("expire", System.currentTimeMillis() + 3600 * 24 * 1000);
            obj.put("cv_time", 0);
            cv.put(pid, obj);
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString("cpi", cv.toString());
            editor.commit();
        } catch (Exception e) {
        }

    }

    // コンバージョンをレポーティングします. キャッシュ済みの場合は、レポーティングに失敗した旨を通知します。
    private void reportConversion(String pid, String adId, long cvTime) {
        // The callback receives cvTime before it is replaced below; a 0 therefore still reaches
        // ConversionCallback, which stamps the entry if this send fails.
        HttpRequest httpRequest = new HttpRequest(new ConversionCallback(this, pid, cvTime));
        String url;
        // An unstamped conversion is reported with the current time as its cv_time.
        if (cvTime == 0) {
            cvTime = System.currentTimeMillis();
        }

        // The ad id's prefix picks the endpoint and is stripped: "ad_popup_42" goes to
        // reportPopupCv with ad_id=42, "ad_icon_42" goes to reportIconCv, and any other id goes to
        // reportCv unchanged. replace removes every occurrence of the prefix, not only the leading
        // one.
        if (adId.startsWith("ad_popup_")) {
            adId = adId.replace("ad_popup_", "");
            url = "https://www.adservice.example/api/v1/reportPopupCv/?pid=" + pid + "&uuid=" + uuid +
                    "&site_id=" + siteId +
                    "&ad_id=" + adId +
                    "&cv_time=" + cvTime;
        } else if (adId.startsWith("ad_icon_")) {
            adId = adId.replace("ad_icon_", "");
            url = "https://www.adservice.example/api/v1/reportIconCv/?pid=" + pid + "&uuid=" + uuid + "&site_id=" + siteId +
                    "&ad_id=" + adId +
                    "&cv_time=" + cvTime;
        } else {
            url = "https://www.adservice.example/api/v1/reportCv/?pid=" + pid + "&uuid=" + uuid + "&site_id=" + siteId +
                    "&ad_id=" + adId +
                    "&cv_time=" + cvTime;
        }

        httpRequest.send(url);
    }

    // Ad情報をもらいます
    private void requestAds(String type, AdCallback callback) {

        // Each use flag is sent as 1 or 0, matching what start last saved; a flag that was never
        // saved counts as 0.
        SharedPreferences prefs = getPrefs();
        Boolean hasCustomView = prefs.getBoolean("useCustom", false);
        Boolean hasIconView = prefs.getBoolean("useIcon", false);
        Boolean hasPopupView = prefs.getBoolean("usePopup", false);
        Integer custom = hasCustomView ? 1 : 0;
        Integer icon = hasIconView ? 1 : 0;
        Integer popup = hasPopupView ? 1 : 0;

        String countStr = "";
        // アイコンビューが登録されていれば数を付ける
        if (iconViews.size() > 0) {
            countStr = "&count=" + iconViews.size();
        }

        // When no uuid is stored, other apps are scanned. If none is found, the empty string is
        // saved and sent.
        if (loadUuid() == null || loadUuid().length() == 0) {
            uuid = findUuidFromOtherApps();
            saveUuid(uuid);
        } else {
            uuid = loadUuid();
        }

        loadSiteId();
        siteId = getSiteId();

        JSONObject imp = loadImpJson();

        String impPopup = "";
        String impIconPopup = "";
        String impSelfPopup = "";

        String impIcon = "";
        String impSelfIcon = "";

        String impCustom = "";


        try {
            // The type is compared by reference against literals like the ones showIcons passes. A
            // null type, as from init's fetchAds(null), matches no branch and every impression
            // field stays empty. A missing key stops its branch at that point, and fields read
            // before it keep their values.
            if (type == "Icons") {
                JSONObject impIcons = imp.getJSONObject(type);
                impIcon = impIcons.getString("imp_icon");
                impSelfIcon = impIcons.getString("imp_icon_self");
            } else if (type == "Popups") {
                JSONObject impPopups = imp.getJSONObject(type);
                impIconPopup = impPopups.getString("imp_icon");
                impSelfPopup = impPopups.getString("imp_popup_self");
                impPopup = impPopups.getString("imp_popup");
                impSelfIcon = impPopups.getString("imp_icon_self");
            } else if (type == "Customs") {
                impCustom = imp.getString(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only this manager's first request, usually init's fetch, sends 1; every later icon
        // refresh sends 0.
        Integer firstRequestOnApp = firstRequest ? 1 : 0;
        firstRequest = false;

        String paramStr = String.format("popup=%s&icon_popup=%s&self_popup=%s&icon=%s&self_icon=%s&custom=%s&isFirstRequest=%d",
                impPopup, impIconPopup, impSelfPopup,
                impIcon, impSelfIcon,
                impCustom,
                firstRequestOnApp);

        // RequestCallback caches the response through saveJsonResponse before the given AdCallback
        // hears onSuccess.
        HttpRequest httpRequest = new HttpRequest(new RequestCallback(this, callback));
        httpRequest.send("https://www.adservice.example/api/v1/requestAdsAll.json?uuid=" + uuid +
                        "&site_id=" + siteId +
                        "&useCustom=" + custom +
                        "&useIcon=" + icon +
                        "&usePopup=" + popup +
                        countStr + "&" + paramStr
                ,
                getUserAgent());
    }

    // uuidをレポートします
    private void reportUuid(AdCallback callback) {
        // Sends the freshly generated uuid together with the flags, the site version and the
        // stored button id. The reply goes through ReportCallback and is cached exactly like an ad
        // response.
        SharedPreferences prefs = getPrefs();
        Boolean hasCustomView = prefs.getBoolean("useCustom", false);
        Boolean hasIconView = prefs.getBoolean("useIcon", false);
        Boolean hasPopupView = prefs.getBoolean("usePopup", false);
        Integer custom = hasCustomView ? 1 : 0;
        Integer icon = hasIconView ? 1 : 0;
        Integer popup = hasPopupView ? 1 : 0;

        HttpRequest httpRequest = new HttpRequest(new ReportCallback(this, callback));
        String btnId = this.getButtonId();
        httpRequest.send("https://www.adservice.example/api/v1/reportUUID.json?uuid=" + uuid +
                        "&site_id=" + siteId +
                        "&useCustom=" + custom +
                        "&useIcon=" + icon +
                        "&usePopup=" + popup +
                        "&site_ver=" + this.siteVersion +
                        "&btn_id=" + btnId
                ,
                getUserAgent());
    }

    /**
     * Needs the use flags saved beforehand, as start does. The site id is loaded before the uuid
     * is resolved, because both requests sent below include it.
     */
    private void init(final Context context) {

        this.setContext(context);
        this.started = true;
        try {
            this.loadSiteId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.uuid = this.loadUuid();

        this.userAgent = this.buildUserAgent();
        TelephonyManager tm = null;
        try {
            // A null manager or any throwing getter stops the appending at that point; the error
            // is only logged, and the partial agent is saved.
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            this.userAgent += "Operator=" + tm.getSimOperator() + "; ";
            this.userAgent += "OperatorName=" + tm.getSimOperatorName() + "; ";
            this.userAgent += "PhoneType=" + tm.getPhoneType() + "; ";
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.saveUserAgent(this.userAgent);

        // hasUuid first reloads the uuid from prefs. Only if that is empty are other apps scanned,
        // and a uuid found that way is not saved here.
        if (!this.hasUuid()) {
            this.uuid = this.findUuidFromOtherApps();
        }

        // Offline, nothing is generated or requested; no uuid exists and no ads arrive until init
        // runs again.
        if (AppUtils.isConnected(context)) {
            if (!this.hasUuid()) {
                // Without any uuid, a new one is generated and reported instead of fetching ads.
                this.generateUuid();
            } else {
                this.fetchAds(null);
            }

        }
    }

    private void setContext(Context c) {
        this.context = c;
    }

    // userAgentを保存します
    private void saveUserAgent(String userAgent) {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putString("useragent", userAgent);
        editor.commit();
    }

    // 広告を取得します
    void fetchAds(String type) {
        // Every fetch reports to an IconListener; the type only selects which cached impression
        // block is sent.
        this.requestAds(type, new IconListener(this));
    }

    // uuidを保存します
    private void saveUuid(String uuid) {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putString("uuid", uuid);
        editor.commit();
    }

    /**
     * All four sections (Customs, Icons, Popups, Imp) must be present. A missing one throws before
     * anything is written, so the previous cache stays intact. Otherwise each section is stored as
     * its own JSON string, and the icon array is kept in memory with a new fetch time.
     */
    final void saveJsonResponse(String json) {
        try {
            JSONObject data = new JSONObject(json);
            JSONArray customViews = data.getJSONArray("Customs");
            JSONArray iconViews = data.getJSONArray("Icons");
            JSONObject popupAttributes = data.getJSONObject("Popups");
            JSONObject impData = data.getJSONObject("Imp");
            SharedPreferences prefs = getPrefs();
            prefs.edit().putString("json_customs", customViews.toString()).commit();
            prefs.edit().putString("json_icons", iconViews.toString()).commit();
            prefs.edit().putString("json_popups", popupAttributes.toString()).commit();
            prefs.edit().putString("json_imp", impData.toString()).commit();

            this.setIcons(iconViews);
        } catch (JSONException e) {
        }
    }

    // 他アプリのSharedPreferencesを取得します
    private SharedPreferences getPackagePrefs(String packageName) {
        SharedPreferences prefs = null;
        try {
            Context appContext = context.createPackageContext(packageName, Context.CONTEXT_RESTRICTED);
            prefs = appContext.getSharedPreferences("gamefeat_sdk_" + packageName, Context.MODE_PRIVATE);
        } catch (Exception e) {
        }
        return prefs;
    }

    // UserAgent作成
    private static String buildUserAgent() {
        String userAgent = "Andorid; GameFeatSDK; " + Build.MODEL + "; API LEVEL " + Build.VERSION.SDK_INT + "; ";
        return userAgent;
    }

    /**
     * Produces a random UUID with the hyphens removed, leaving 32 hex characters. It is saved
     * before being reported, so prefs and the report agree.
     */
    private void generateUuid() {
        uuid = UUID.randomUUID().toString().replace("-", "");
        this.saveUuid(this.uuid);
        this.reportUuid(new UuidListener(this));
    }

    // uuidを読み込みます
    private String loadUuid() {
        SharedPreferences prefs = getPrefs();
        // Returns "" rather than null when no uuid is stored.
        String ret = prefs.getString("uuid", "");
        return ret;
    }

    // impを取得します
    private JSONObject loadImpJson() {
        // An empty or missing cache fails to parse and leaves the empty object, so callers get {}
        // rather than null.
        JSONObject imp = new JSONObject();
        try {
            SharedPreferences prefs = getPrefs();
            imp = new JSONObject(prefs.getString("json_imp", ""));
        } catch (JSONException e) {
        }
        return imp;
    }

    // ポップUpを読み込みます
    private JSONObject loadPopupsJson() {
        // As with the impression loader, a failed parse yields {}, on which showPopup's key
        // lookups throw.
        JSONObject popups = new JSONObject();
        try {
            SharedPreferences prefs = getPrefs();
            popups = new JSONObject(prefs.getString("json_popups", ""));
        } catch (JSONException e) {
        }
        return popups;
    }

    // Iconの表示設定されているか
    final Boolean isIconEnabled() {
        SharedPreferences prefs = getPrefs();
        Boolean ret = prefs.getBoolean("useIcon", false);
        return ret;
    }

    // 他のアプリから取得する
    private String findUuidFromOtherApps() {
        // Apps are checked in list order, and the first non-empty uuid wins; packages whose prefs
        // cannot be opened are skipped, and "" means none was found.
        List apps = context.getPackageManager().getInstalledApplications(128);
        for (int i = 0, l = apps.size(); i < l; i++) {
            ApplicationInfo appInfo = (ApplicationInfo) apps.get(i);
            SharedPreferences prefs = getPackagePrefs(appInfo.packageName);

            if (prefs == null) {
                continue;
            }
            String uuid = prefs.getString("uuid", "");
            if (uuid.length() != 0) {
                return uuid;
            }
        }
        return "";
    }

    // CPIを読み込みます
    final JSONObject loadConversions() {
        SharedPreferences prefs = getPrefs();
        JSONObject cpi = null;
        try {
            cpi = new JSONObject(prefs.getString("cpi", ""));
        } catch (Exception e) {
        }
        return cpi;
    }

    /**
     * Requires context to be set. The file is named after this app's package, the same name
     * getPackagePrefs looks for in other apps.
     */
    final SharedPreferences getPrefs() {
        return this.context.getSharedPreferences("gamefeat_sdk_" + this.context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    private boolean shouldShowExit() {
        // (sampleRate - 1 + 1) equals sampleRate, so rand falls between 1 and sampleRate. For a
        // rate of 3, a value from 0 to 9999 mod 3 plus 1 gives 1, 2 or 3, and only 3 shows the
        // popup, about one call in three.
        int rand = ((int) (Math.random() * 10000) % (sampleRate - 1 + 1)) + 1;
        return rand == sampleRate;
    }

    public String getUserAgent() {
        SharedPreferences prefs = getPrefs();
        // Falls back to the bare built agent when init has not saved one yet.
        String ret = prefs.getString("useragent", buildUserAgent());
        return ret;
    }


    /**
     * The base URL comes from the current AdType, and the site id is whatever loadSiteId or
     * setSiteId last set.
     */
    public String buildButtonUrl(String btnId) {
        return adType.getUrl() +
                "?uuid=" + uuid +
                "&site_id=" + this.siteId +
                "&site_ver=" + this.siteVersion +
                "&btn_id=" + btnId;
    }

    /**
     * Exitダイアログの表示頻度を指定します。
     * 発動率をセットします。デフォルトでは必ず出ます (setSampleRate(1))。
     * 例えば3分の1の確率で出す場合は以下のようにします。
     * setSampleRate(3);
     *
     * @param rate 発動率
     */
    public void setSampleRate(int rate) {
        // Zero, negative values and Integer.MAX_VALUE are ignored, keeping the previous rate.
        if (rate > 0 && rate < Integer.MAX_VALUE) {
            sampleRate = rate;
        }
    }

    /**
     * ポップアップを取得して表示します。
     */
    public void showExitPopup(final Activity activity, final ExitListener listener) {
        // When the sampling roll fails, the listener gets no callback at all; only being offline
        // or a broken popup cache produces onFailed.
        if (AppUtils.isConnected(activity)) {
            if (this.shouldShowExit()) {
                this.showPopup(activity, listener, this.getOrientationType(activity), "EXIT");
            }
        } else {
            listener.onFailed();
        }
    }

    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // The new-task flag lets a non-Activity Context start the viewer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        context.startActivity(intent);
    }

    // クリックを報告してマーケットを開きます
    public void openMarket(Context context, AdInfo adInfo) {
        // The click is reported before the store page opens. Any exception, including a missing
        // handler for the market URI, is swallowed silently.
        try {
            this.reportClick(adInfo);
            this.openUrl(context, "market://details?id=" + adInfo.getId().toString());
        } catch (Exception e) {
        }
    }

    public void openUrlForAd(Context c, AdInfo adInfo, String url) {
        try {
            this.reportClick(adInfo);
            this.openUrl(c, url);
        } catch (Exception e) {
        }
    }

    /**
     * The order matters. initSiteVersion sets the context that getPrefs needs, and the flags must
     * be committed before init sends them in its requests.
     */
    public void start(final Context context,
                      final boolean useCustom,
                      final boolean useIcon,
                      final boolean usePopup) {

        GameFeatManager.this.initSiteVersion(context);
        this.siteVersion = AppUtils.getSiteVersion(context);

        SharedPreferences prefs = GameFeatManager.this.getPrefs();

        prefs.edit().putBoolean("useCustom", useCustom).commit();
        prefs.edit().putBoolean("useIcon", useIcon).commit();
        prefs.edit().putBoolean("usePopup", usePopup).commit();

        GameFeatManager.this.init(context);
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the ad id with its prefix attached, for example "ad_icon_" plus the id;
     * reportConversion later strips that prefix to choose the endpoint.
     */
    public void saveConversion(String pid, String adId, String prefix) {
        this.saveConversion(pid, prefix + adId);
    }

    public void setFetchTime(Calendar fetchTime) {
        this.fetchTime = fetchTime;
    }

    /**
     * The pid, ad id, design id and button id come from the AdInfo built by parseClickUrl or
     * parseConversionUrl; ClickCallback receives the result.
     */
    public void reportClick(AdInfo adInfo) {
        HttpRequest httpRequest = new HttpRequest(new ClickCallback(this));

        String url = "https://www.adservice.example/api/v1/reportClick/?pid=" + adInfo.getId() +
                "&uuid=" + this.uuid +
                "&site_id=" + this.siteId +
                "&ad_id=" + adInfo.getAdId() +
                "&design_id=" + adInfo.getDesignId() +
                "&btn_id=" + adInfo.getBtnId();
        httpRequest.send(url);
    }

    public void dispatch(RequestTarget t, String message) {
        RequestSender sender = new RequestSender(t);
        sender.send(message);
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void addIconView(IconView view) {
        // At most 20 icon views are kept; any further additions are silently dropped.
        if (iconViews.size() < 20) {
            iconViews.add(view);
        }
    }

    /**
     * Called on each successful saveJsonResponse, so fetchTime marks when the current icon array
     * arrived.
     */
    public void setIcons(JSONArray icons) {
        this.setFetchTime(Calendar.getInstance());
        this.iconsJson = icons;
    }

    public void initSiteVersion(Context context) {
        this.siteVersion = AppUtils.getSiteVersion(context);

        this.setContext(context);
    }

    public void launchApp(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(launchIntent);
    }

    /**
     * Fills the registered views in order, so view i gets array element i, and views beyond the
     * array's length are only cleared. A bad element leaves its view cleared. Updates are posted
     * to a Handler bound to the calling thread's looper, so this must run on a looper thread, as
     * it does when posted from the refresh task.
     */
    public void showIcons(JSONArray iconsJson) {

        int index = 0;
        Handler handler = new Handler();
        for (IconView iconView : (List<IconView>) this.iconViews) {
            iconView.clear();
            if (index < iconsJson.length()) {
                try {
                    String iconUrl = iconsJson.getJSONObject(index).getString("app_icon_url");
                    String redirectUrl = iconsJson.getJSONObject(index).getString("redirect_url");
                    String appName = iconsJson.getJSONObject(index).getString("app_name");
                    String linkType = iconsJson.getJSONObject(index).getString("link_type");
                    String packageName = iconsJson.getJSONObject(index).getString("package_name");
                    String adId = iconsJson.getJSONObject(index).getString("ad_id");

                    handler.post(new SetAppInfoTask(this, iconView, iconUrl, redirectUrl, linkType, appName, packageName, adId));
                } catch (Exception e) {
                }
            }
            index++;
        }
        // Every redraw triggers another ad request; ScheduleRefreshListener receives its result.
        requestAds(scheduled ? "Icons" : "Popups", new ScheduleRefreshListener(this));
    }

    // uuidを持っているか
    public boolean hasUuid() {
        // As a side effect, copies the stored uuid into the field when the field is empty.
        boolean ret = true;
        if (this.uuid == null || uuid.length() == 0) {
            this.uuid = this.loadUuid();
            if (uuid == null || uuid.length() == 0) {
                ret = false;
            }
        }
        return ret;
    }

    public boolean isNotGamefeatScheme(String url) {
        // Only a URL that starts exactly with the SDK scheme counts; different letter case or a
        // leading space does not.
        if (url.indexOf("gamefeat://") == 0) {
            return false;
        }
        return true;
    }

    public String getUrlParam(String url) {
        String redirectUrl = "";
        try {
            URI uri = new URI(url);
            List<NameValuePair> params = URLEncodedUtils.parse(uri, "UTF-8");
            for (NameValuePair param : params) {
                if (param.getName().compareTo("url") == 0) {
                    redirectUrl = param.getValue();
                    break;
                }
            }
        } catch (Exception e) {
        }
        return redirectUrl;
    }

    public void onAdTapped(String url) {
    }

    // pendingなコンバージョンを再送します。
    public void resendPendingConversions() {
        // Resends each stored conversion whose pid is an installed package and whose expiry lies
        // ahead. Expired entries for installed apps are dropped. Entries for apps that are not
        // installed are kept untouched, so they wait for a later pass.
        JSONObject cv = loadConversions();
        if (cv == null) {
            cv = new JSONObject();
        }
        // The installed apps are read afresh once per resend, so apps installed since count.
        installedApps = null;
        Iterator i = cv.keys();
        while (i.hasNext()) {
            String pid = (String) i.next();
            // インストールされてなかったら送らない
            if (!isAppInstalled(pid)) {
                continue;
            }

            try {
                JSONObject json = cv.getJSONObject(pid);
                // expire is in epoch milliseconds, set 24 hours after saveConversion.
                if (System.currentTimeMillis() < json.getLong("expire")) {
                    this.reportConversion(pid, json.getString("ad_id"), json.getLong("cv_time"));
                } else {
                    i.remove();
                }
            } catch (Exception e) {
            }
        }
        // The map is written back even when nothing changed, which turns a missing store into
        // "{}".
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("cpi", cv.toString());
        editor.commit();
    }

    // GameFeatアプリ用のアクティビテイを起動します
    public void startAppActivity(Context context) {
        context.startActivity(new Intent(context, GameFeatAppActivity.class));
    }

    /**
     * Only URLs in the SDK scheme are parsed and recorded as pending conversions; any other URL
     * yields an AdInfo with four empty strings. The "id" parameter becomes the pid, which
     * isAppInstalled and openMarket use as a package name.
     */
    public AdInfo parseClickUrl(String url) {
        String pid = "";
        String adId = "";
        String designId = "";
        String btnId = "";

        if (url.indexOf("gamefeat://") == 0) {
            try {
                URI uri = new URI(url);
                List<NameValuePair> params = URLEncodedUtils.parse(uri, "UTF-8");
                for (NameValuePair param : params) {
                    if (param.getName().compareTo("ad_id") == 0) {
                        adId = param.getValue();
                    } else if (param.getName().compareTo("id") == 0) {
                        pid = param.getValue();
                    } else if (param.getName().compareTo("design_id") == 0) {
                        designId = param.getValue();
                    } else if (param.getName().compareTo("btn_id") == 0) {
                        btnId = param.getValue();
                    }
                }
                this.saveConversion(pid, adId);
            } catch (Exception e) {
            }
        }
        AdInfo adInfo = new AdInfo(pid, adId, designId, btnId);
        return adInfo;
    }

    /**
     * CPIコンバージョンを再送します
     */
    public void resendConversions() {
        JSONObject cv = this.loadConversions();
        if (cv == null) {
            cv = new JSONObject();
        }
        Iterator i = cv.keys();
        while (i.hasNext()) {
            String pid = (String) i.next();
            try {
                JSONObject json = cv.getJSONObject(pid);
                long cvTime = json.getLong("cv_time");
                if (cvTime > 0) {
                    this.reportConversion(pid, json.getString("ad_id"), cvTime);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses parameters the same way parseClickUrl does, but without the scheme check; any
     * parsable URL records a conversion, even when its pid is empty.
     */
    public AdInfo parseConversionUrl(String url) {
        String pid = "";
        String adId = "";
        String designId = "";
        String btnId = "";
        try {
            URI uri = new URI(url);
            List<NameValuePair> params = URLEncodedUtils.parse(uri, "UTF-8");
            for (NameValuePair param : params) {
                if (param.getName().compareTo("ad_id") == 0) {
                    adId = param.getValue();
                } else if (param.getName().compareTo("id") == 0) {
                    pid = param.getValue();
                } else if (param.getName().compareTo("design_id") == 0) {
                    designId = param.getValue();
                } else if (param.getName().compareTo("btn_id") == 0) {
                    btnId = param.getValue();
                }
            }
            this.saveConversion(pid, adId);
        } catch (Exception e) {
        }
        AdInfo adInfo = new AdInfo(pid, adId, designId, btnId);
        return adInfo;
    }

    /**
     * Reads this app's site-id meta-data entry and converts it with toString, so a numeric value
     * becomes a string. If the metadata or the key is absent, the exception is swallowed and
     * siteId keeps its previous value.
     */
    public void loadSiteId() {
        try {
            //Load Site Id in the application meta-data
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object siteIdObj = ai.metaData.get("gamefeat_site_id");
            siteId = siteIdObj.toString();
        } catch (Exception e) {
        }
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Caches the installed-app list on first use; resendPendingConversions clears it, so each pass
     * sees current installs.
     */
    public boolean isAppInstalled(String packageName) {
        if (installedApps == null) {
            installedApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        }
        for (Object app : installedApps) {
            if (((ApplicationInfo) app).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty array when no icons are cached or the stored text cannot be parsed.
     */
    public JSONArray getIconsJson() {
        JSONArray icons = new JSONArray();
        try {
            SharedPreferences prefs = getPrefs();
            icons = new JSONArray(prefs.getString("json_icons", ""));
        } catch (JSONException e) {
        }
        return icons;
    }


    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Returns "" when no button id is stored.
     */
    public String getButtonId() {
        SharedPreferences prefs = this.getPrefs();
        return prefs.getString("json_gf_button_id", "");
    }

    /**
     * ポップアップのアイコンを取得します
     */
    public JSONArray getPopupIcons() {
        // A missing cache, a missing "Icon" key or unparsable text all yield an empty array.
        JSONObject popups = new JSONObject();
        JSONArray iconJson = new JSONArray();
        try {
            SharedPreferences prefs = getPrefs();
            popups = new JSONObject(prefs.getString("json_popups", ""));
            iconJson = new JSONArray(popups.getString("Icon"));
        } catch (JSONException e) {
        }
        return iconJson;
    }

    public int getIconIndex() {
        return this.iconIndex;
    }

    /**
     * Creates the shared handler on the calling thread the first time, cancels any pending
     * refresh, and schedules one IconRefreshTask after refreshSeconds: 30 * 1000 = 30,000 ms by
     * default. The task runs once, not repeatedly.
     */
    protected void startRefresh() {
        if (this.handler == null) this.handler = new Handler();
        this.stopRefresh();
        this.scheduled = true;
        // Each call creates a new Timer thread, which is why stopRefresh cancels the old one
        // first.
        this.timer = new Timer(false);
        this.refreshTask = new IconRefreshTask(this);
        timer.schedule(refreshTask, this.refreshSeconds * 1000);
    }

    /**
     * The timer is cancelled only while a task is pending, since startRefresh always sets the two
     * together.
     */
    protected void stopRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
            timer.cancel();
            refreshTask = null;
        }
    }
}
