/*
 * Hosts a libGDX game in an abstract Android activity and wraps it with GDPR consent, in-app
 * billing, ads, rating prompts and Google Play Games. onCreate runs the consent check and calls
 * the subclass's initGame. It then restores the buyer and rated flags from SharedPreferences and
 * builds the layout and ad controllers. Last, it starts billing setup, which registers a
 * purchases-updated receiver and queries inventory. Owned or new purchases go to verifyPurchase,
 * whose background HTTP check must answer 1 before onPurchaseSucceeded marks the user a buyer and
 * consumePurchase consumes the sku. Lifecycle methods pause, resume and destroy the ads, and
 * onStart connects the games client.
 */
package com.badlogic.gdx.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ads.AdAdapter;
import com.badlogic.gdx.ads.BannerAdController;
import com.badlogic.gdx.ads.InterstitialAds;
import com.badlogic.gdx.ads.NativeAdController;
import com.badlogic.gdx.ads.RewardedVideoController;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.gdpr.ConsentInfo;
import com.badlogic.gdx.gdpr.ConsentManager;
import com.badlogic.gdx.gdpr.ConsentNetworks;
import com.badlogic.gdx.gdpr.GDPRSetup;
import com.badlogic.gdx.gdpr.data.ConsentResult;
import com.badlogic.gdx.games.GamesResolver;
import com.badlogic.gdx.iab.IabHelper;
import com.badlogic.gdx.iab.IabResult;
import com.badlogic.gdx.iab.Inventory;
import com.badlogic.gdx.iab.Purchase;
import com.badlogic.gdx.iab.PurchaseReceiver;
import com.badlogic.gdx.util.DeviceInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingGameActivity extends AndroidApplication implements
        ConsentManager.ConsentListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static String adAppId = "";
    public static String secretKey = "";
    public static String channelName = "";
    public static String umengKey = "";
    /**
     * Read once in onCreate and handed to IabHelper, so being static it has to be assigned before
     * onCreate runs.
     */
    public static String publicKey = "";
    private static String LOG_TAG = BillingGameActivity.class.getName();
    /**
     * Sent as the dev parameter of every purchase check query and spliced into the privacy policy
     * address given to the consent setup in onCreate.
     */
    public static String gameCode = "";
    /**
     * Passed as the only element of the array given to withLoadAdMobNetworks in onCreate.
     */
    public static String testDeviceId = "";
    /** Address of the purchase check (the query follows it); it points at this machine. */
    public static String purchaseCheckUrl = "http://127.0.0.1/checkiap.jsp";

    /**
     * Opened in onCreate with prefsName; holds the isRate and isBuyer flags that survive restarts.
     */
    private SharedPreferences prefs;
    /**
     * Null until onCreate builds it, and set back to null in onDestroy; each billing listener
     * checks for null so callbacks arriving after disposal do nothing.
     */
    public IabHelper billingHelper;
    protected Game game;
    protected AndroidApplicationConfiguration gameView;
    /**
     * The four ad fields are created in onCreate after initGame, so any method using them before
     * then meets null; splashAd is an InterstitialAds, interstitialAd a RewardedVideoController,
     * bannerAd a NativeAdController and videoAd a BannerAdController.
     */
    private InterstitialAds splashAd;
    private RewardedVideoController interstitialAd;
    private NativeAdController bannerAd;
    private BannerAdController videoAd;
    /**
     * Rebuilt on every onStart, so submitLeaderboardScore and unlockAchievement need onStart to
     * have run first.
     */
    private GoogleApiClient gamesClient;

    // =============================================================================================
    // Parameters
    // =============================================================================================
    private GDPRSetup gdprSetup;
    /**
     * Set true only in onPurchaseSucceeded; while true, refreshAds stops loading splashAd and
     * bannerAd.
     */
    private boolean buyer = false;
    private boolean rated = false; // If user rated the game

    /**
     * Only skus listed here are looked up after an inventory query and consumed after
     * verification; a purchase matching none is still granted but not consumed, and a sku listed
     * twice is verified and consumed twice.
     */
    protected String[] skus = {"", ""};

    // 2 requests landscape, anything else portrait
    protected int orientation = 1;
    /**
     * Opened by openStoreUrl, restricted to the Play Store package.
     */
    protected String storeUrl = "";
    /**
     * Given to all four ad controllers in onCreate; since initGame runs before they are built, a
     * subclass can set it there.
     */
    protected AdAdapter adListener = null;
    /**
     * Read in onCreate after initGame, so a subclass may change it in initGame.
     */
    protected String prefsName = "setting";

    // =============================================================================================
    // Privates
    // =============================================================================================
    private PurchaseReceiver purchaseReceiver;

    /**
     * Called when the inventory query finishes. Every owned sku that is in the purchased state
     * is sent for verification.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {

            Log.d(LOG_TAG, "Query inventory finished.");
            // billingHelper is nulled in onDestroy, so a query finishing after disposal stops
            // here.
            if (billingHelper == null)
                return;

            // Is it a failure?
            if (result.isFailure()) {
                logError("Failed to query inventory: " + result);
                return;
            }

            // verifyPurchase only starts a background check, so with two owned skus two checks run
            // at once and may finish in either order.
            for (int i = 0; i < skus.length; i++) {
                Purchase purchase = inv.getPurchase(skus[i]);
                // Purchases in any state other than 0 are skipped until a later query.
                if (purchase != null && purchase.getPurchaseState() == 0) {
                    verifyPurchase(purchase);
                }
            }

            Log.d(LOG_TAG, "Initial inventory query finished; enabling main UI.");
        }
    };
    /**
     * Passed to launchPurchaseFlow by startPurchase; the product is granted later, by
     * onPurchaseSucceeded, only once verifyPurchase's HTTP check answers 1.
     */
    public IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(LOG_TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (billingHelper == null)
                return;

            if (result.isFailure()) {
                logError("Error purchasing: " + result);
                return;
            }


            if (!verifyPurchase(purchase)) {
                logError("Error purchasing. Authenticity verification failed.");
                return;
            }

            // At this point only the check thread has been started, not the grant.
            Log.d(LOG_TAG, "Purchase successful.");
        }
    };
    /**
     * Used by consumePurchase; it only logs, because granting already happened in
     * onPurchaseSucceeded before consumption was started.
     */
    public IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(LOG_TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
            if (billingHelper == null)
                return;

            if (result.isSuccess()) {
                Log.d(LOG_TAG, "Consumption successful. Provisioning.");
            } else {
                Log.d(LOG_TAG, "Error while consuming: " + result);
            }

            Log.d(LOG_TAG, "End consumption flow.");
        }
    };

    /**********************************************************************************
     * GDPR
     **********************************************************************************/

    public void setAdOffset(float offset) {
        // Needs onCreate to have built videoAd, the BannerAdController, which receives the offset.
        videoAd.tick(offset);
    }

    @Override
    public void onConsentInfoUpdate(ConsentInfo consentInfo, boolean userPrefersAdFree) {
    }

    @Override
    public void onConsentNeedsToBeRequested(ConsentResult consentResult) {
        // gdprSetup is assigned in onCreate before checkIfNeedsToBeShown, so the same setup is
        // available whenever this callback fires.
        ConsentManager.getInstance().showDialog(this, gdprSetup, consentResult.getLocation());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /**********************************************************************************
         * GDPR
         **********************************************************************************/
        ConsentManager.getInstance().init(this);
        ConsentManager.getInstance().setLogger(new ConsentManager.LogListener() {
            @Override
            public void debug(String tag, String message) {
                Log.d(String.format("GDPRDemo [%s]", tag), message);
            }

            @Override
            public void error(String tag, String message, Throwable exception) {
                Log.e(String.format("GDPRDemo [%s]", tag), message, exception);
            }
        });

        // Kept in a field so onConsentNeedsToBeRequested can reuse it; gameCode and testDeviceId
        // are read here, so they must be set before onCreate.
        gdprSetup = new GDPRSetup(ConsentNetworks.PRIMARY_NETWORK, ConsentNetworks.SECOND_NETWORK,
                ConsentNetworks.THIRD_NETWORK)
                .withPrivacyPolicy("http://api.gamestudio.example/privacypolicy/" + gameCode + "privacypolicy.html")
                .withAllowNoConsent(false)
                .withLoadAdMobNetworks(new String[]{testDeviceId})
                .withExplicitAgeConfirmation(true)
                .withCheckRequestLocation(true, true)
                .withCheckRequestLocationTimeouts(5, 5);


        // The outcome comes back through the ConsentListener methods this activity implements.
        ConsentManager.getInstance().checkIfNeedsToBeShown(this, gdprSetup);


        /**********************************************************************************
         * GDPR END
         **********************************************************************************/
        initGame();

        // Read after initGame, so a prefsName changed there takes effect; both flags default to
        // false on a first run.
        prefs = getSharedPreferences(prefsName, 0);
        rated = prefs.getBoolean("isRate", false);
        buyer = prefs.getBoolean("isBuyer", false);

        // Create layout
        RelativeLayout layout = new RelativeLayout(this);

        // Hide the status bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Don't force the non-fullscreen mode
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        ActivityRegistry.register(this);

        // game and gameView are read only here, after initGame, so initGame has to assign them.
        layout.addView(initializeForView(this.game, this.gameView));
        // Built after the game view is in the layout; NativeAdController and BannerAdController
        // get the layout, the other two do not.
        splashAd = new InterstitialAds(this, adListener);
        interstitialAd = new RewardedVideoController(this, adListener);
        bannerAd = new NativeAdController(this, layout, adListener);
        videoAd = new BannerAdController(this, layout, adListener);
        setContentView(layout);
        bannerAd.show();
        videoAd.showBanner();
        // Also rerun in onResume and onConfigurationChanged, so the bars are hidden again after
        // those events.
        hideSystemUi();
        // If building the helper throws, the error is only logged and billingHelper may stay null;
        // onActivityResult checks for that and startPurchase swallows the resulting exception.
        try {
            String base64EncodedPublicKey = publicKey;

            // Create the helper, passing it our context and the public key to verify signatures
            // with
            Log.d(LOG_TAG, "Creating IAB helper.");
            billingHelper = new IabHelper(this, base64EncodedPublicKey);

            // enable debug logging (for a production application, you should set this to false).
            billingHelper.enableDebugLogging(true);

            // Start setup. This is asynchronous and the specified listener
            // will be called once setup completes.
            Log.d(LOG_TAG, "Starting setup.");

            billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    Log.d(LOG_TAG, "Setup finished.");

                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        logError("Problem setting up in-app billing: " + result);
                        return;
                    }

                    // Have we been disposed of in the meantime? If so, quit.
                    if (billingHelper == null)
                        return;
                    // The receiver is registered only after setup succeeds; each PURCHASES_UPDATED
                    // broadcast starts a new inventory query, which verifies owned skus again.
                    purchaseReceiver = new PurchaseReceiver(new PurchaseReceiver.Callback() {

                        @Override
                        public void onPurchasesUpdated() {

                            try {
                                // Any exception here, logged as a clash with another async
                                // operation, drops this query without a retry.
                                billingHelper.queryInventoryAsync(inventoryListener);
                            } catch (Exception e1) {
                                logError("Error querying inventory. Another async operation in progress.");
                            }

                        }
                    });
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    registerReceiver(purchaseReceiver, intentFilter);
                    // IAB is fully set up. Now, let's get an inventory of stuff we own.
                    Log.d(LOG_TAG, "Setup successful. Querying inventory.");
                    try {
                        // The first query at launch, so owned purchases in state 0 that were never
                        // consumed are checked and granted again.
                        billingHelper.queryInventoryAsync(inventoryListener);
                    } catch (Exception e1) {
                        logError("Error querying inventory. Another async operation in progress.");
                    }
                }
            });
        } catch (Exception e1) {
            Log.e(LOG_TAG, "IabHelper Init error ", e1);
        }
    }

    private void hideSystemUi() {
        // API levels 12 to 18 get setSystemUiVisibility with View.GONE as the flag value, 19 and
        // later get sticky immersive full screen with hidden navigation, and 11 or lower are left
        // unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public boolean isSplashAdReady() {
        return splashAd.isLoaded();
    }

    public void showSplashAd() {
        splashAd.show();
    }

    /** Shows an interstitial; onClosed runs once it is closed (or at once when there is none). */
    public void showSplashAd(Runnable onClosed) {
        splashAd.show(onClosed);
    }

    /**
     * Reports interstitialAd, which is the RewardedVideoController.
     */
    public boolean isInterstitialReady() {
        return interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        interstitialAd.show();
    }

    /** Shows a rewarded video; the listener hears whether it was watched to the reward. */
    public void showInterstitial(RewardedVideoController.RewardListener listener) {
        interstitialAd.show(listener);
    }

    public void refreshAds() {
        // Posted to the UI thread so game-thread code can call it; only ads not already loaded are
        // requested, and interstitialAd loads even for buyers.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!splashAd.isLoaded() && !buyer)
                    splashAd.load();
                if (!interstitialAd.isLoaded())
                    interstitialAd.load();
                if (!bannerAd.isLoaded() && !buyer)
                    bannerAd.load();
            }
        });
    }

    public void rateApp() {
        SharedPreferences.Editor edit = prefs.edit();
        rated = true;
        edit.putBoolean("isRate", true);
        // commit writes synchronously, so the flag is stored before the store page opens.
        edit.commit();
        openMarketPage(this.getPackageName());
    }

    public void showRateDialog() {
        // The rated check runs on the calling thread before the dialog is posted; Cancel changes
        // nothing, so the dialog can be shown again on the next call.
        if (!rated)
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Dialog ad = new AlertDialog.Builder(BillingGameActivity.this)
                            .setPositiveButton("Rate Me",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            SharedPreferences.Editor edit = prefs.edit();
                                            rated = true;
                                            edit.putBoolean("isRate", true);
                                            edit.commit();
                                            openMarketPage(BillingGameActivity.this
                                                    .getPackageName());
                                        }
                                    })
                            .setNeutralButton("Cancel",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create();
                    // An exception from show is swallowed, so a dialog that fails to appear leaves
                    // rated unchanged.
                    try {
                        ad.show();
                    } catch (Exception ex) {

                    }
                }
            });
    }

    public boolean isBuyer() {
        return buyer;
    }

    public boolean isRated() {
        return rated;
    }

    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo is called twice; any exception, including one from the network
            // changing between those calls, yields false, as do a missing service or no active
            // network.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null)
                return connectivityManager.getActiveNetworkInfo().isAvailable();
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fixed orientation is requested again on every configuration change, then the system
        // bars are hidden again.
        if (orientation == 2)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideSystemUi();
    }

    public void openMarketPage(final String packageName) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The market URI is limited to the Play Store package; if that app is absent,
                    // startActivity throws and the error is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + packageName));
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void openStoreUrl() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // storeUrl is used as given, and any failure to open it is printed rather than
                    // reported to the caller.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                    intent1.setPackage("com.android.vending");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While billingHelper is null, whether because setup threw or after onDestroy, no result
        // is handled at all, including sign-in results and the call to super.
        if (this.billingHelper == null)
            return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            if (requestCode == 9001) {
                Log.d(LOG_TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
                        + resultCode + ", intent=" + data);
                // 9001 is the request code given to GamesResolver in onConnectionFailed; clearing
                // both flags lets a later failure be resolved again, and only RESULT_OK retries
                // the connection.
                signInRequested = false;
                resolving = false;
                if (resultCode == RESULT_OK) {
                    gamesClient.connect();
                }
            }
            // Only results the billing helper did not take reach super.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(LOG_TAG, "onActivityResult handled by IABUtil.");
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Any launch error is swallowed, so that request code never gets a result.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception ex) {
        }

    }

    void logError(String msg) {
        Log.e(LOG_TAG, "**** Penguin Run: " + msg);
    }

    /**
     * 10001 is the request code for the billing flow; any exception, including one from a null
     * billingHelper, is swallowed, so nothing starts and purchaseListener is not called.
     */
    public void startPurchase(String productKey) {
        try {
            billingHelper.launchPurchaseFlow(BillingGameActivity.this, productKey, 10001, purchaseListener);
        } catch (Exception e) {
        }
    }

    /**
     * Runs inside onCreate before prefs, layout, ads and billing exist; it must assign game and
     * gameView and may adjust adListener, prefsName, skus or orientation.
     */
    public abstract void initGame();

    private void onPurchaseSucceeded(Purchase purchase) {
        System.out.println("PurchaseSuccess");
        // Runs on the thread started by verifyPurchase, so onProductPurchased is also called off
        // the UI thread; apply stores isBuyer asynchronously.
        buyer = true;
        prefs.edit().putBoolean("isBuyer", true).apply();
        this.onProductPurchased(purchase.getSku());
        this.showToast("Payment is processed success!");
        videoAd.showBanner();
        bannerAd.show();

    }

    /**
     * Receives the sku after the server check answered 1 and before consumption is started.
     */
    public abstract void onProductPurchased(String sku);

    private void consumePurchase(final Purchase purchase) {
        for (int i = 0; i < skus.length; i++) {
            // consumeAsync is posted to the UI thread once per matching entry in skus, because
            // this method runs on the verification thread.
            if (purchase.getSku().equals(skus[i])) {
                Log.d(LOG_TAG, "Purchase success " + skus[i]);
                this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            billingHelper.consumeAsync(purchase, consumeListener);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    boolean verifyPurchase(final Purchase purchase) {
        final String productId = purchase.getSku();
        final String token = purchase.getToken();
        final String platform = DeviceInfo.getPlatform(this);
        // REQUEST HTTP.

        final String urlString = purchaseCheckUrl + "?dev=" + gameCode
                + "&sku=" + productId + "&token=" + token + "&plat=" + platform;
        // The request runs on a new thread because Android forbids network I/O on the main thread;
        // only a body of exactly 1 grants and consumes, while any other body, a non-200 status or
        // a failure does nothing.
        new Thread() {
            @Override
            public void run() {
                String response = fetchUrl(urlString); // fetch from the url
                if (response.equals("1")) {
                    onPurchaseSucceeded(purchase);
                    consumePurchase(purchase);
                }

            }

        }.start();

        return true;
    }

    /**
     * Posts to the UI thread so the verification thread can call it.
     */
    public void showToast(final String text) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(BillingGameActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Downloads the body of the given URL as a UTF-8 string. Returns an empty string when the
     * server does not answer with HTTP 200 or the request fails.
     */
    final String fetchUrl(String urlString) {
        BufferedInputStream bin = null;
        URL myURL = null;
        String response = "";
        int responseCode = 0;
        try {
            myURL = new URL(urlString);
            HttpURLConnection httpConn = (HttpURLConnection) myURL.openConnection();
            // Connect and read each time out after 5000 ms, which bounds how long the verification
            // thread waits.
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(5000);
            responseCode = httpConn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                bin = new BufferedInputStream(httpConn.getInputStream());
                byte[] buffer = new byte[1024 * 100];
                int byteRead = 0;
                response = "";
                // Reads until read returns -1, appending each chunk as UTF-8; a read of 0 bytes
                // appends nothing.
                while (byteRead != -1) { // if contents are read
                    byteRead = bin.read(buffer);
                    if (byteRead > 0)
                        response += new String(buffer, 0, byteRead, "UTF-8");
                }
            } else {
                response = "";
            }
            Gdx.app.log("requestHttp -", myURL.toString() + ":" + responseCode);
        } catch (final Exception ex) {
            Gdx.app.log("requestHttp -", myURL.toString(), ex);
        } finally {
            if (bin != null)
                try {
                    bin.close();
                } catch (Exception ex) {
                }
        }
        // Never null, so verifyPurchase can call equals on it without a null check.
        return response;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A new client is built and connected on each onStart; if building throws, the error
            // is swallowed and gamesClient keeps its old value, which is null on a first start.
            gamesClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Games.API)
                    .addScope(Games.SCOPE_GAMES)
                    .build();
            // The result arrives through onConnected or onConnectionFailed on this activity.
            gamesClient.connect();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Analytics and all four ads pause in this order; an exception from one skips those
            // after it.
            MobclickAgent.onPause(this);
            splashAd.pause();
            videoAd.pause();
            bannerAd.pause();
            interstitialAd.pause();
        } catch (Exception e) {
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        try {
            // Mirrors onPause, with the system bars hidden again before the ads resume.
            hideSystemUi();

            MobclickAgent.onResume(this);
            splashAd.resume();
            videoAd.resume();
            bannerAd.resume();
            interstitialAd.resume();


        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Nulled so any billing callback arriving later returns at its null check.
        billingHelper = null;
        try {
            splashAd.destroy();
            videoAd.destroy();
            bannerAd.destroy();
            interstitialAd.destroy();
        } catch (Exception e) {
        }

        // Must stay last, since nothing after it runs.
        System.exit(0);// Forcibly close everything.
    }

    public void hideBanner() {
        // hideBanner and showBanner drive bannerAd, while hideVideoAd and showVideoAd call the
        // banner methods of videoAd.
        bannerAd.hide();
    }

    public void showBanner() {
        bannerAd.show();
    }

    public void hideVideoAd() {
        videoAd.hideBanner();
    }

    public void showVideoAd() {
        videoAd.showBanner();
    }


    public boolean isIapEnabled() {
        return true;
    }


    public Map<String, Boolean> getUserInstalledPackages() {
        List<PackageInfo> list = this.getPackageManager().getInstalledPackages(0);
        Map<String, Boolean> installedPackage = new HashMap<String, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageInfo = list.get(i);
            // Keeps only packages without FLAG_SYSTEM; every value is true, so the map works as a
            // set of package names.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                installedPackage.put(packageInfo.packageName, true);
            }
        }
        return installedPackage;
    }

    public void submitLeaderboardScore(String lbId, int value) {
        // Nothing is sent while disconnected, and scores of zero or below are never sent.
        if (gamesClient.isConnected() && value > 0) {
            System.out.println("leaderboardSubmit:" + lbId + "," + value);
            Games.Leaderboards.submitScore(gamesClient, lbId, value);
        }
    }

    public void unlockAchievement(String achievementId) {
        if (gamesClient.isConnected()) {
            System.out.println("achievementUnlock:" + achievementId);
            Games.Achievements.unlock(gamesClient, achievementId);
        }
    }


    // Sign-in resolution state.
    private boolean resolving = false;
    private boolean signInRequested = false;
    /**
     * shouldResolve starts true so the first connection failure is resolved; onConnectionFailed
     * clears it, and later failures are resolved only while signInRequested is true.
     */
    private boolean shouldResolve = true;

    /**
     * Called from onConnected once the client reports it is connected.
     */
    public abstract void onGamesConnected();

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(LOG_TAG, "onConnected() called. Sign in successful!");


        if (gamesClient.isConnected()) {
            onGamesConnected();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(LOG_TAG, "onConnectionSuspended() called. Trying to reconnect.");
        // Reconnects whatever the suspension cause, which is not inspected.
        gamesClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(LOG_TAG, "onConnectionFailed() called, result: " + connectionResult);
        // onActivityResult clears resolving when request 9001 returns, which allows the next
        // failure through.
        if (resolving) {
            Log.d(LOG_TAG, "onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }

        // First failure: resolving false and shouldResolve true, so it passes; later ones return
        // here unless signInRequested is true.
        if (!signInRequested && !shouldResolve)
            return;

        // Only the first failure is resolved automatically.
        shouldResolve = false;
        signInRequested = false;


        // Attempt to resolve the connection failure.
        resolving = GamesResolver.resolveConnectionFailure(this,
                gamesClient, connectionResult,
                9001,
                "Other error");

    }

}
