/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook or Unity and keeps per-day
 * counters in the "impress" preferences. selectNetwork and loadSettings decide which branch every
 * later call takes. preload followed by showPreloaded, or loadAndShow on its own, drive an ad from
 * request to display, and showLoaded, showPreloaded and onActivityResult all end in showAd. A
 * nonzero delay sends the show through the groups activity, whose OK result the calling activity
 * must forward to onActivityResult. Shows are counted under "varadaraja" keys, while clicks and
 * some Unity finishes are counted under "gave" keys, per day and type and also under the stored
 * "jalendra" value.
 */
package com.evnoto.wallpaper.oceanpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper for AdMob, Facebook and Unity interstitials. All state is static, so only one load
 * and show cycle runs at a time per process, and the activity that loaded last owns the show. Call
 * selectNetwork and loadSettings before any other method.
 */
public class Interstitials {
    /**
     * Type passed to the most recent loadAndShow or preload call.
     */
    public static String villas;
    //general part
    private static Activity ziff;
    /**
     * Type of the most recent showPreloaded or showLoaded call that got far enough to count a
     * show.
     */
    public static String namit;
    /**
     * Activity of the last loadAndShow or preload. Ad objects are built on it and Unity shows run
     * on it. showLoaded launches groups from it, and isPreloaded and showPreloaded compare the
     * caller's class name with it.
     */
    private static Activity skype;
    /**
     * The same activity as skype, stored as a Context for toasts on the load paths and as the
     * Intent context in showLoaded.
     */
    private static Context gamefaqs;
    /**
     * Application context of the last showPreloaded caller, set only there; showAd also toasts
     * with it.
     */
    private static Context gratuite;
    private static String infection;
    /**
     * Chooses which pair of ads showAd uses: true for loadAndShow's sanat, tanmay and albany,
     * false for preload's sydney, misc and avinash.
     */
    private static boolean partha=false;
    /**
     * Unity network name read from "port"; the Unity branches run when allowable equals it.
     */
    private static String madden;
    /**
     * AdMob network name read from "robotic"; it is checked first in every if-else chain.
     */
    private static String mice;
    /**
     * Facebook network name read from "armor". It also guards loadSettings, whose body runs only
     * while this is null.
     */
    private static String mcafee;
    /**
     * Suffix read from "tolerate" and appended to logged and toasted AdMob error text and to
     * "inward" log lines.
     */
    private static String fisherman;
    /**
     * Lowercased name from selectNetwork. The stored names are compared with equals exactly as
     * stored, so only lowercase ones can ever match.
     */
    private static String allowable;
    /**
     * The app's "impress" preferences, where every counter and setting lives; most methods rebind
     * it from their activity argument before use.
     */
    private static SharedPreferences filme;
    /**
     * Default for every getString lookup and the replacement text when the date separator is
     * removed from day keys.
     */
    private static String considers;
    /**
     * Text read from "judgment", used as the fallback for the request-code parse in loadSettings.
     */
    private static String treated;

    //Admob
    private static AdRequest shravan;
    /**
     * AdMob ad from preload; showAd shows it when partha is false.
     */
    public static com.google.android.gms.ads.InterstitialAd sydney;
    /**
     * AdMob ad from loadAndShow; its own listener shows it once loaded.
     */
    private static com.google.android.gms.ads.InterstitialAd sanat;

    //Facebook
    private static InterstitialAd misc;
    /**
     * Facebook ad from loadAndShow, shown straight from its load callback.
     */
    private static InterstitialAd tanmay;

    //Unity
    public static String decent="";
    /**
     * Placement ID from loadAndShow's Unity adunit; isPreloaded clears it.
     */
    public static String albany="";

    /**
     * First part of preload's Unity adunit, given to UnityAds.initialize as the game ID.
     */
    public static String qwest="";
    /**
     * Placement ID from preload's Unity adunit, checked by isPreloaded and shown by showAd.
     */
    public static String avinash="";


    /**
     * Type of the last preload; AdMob and Facebook click counters for preloaded ads use it.
     */
    public static String battles;
    /**
     * Type of the last loadAndShow; loadAndShow's click counters and every Unity finish counter
     * use it.
     */
    public static String pills;


    /**
     * Number of loadAndShow and preload calls since loadSettings first ran; isPreloaded returns
     * false while it is 0.
     */
    private static int sensor=0;
    /**
     * Request code for the groups activity, parsed from "irya" and matched again in
     * onActivityResult.
     */
    private static int organisms;



    /**
     * A null name throws here. Calling it again changes which branch later calls take, but ads
     * already loaded stay in their fields.
     */
    public static void selectNetwork(String network){
        allowable=network.toLowerCase();
    }

    /**
     * Because getString is given a non-null default, mcafee is non-null after the first run. Later
     * calls, from any activity, change nothing, and that includes resetting sensor.
     */
    public static void loadSettings(Activity activity){
        if(mcafee==null){

            filme=activity.getSharedPreferences("impress", Context.MODE_PRIVATE);

            sensor=0;

            //General part
            considers="";
            // fisherman only decorates log and toast text, and treated is only the fallback for
            // the parse at the end.
            fisherman=filme.getString("tolerate",considers);
            treated=filme.getString("judgment",considers);


            // If two stored names are equal, the first matching branch wins everywhere, in the
            // order AdMob, Facebook, Unity.
            mcafee=filme.getString("armor",considers);
            mice=filme.getString("robotic",considers);
            madden=filme.getString("port",considers);

            // Dashes are stripped from the java.sql.Date text, which is yyyy-mm-dd in the default
            // time zone. This gives per-day keys such as "gave" + yyyymmdd + type, so every
            // counter starts again from 0 at local midnight. Set before the parse below, so the
            // day keys work even when that parse fails.
            infection="-";
            // A non-numeric value makes parseInt throw out of loadSettings. organisms then stays
            // 0, and since mcafee is already set, later calls do not try the parse again.
            organisms=Integer.parseInt(filme.getString("irya", treated));
        }
    }

    /**
     * Only showPreloaded and showLoaded write these keys. A show that loadAndShow starts directly
     * on Facebook or Unity never reaches this count.
     */
    public static long showsToday(Activity current,String type){
        // Today's show count for type, as written by showPreloaded and showLoaded; 0 when nothing was
        // recorded.
        String ident1="varadaraja"+(new Date(System.currentTimeMillis())).toString().replace(infection,considers)+type;
        filme=current.getSharedPreferences("impress", Context.MODE_PRIVATE);
        return filme.getLong(ident1,0);
    }

    /**
     * Today's "gave" count for type. It grows when AdMob leaves the app, on a Facebook click, or
     * when a Unity ad finishes COMPLETED or ERROR, and a SKIPPED finish adds nothing. The type in
     * the key is whichever of pills or battles holds when the callback fires, not the one current
     * when the listener was made.
     */
    public static long clicksToday(Activity guidance,String type){
        String ident1="gave"+(new Date(System.currentTimeMillis())).toString().replace(infection,considers)+type;
        filme=guidance.getSharedPreferences("impress", Context.MODE_PRIVATE);
        return filme.getLong(ident1,0);
    }

    /**
     * Adds 1 to "vasudev"+type on every call, even when the answer is false, then tests against
     * lockout, promises and the "beat"+type value. Example with lockout 2 and promises 3: calls 1
     * and 2 return false, and call 3 gives kicks 0 and returns true. Calls 4 and 5 return false
     * and call 6 returns true, provided the "beat" value is below caps. A promises of 0 makes the
     * modulo throw ArithmeticException, and a null argument throws when unboxed.
     */
    public static Boolean isDue(Activity target,String type,Long lockout,Long promises,Long caps){
        filme=target.getSharedPreferences("impress", Context.MODE_PRIVATE);
        SharedPreferences.Editor studies=filme.edit();

        String ident1="vasudev"+type;

        // This counter has no date in its key, so it keeps growing across days.
        Long weekend=filme.getLong(ident1,0)+1;
        studies.putLong(ident1,weekend);
        studies.apply();

        //true after the lockout count, every promises-th call, while under the cap
        filme=target.getSharedPreferences("impress", Context.MODE_PRIVATE);
        Long runners=filme.getLong("beat"+type,0);

        Long kicks=weekend-lockout-1;

        if( weekend>lockout && kicks%promises==0 && runners<caps){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Loads an interstitial for type and shows it as soon as it is ready. AdMob goes through
     * showLoaded, which records a show and may pass through groups. Facebook shows directly with no
     * show count, and Unity shows at once when ready, else from its ready callback.
     */
    public static void loadAndShow(String adunit, Activity currentActivity, final Long timeout, final String type){
        filme=currentActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

        try{
            // All four are overwritten on every call. An earlier listener that fires after a newer
            // loadAndShow or preload therefore counts under the newer type and shows on the newer
            // activity.
            skype=currentActivity;
            gamefaqs =currentActivity;

            pills =type;
            villas =type;

            // Counts load requests; isPreloaded returns false while this is 0.
            sensor++;

            // allowable is null until selectNetwork runs; the resulting NullPointerException lands in
            // the catch below.
            if(allowable.equals(mice)){
                // A new object on each call replaces any earlier sanat.
                sanat= new com.google.android.gms.ads.InterstitialAd(skype);
                sanat.setAdUnitId(adunit);
                shravan=new AdRequest.Builder().build();
                sanat.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if(sanat!=null){
                            // The loadAndShow timeout becomes rollPeriod, so a nonzero timeout
                            // puts the groups step before the show.
                            showLoaded(skype,timeout,type);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+fisherman);

                        // Every toast in this class checks "lakshmibanta" first, so with it unset,
                        // errors reach only stdout or the log.
                        if(filme.getBoolean("lakshmibanta",false)){
                            Toast.makeText(gamefaqs,errorCode+fisherman,Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Counts a click twice: once under today plus pills and once under today
                        // plus the "jalendra" value, so the second key totals clicks across types.
                        // Example: with a stored 2 for today and pills, the first key becomes 3.
                        SharedPreferences.Editor studies=filme.edit();
                        String x=(new Date(System.currentTimeMillis())).toString();

                        String ident1="gave"+x.replace(infection,considers)+pills;
                        studies.putLong(ident1,1+filme.getLong(ident1,0));

                        String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                        studies.putLong(ident2,1+filme.getLong(ident2,0));

                        studies.apply();


                        filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);

                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                sanat.loadAd(shravan);
            }
            else if(allowable.equals(mcafee)){
                // adunit is passed as the Facebook placement ID; any earlier tanmay is replaced.
                tanmay= new InterstitialAd(skype,adunit);
                tanmay.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if(filme.getBoolean("lakshmibanta",false)){
                            Toast.makeText(gamefaqs,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows from inside the load callback, bypassing showLoaded, so there is no
                        // show count and no groups step.
                        if(tanmay!=null){
                            tanmay.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two-key click count as AdMob's onAdLeftApplication, again keyed by
                        // pills.
                        SharedPreferences.Editor studies=filme.edit();
                        String x=(new Date(System.currentTimeMillis())).toString();

                        String ident1="gave"+x.replace(infection,considers)+pills;
                        studies.putLong(ident1,1+filme.getLong(ident1,0));

                        String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                        studies.putLong(ident2,1+filme.getLong(ident2,0));

                        studies.apply();


                        filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                tanmay.loadAd();
            }
            else if(allowable.equals(madden)){

                // adunit must be in the form "first#second". Any other number of parts skips Unity
                // and toasts "tuners".
                String[] details=adunit.split ("#");

                decent="";
                albany="";
                if(details.length==2){
                    decent=details[0];
                    albany=details[1];
                    // A placement that is already ready is shown at once; otherwise it is shown
                    // from the ready callback.
                    if(UnityAds.isReady(albany)){
                        UnityAds.show(skype, albany);
                    }
                    else{
                        // The "lakshmibanta" flag also goes to initialize as Unity's test-mode
                        // switch, so the setting that enables toasts also asks for test ads.
                        UnityAds.initialize(skype, decent, new IUnityAdsListener(){

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready callbacks for other placements are ignored. albany is read
                                // when the callback fires, so a later call may have changed it.
                                if(placementId.equals(albany)){
                                    UnityAds.show(skype, albany);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR each add one under today plus pills and one
                                // under today plus the "jalendra" value.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor studies=filme.edit();
                                    String x=(new Date(System.currentTimeMillis())).toString();

                                    String ident1="gave"+x.replace(infection,considers)+pills;
                                    studies.putLong(ident1,1+filme.getLong(ident1,0));

                                    String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                                    studies.putLong(ident2,1+filme.getLong(ident2,0));

                                    studies.apply();

                                    filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor studies=filme.edit();
                                    String x=(new Date(System.currentTimeMillis())).toString();

                                    String ident1="gave"+x.replace(infection,considers)+pills;
                                    studies.putLong(ident1,1+filme.getLong(ident1,0));

                                    String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                                    studies.putLong(ident2,1+filme.getLong(ident2,0));

                                    studies.apply();
                                    filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);

                                if(filme.getBoolean("lakshmibanta",false)){
                                    Toast.makeText(gamefaqs,message,Toast.LENGTH_LONG).show();
                                }
                            }
                        },filme.getBoolean("lakshmibanta",false));



                    }
                }
                else{
                    if(filme.getBoolean("lakshmibanta",false)){
                        Toast.makeText(gamefaqs,filme.getString("tuners",considers),Toast.LENGTH_LONG).show();
                    }
                }


            }
        }
        catch(Exception exception){
            // Any setup exception ends here, including the one from a null allowable. The load is
            // not retried, and sensor has already been incremented.
            System.out.println(exception.getMessage());
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(gamefaqs,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Preloads without showing. The ad waits in sydney, misc or the Unity placement until showPreloaded
     * shows it, normally after isPreloaded returns true. battles feeds the AdMob and Facebook click
     * counters.
     */
    public static void preload(String adunit, Activity currentActivity,final String type){
        filme=currentActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

        try{
            skype=currentActivity;
            gamefaqs =currentActivity;
            // Here battles is set rather than pills, so clicks on preloaded AdMob and Facebook ads
            // are counted under this type.
            battles =type;
            villas =type;

            // Counted before the load finishes, so a failed load still makes sensor nonzero;
            // isPreloaded then depends on the ad's own ready state.
            sensor++;

            if(allowable.equals(mice)){
                // A new object replaces sydney each time, so only the newest preloaded AdMob ad
                // can be shown.
                sydney = new com.google.android.gms.ads.InterstitialAd(skype);
                sydney.setAdUnitId(adunit);
                shravan=new AdRequest.Builder().build();
                sydney.setAdListener(new AdListener() {
                    // Nothing happens on load; the ad waits in sydney until isPreloaded polls it
                    // or showAd shows it.
                    @Override
                    public void onAdLoaded() {
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("inward",errorCode+fisherman);
                        if(filme.getBoolean("lakshmibanta",false)){
                            Toast.makeText(gamefaqs,errorCode+fisherman,Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        // Same two-key click count as in loadAndShow, keyed by battles.
                        SharedPreferences.Editor studies=filme.edit();
                        String x=(new Date(System.currentTimeMillis())).toString();

                        String ident1="gave"+x.replace(infection,considers)+battles;
                        studies.putLong(ident1,1+filme.getLong(ident1,0));

                        String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                        studies.putLong(ident2,1+filme.getLong(ident2,0));
                        studies.apply();

                        filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);

                    }
                    @Override
                    public void onAdClosed() {
                    }
                });
                sydney.loadAd(shravan);
            }
            else if(allowable.equals(mcafee)){
                // Replaces any earlier misc, with adunit as the placement ID.
                misc= new InterstitialAd(skype,adunit);
                misc.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("inward",adError.getErrorMessage()+fisherman);
                        if(filme.getBoolean("lakshmibanta",false)){
                            Toast.makeText(gamefaqs,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }

                    }

                    // The loaded ad stays in misc; isPreloaded reads isAdLoaded on it.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    // Click counting matches AdMob's onAdLeftApplication above, under battles.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor studies=filme.edit();
                        String x=(new Date(System.currentTimeMillis())).toString();

                        String ident1="gave"+x.replace(infection,considers)+battles;
                        studies.putLong(ident1,1+filme.getLong(ident1,0));

                        String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                        studies.putLong(ident2,1+filme.getLong(ident2,0));

                        studies.apply();

                        filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                misc.loadAd();
            }
            else if(allowable.equals(madden)){

                // Same "first#second" format as in loadAndShow. With any other part count nothing is
                // loaded and no toast appears.
                String[] details=adunit.split ("#");

                qwest="";
                avinash="";
                if(details.length==2){
                    qwest=details[0];
                    avinash=details[1];
                    // initialize runs only when the placement is not ready yet. Its listener shows
                    // nothing, so isPreloaded has to poll UnityAds.isReady later.
                    if(!UnityAds.isReady(avinash)){
                        UnityAds.initialize(skype, qwest, new IUnityAdsListener(){

                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // The finish result counts under pills, the loadAndShow type, in
                                // the same way as the listener in loadAndShow.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor studies=filme.edit();
                                    String x=(new Date(System.currentTimeMillis())).toString();

                                    String ident1="gave"+x.replace(infection,considers)+pills;
                                    studies.putLong(ident1,1+filme.getLong(ident1,0));

                                    String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                                    studies.putLong(ident2,1+filme.getLong(ident2,0));

                                    studies.apply();

                                    filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor studies=filme.edit();
                                    String x=(new Date(System.currentTimeMillis())).toString();

                                    String ident1="gave"+x.replace(infection,considers)+pills;
                                    studies.putLong(ident1,1+filme.getLong(ident1,0));

                                    String ident2="gave"+x.replace(infection,considers)+filme.getString("jalendra",considers);
                                    studies.putLong(ident2,1+filme.getLong(ident2,0));

                                    studies.apply();

                                    filme=skype.getSharedPreferences("impress", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);

                                if(filme.getBoolean("lakshmibanta",false)){
                                    Toast.makeText(gamefaqs,message,Toast.LENGTH_LONG).show();
                                }
                            }
                        },filme.getBoolean("lakshmibanta",false));



                    }

                }

            }
            else{
                // The network matches none of the three, so the "tuners" text is toasted.
                if(filme.getBoolean("lakshmibanta",false)){
                    SharedPreferences sp=gamefaqs.getSharedPreferences("impress", Context.MODE_PRIVATE);
                    Toast.makeText(gamefaqs,sp.getString("tuners",considers),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception exception){
            // Logged twice, to stdout and under the "inward" tag, the second time with the
            // fisherman suffix.
            System.out.println(exception.getMessage());
            Log.e("inward",exception.getMessage()+fisherman);
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(gamefaqs,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * True only when the ad that preload loaded is ready and the caller is the same activity class
     * that loaded last. Returns false on a null activity or when no load has happened yet. An
     * unknown network returns false after toasting "tuners".
     */
    public static boolean isPreloaded(Activity currentActivity){
        boolean availableStatus=false;

        if(Interstitials.skype==null){
            return availableStatus;
        }

        if(currentActivity==null){
            return availableStatus;
        }

        filme=currentActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);


        // Only class names are compared, so a new instance of the same activity class passes this
        // check.
        if(!Interstitials.skype.getLocalClassName().equals(currentActivity.getLocalClassName())){
            return availableStatus;
        }

        try{
            if(sensor==0){
                return availableStatus;
            }

            // AdMob and Facebook report their own state, which stays false while loading and after
            // a failed load.
            if(allowable.equals(mice)){
                if(sydney==null){
                    return availableStatus;
                }
                availableStatus=sydney.isLoaded();
            }
            else if(allowable.equals(mcafee)){
                if(misc==null){
                    return availableStatus;
                }
                availableStatus=misc.isAdLoaded();
            }
            else if(allowable.equals(madden)){
                // For Unity this also clears loadAndShow's placement fields, then reports whether
                // preload's placement avinash is ready.
                availableStatus=false;
                decent="";
                albany="";

                return UnityAds.isReady(avinash);
            }
            else{
                if(filme.getBoolean("lakshmibanta",false)){
                    Toast.makeText(currentActivity,filme.getString("tuners",considers),Toast.LENGTH_LONG).show();
                }
            }

        }
        catch(Exception exception){
            Log.e("inward",exception.getMessage()+fisherman);
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(currentActivity,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

        return availableStatus;
    }

    /**
     * Shows the ad that preload loaded; partha=false makes showAd pick sydney, misc or avinash. Must
     * run on the same activity class as the last load. Otherwise it toasts "marriage" and returns
     * without counting.
     */
    public static void showPreloaded(Activity parentSubActivity, long rollPeriod, String type){
        filme=parentSubActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

        // Set before any check, so even a rejected call changes which ads a later onActivityResult
        // or showAd would use.
        partha=false;
        try{
            ziff=parentSubActivity;
            gratuite=ziff.getApplicationContext();

            // Before any load, skype is null. The resulting exception goes to the catch, which
            // toasts its message and counts nothing.
            if(!Interstitials.skype.getLocalClassName().equals(ziff.getLocalClassName())){
                if(filme.getBoolean("lakshmibanta",false)){
                    Toast.makeText(gratuite,filme.getString("marriage",considers),Toast.LENGTH_LONG).show();
                }

                return;
            }

            namit =type;

            // The show is counted before groups or showAd runs. A cancelled groups activity, or an
            // ad that showAd then skips, still counts.
            SharedPreferences.Editor studies=filme.edit();
            String x=(new Date(System.currentTimeMillis())).toString();

            String ident1="varadaraja"+x.replace(infection,considers)+type;
            studies.putLong(ident1,1+filme.getLong(ident1,0));

            String ident2="varadaraja"+x.replace(infection,considers)+filme.getString("jalendra",considers);
            studies.putLong(ident2,1+filme.getLong(ident2,0));

            studies.apply();
            filme=parentSubActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

            // A nonzero rollPeriod opens groups with "alito" and "realtor" extras. The calling
            // activity's onActivityResult must forward to this onActivityResult, which shows the ad only on
            // RESULT_OK. A zero rollPeriod shows at once.
            if(rollPeriod!=0){
                // The delay goes in as "alito" and the stored "realtor" text as "realtor".
                Intent overrides=new Intent(gratuite, groups.class);
                overrides.putExtra("alito",rollPeriod);
                overrides.putExtra("realtor",filme.getString("realtor",considers));
                // The launch uses organisms as its request code, so onActivityResult shows the ad
                // only when that same code returns.
                ziff.startActivityForResult(overrides, organisms);
            }
            else{
                showAd();
            }
        }
        catch(Exception exception){
            Log.e("inward",exception.getMessage()+fisherman);
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(gratuite,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of showPreloaded for loadAndShow's ads: partha=true selects sanat, tanmay or albany.
     * groups is launched from skype, the activity that loaded, not from the parameter.
     */
    public static void showLoaded(Activity parentSubActivity, long rollPeriod, String type){
        filme=parentSubActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

        // Set first, before anything in the try can fail.
        partha=true;
        try{
            namit =type;

            // Counted the same way as in showPreloaded, but without the activity-class check.
            SharedPreferences.Editor studies=filme.edit();
            String x=(new Date(System.currentTimeMillis())).toString();

            String ident1="varadaraja"+x.replace(infection,considers)+type;
            studies.putLong(ident1,1+filme.getLong(ident1,0));

            String ident2="varadaraja"+x.replace(infection,considers)+filme.getString("jalendra",considers);
            studies.putLong(ident2,1+filme.getLong(ident2,0));

            studies.apply();

            filme=parentSubActivity.getSharedPreferences("impress", Context.MODE_PRIVATE);

            if(rollPeriod!=0){
                // Copies "little" into "less" before groups starts; showAd overwrites "less" with
                // "stargate" right before showing.
                filme.edit().putString("less",filme.getString("little",considers)).apply();
                // gamefaqs, the loading activity, is the Intent context here, rather than
                // parentSubActivity.
                Intent overrides=new Intent(gamefaqs, groups.class);
                overrides.putExtra("alito",rollPeriod);
                overrides.putExtra("realtor",filme.getString("realtor",considers));
                skype.startActivityForResult(overrides, organisms);
            }
            else{
                showAd();
            }
        }
        catch(Exception exception){
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(gamefaqs,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Acts only on the current network's ad objects. sensor, skype and the Unity fields keep their
     * values, and a null allowable makes this do nothing.
     */
    public static void release(Activity currentActivity){
        try{
            if(allowable!=null){
                if(allowable.equals(mice)){
                    if(sydney!=null){
                        // AdMob ads are released by dropping the references. isPreloaded then
                        // returns false and showAd skips them.
                        sydney = null;
                    }
                    if(sanat!=null){
                        sanat = null;
                    }
                }
                else if(allowable.equals(mcafee)){
                    if(misc!=null){
                        // Facebook ads are destroyed in place, and misc and tanmay keep pointing
                        // at the destroyed objects.
                        misc.destroy();
                    }

                    if(tanmay!=null){
                        tanmay.destroy();
                    }
                }
                else if(!allowable.equals(madden)){

                    if(filme.getBoolean("lakshmibanta",false)){
                        Toast.makeText(currentActivity,filme.getString("tuners",considers),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Exception exception){
            Log.e("inward",exception.getMessage());
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(currentActivity,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hook for the activity's onActivityResult. Other request codes, or
     * a cancelled groups activity, leave the ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data){


        // organisms is the same field showPreloaded and showLoaded passed to
        // startActivityForResult; if it changed in between, the result is ignored.
        if(requestCode==organisms && resultCode==Activity.RESULT_OK){
            showAd();
        }
    }
    /**
     * Shows the ad chosen by partha: true means loadAndShow's ads, false means preload's. "less" is set
     * to "stargate" right before each show. A null AdMob or Facebook ad skips both the write and
     * the show.
     */
    static void showAd(){
        try{
            String cumperr=filme.getString("stargate",considers);

            // Both AdMob and Facebook check for null before writing "less", so an ad that was
            // never loaded skips the show without a toast.
            if(allowable.equals(mice)){
                if(partha){
                    if(sanat!=null){
                        filme.edit().putString("less",cumperr).apply();
                        sanat.show();
                    }
                }
                else{
                    if(sydney!=null){
                        filme.edit().putString("less",cumperr).apply();
                        sydney.show();
                    }
                }
            }
            else if(allowable.equals(mcafee)){

                if(partha){
                    if(tanmay!=null){
                        filme.edit().putString("less",cumperr).apply();
                        tanmay.show();
                    }
                }
                else{
                    if(misc!=null){
                        filme.edit().putString("less",cumperr).apply();
                        misc.show();
                    }
                }
            }
            else if(allowable.equals(madden)){

                // Unity shows have no readiness or empty-field check; "less" is written and show
                // is called for whatever placement the field holds.
                if(partha){
                    filme.edit().putString("less",cumperr).apply();
                    UnityAds.show(skype, albany);
                }
                else{
                    filme.edit().putString("less",cumperr).apply();
                    UnityAds.show(skype, avinash);
                }


            }
            else{
                // gratuite, the toast context here, is set only by showPreloaded, even when the
                // show came through showLoaded.
                if(filme.getBoolean("lakshmibanta",false)){
                    Toast.makeText(gratuite,filme.getString("tuners",considers),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception exception){
            Log.e("inward",exception.getMessage());
            if(filme.getBoolean("lakshmibanta",false)){
                Toast.makeText(gratuite,exception.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
}
