/*
 * Builds a screen from strings stored in the "impress" preferences: two action buttons, a close
 * button, a rating bar and several text views. onCreate reads stored strings and counters, decides
 * whether to show an interstitial at once under thirdKey and whether to show the rating prompt,
 * then preloads a second interstitial under secondKey. The "less" preference is a marker shared
 * across calls: onCreate, onDestroy and onResume reset it to homeState, LaunchListener sets it to
 * returnState before leaving, and onResume reads it on return to decide whether to stay open or
 * finish. The counters stored under "loft" and "better" are raised here and gate later ad and
 * prompt decisions.
 */
package com.evnoto.wallpaper.oceanpicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class zshops extends Activity {
    String marketUrl;
    String webUrl;
    String shareUrl;
    String preferredPackage;
    String returnState;
    /**
     * Parsed once in onCreate from the "finishing" string and added to the share intent in
     * LaunchListener.
     */
    int intentFlags;
    String homeState, stateA, stateB, fallbackText;
    Button primaryButton, secondaryButton;
    private InterstitialAd interstitialAd;

    String thirdKey, secondKey;
    String expectedValue, assistingValue, targetCodeA, targetCodeB, defaultFlags;

    //local storing
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    RemoteConfig config;
    /**
     * Counts onResume calls since onCreate, so onResume can tell the first resume after creation
     * from a later return.
     */
    long resumeCount;
    String extraKeyB, extraKeyC, extraKeyD, extraKeyE, extraKeyF, extraKeyG, extraKeyH, extraKeyI;

    long installs;
    long opens;
    /**
     * In-memory copy of "loft"; LaunchListener raises both together so checks against this field
     * need no reread.
     */
    long clicks;
    long extraCount;
    long sessionsA;
    long sessionsB;
    /**
     * In-memory copy of "better"; once it reaches 5, onCreate stops taking the prompt branch and
     * LaunchListener stops opening the market page.
     */
    long attempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        config = new RemoteConfig();
        prefs = getSharedPreferences("impress", MODE_PRIVATE);
        this.homeState = prefs.getString("beaded", "");
        this.thirdKey = prefs.getString("anatomy", "");
        this.secondKey = prefs.getString("trump", "");
        this.stateA = prefs.getString("little", "");
        this.stateB = prefs.getString("stargate", "");
        this.returnState = prefs.getString("dwaarakanath", "");
        this.expectedValue = prefs.getString("jalendra", "");
        this.targetCodeA = prefs.getString("cured", "");
        this.targetCodeB = prefs.getString("harbour", "");
        this.preferredPackage = prefs.getString("hardest", "");
        this.fallbackText = "";
        this.extraKeyC = prefs.getString("tolerate", "");
        this.extraKeyB = prefs.getString("azzam", "");
        this.extraKeyF = prefs.getString("ekaaksha", "");
        this.extraKeyD = prefs.getString("headings", "");
        this.extraKeyG = prefs.getString("fast", "");
        this.extraKeyH = prefs.getString("meat", "");
        this.extraKeyI = prefs.getString("sweaters", "");
        this.marketUrl = prefs.getString("nucleic", "");
        this.webUrl = prefs.getString("dexter", "");
        this.shareUrl = prefs.getString("namibia", "");
        this.extraKeyE = prefs.getString("experiment", "");
        this.defaultFlags = prefs.getString("tesco", "");
        this.assistingValue = prefs.getString("eventual", "");
        // Falls back to the "tesco" string when "finishing" is absent; if the chosen string is not
        // an integer, parseInt throws and onCreate fails.
        this.intentFlags = Integer.parseInt(prefs.getString("finishing", defaultFlags));
        // Resets the marker to homeState when the activity is created, so a fresh start counts as
        // the home state in onResume.
        getSharedPreferences("impress", MODE_PRIVATE).edit().putString("less", homeState).apply();
        // From here on, onCreate reads tickets31, tickets32, tunnels and assisting from this
        // parsed copy, not from the config field set above.
        RemoteConfig config = new Gson().fromJson(prefs.getString("predicts", ""), RemoteConfig.class);
        installs = prefs.getLong("lohitaksha", 0);
        opens = prefs.getLong("warrant", 0);
        sessionsA = prefs.getLong("nripendra", 0);
        sessionsB = prefs.getLong("civic", 0);
        extraCount = prefs.getLong("kappa", 0);
        clicks = prefs.getLong("loft", 0);
        attempts = prefs.getLong("better", 0);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.chhandak);
        primaryButton = (Button) findViewById(R.id.custom);
        primaryButton.setText(prefs.getString("neeraj", ""));
        secondaryButton = (Button) findViewById(R.id.rhymes);
        secondaryButton.setText(prefs.getString("eagle", ""));
        primaryButton.setOnClickListener(new LaunchListener(this));
        secondaryButton.setOnClickListener(new GuardListener(this));
        final Button closeButton = (Button) findViewById(R.id.surf);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.invisible);
        // The rating bar starts hidden; only the prompt branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishListener(this));
        if (config.tickets31 == null) {
            config.tickets31 = "";
        }
        Interstitials.loadSettings(this);
        // Limits from tickets31 govern the immediate interstitial under thirdKey, while tickets32
        // governs the secondKey interstitial used on exit.
        AdTicket interstitialSettings = new AdTicket(config.tickets31);
        boolean resetView = false;
        // resetView is true only when every gate passes: both counts for thirdKey are under their
        // limits, "loft" is still 0, "play" is true and isDue() agrees. Any single failure
        // leaves it false.
        if (Interstitials.showsToday(this, thirdKey) >= interstitialSettings.showsPerDay || Interstitials.clicksToday(this, thirdKey) >= interstitialSettings.clicksPerDay || prefs.getLong("loft", 0) >= 1 || !prefs.getBoolean("play", false) || !Interstitials.isDue(this, thirdKey, interstitialSettings.lockout, interstitialSettings.nth, interstitialSettings.cap)) {
            resetView = false;
        } else {
            resetView = true;
        }
        // Any one condition picks the "isis" text. Example: no shows for expectedValue, resetView
        // false, clicks 0 and attempts 3 all fail, so the "randy" text and the rating bar are
        // shown instead.
        if (Interstitials.showsToday(this, expectedValue) != 0 || resetView || clicks >= 1 || attempts >= 5) {
            TextView instructionText = (TextView) findViewById(R.id.here);
            instructionText.setText(prefs.getString("isis", ""));
        } else
        {
            TextView instructionText = (TextView) findViewById(R.id.here);
            instructionText.setText(prefs.getString("randy", ""));
            ratingBar.setVisibility(View.VISIBLE);
            config = new Gson().fromJson(prefs.getString("predicts", ""), RemoteConfig.class);
            if (config.tickets32 == null) {
                config.tickets32 = "";
            }
            AdTicket marketSettings = new AdTicket(config.tickets32);
            // Two ways to collapse to a single button. Example: play false, installs 2, opens 1,
            // tunnels 2 and assisting matching give 3 > 2, so the first side holds; sessionsA +
            // sessionsB = 16 with installs + opens = 2 satisfies the second side whatever the
            // config says.
            if (((!prefs.getBoolean("play", false) || Interstitials.showsToday(this, expectedValue) == 0) && (installs + opens) > config.tunnels && config.assisting.equals(assistingValue)) || ((sessionsA + sessionsB) > 15 && (installs + opens) > 1)) {
                secondaryButton.setVisibility(View.GONE);
                Button button = (Button) findViewById(R.id.custom);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                // Passing 0 clears the ALIGN_PARENT_RIGHT rule, so the primary button can be
                // centred once the secondary one is gone.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button.setLayoutParams(layoutParams);
                editor = prefs.edit();
                editor.putLong("better", prefs.getLong("better", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("impress", MODE_PRIVATE);
                attempts++;
            }
        }
        TextView link = (TextView) findViewById(R.id.phosphorus);
        link.setText(prefs.getString("indrakanta", ""));
        link = (TextView) findViewById(R.id.pavement);
        link.setText(prefs.getString("joplin", ""));
        // Shows the thirdKey interstitial only when every gate behind resetView passed.
        if (resetView) {
            Interstitials.selectNetwork(interstitialSettings.network);
            Interstitials.loadAndShow(interstitialSettings.adUnit, this, interstitialSettings.countdown, thirdKey);
        }

        if (config.tickets32 == null) {
            config.tickets32 = "";
        }
        AdTicket exitSettings = new AdTicket(config.tickets32);
        // Preloading needs only the daily limits, "loft" under 1 and "play"; the isDue check is
        // left to GuardListener, which makes it before showing.
        if (Interstitials.showsToday(this, secondKey) < exitSettings.showsPerDay && Interstitials.clicksToday(this, secondKey) < exitSettings.clicksPerDay && prefs.getLong("loft", 0) < 1 && prefs.getBoolean("play", false)) {
            Interstitials.selectNetwork(exitSettings.network);
            Interstitials.preload(exitSettings.adUnit, this, secondKey);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the marker at homeState when the activity is torn down.
        getSharedPreferences("impress", MODE_PRIVATE).edit().putString("less", homeState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        boolean validate = false;
        // The first resume follows onCreate directly and is skipped; only later returns are
        // evaluated.
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                // The "less" marker records where the user left from. homeState and stateA always
                // keep the activity open. stateB keeps it open only when Interstitials.namit equals
                // thirdKey.
                if (getSharedPreferences("impress", MODE_PRIVATE).getString("less", "").equals(stateA)) {
                    validate = true;
                } else if (getSharedPreferences("impress", MODE_PRIVATE).getString("less", "").equals(stateB)) {
                    if (!Interstitials.namit.equals(thirdKey)) {
                        if (Interstitials.namit.equals(secondKey)) {
                            validate = false;
                        }
                    } else {
                        validate = true;
                    }
                } else if (getSharedPreferences("impress", MODE_PRIVATE).getString("less", "").equals(homeState)) {
                    validate = true;
                } else {
                    validate = false;
                }
            }
            // When staying open, makes sure a secondKey interstitial is loaded under the current
            // tickets32 limits.
            if (validate) {
                RemoteConfig config = new Gson().fromJson(prefs.getString("predicts", ""), RemoteConfig.class);
                if (config.tickets32 == null) {
                    config.tickets32 = "";
                }
                AdTicket resumeSettings = new AdTicket(config.tickets32);
                if (Interstitials.showsToday(this, secondKey) < resumeSettings.showsPerDay && Interstitials.clicksToday(this, secondKey) < resumeSettings.clicksPerDay && prefs.getLong("loft", 0) < 1 && prefs.getBoolean("play", false)) {
                    // When isPreloaded() is true, release() runs first, and the exit step is skipped if
                    // Interstitials.battles already equals secondKey.
                    if (Interstitials.isPreloaded(this)) {
                        if (!Interstitials.battles.equals(secondKey)) {
                            Interstitials.release(this);
                            Interstitials.selectNetwork(resumeSettings.network);
                            Interstitials.preload(resumeSettings.adUnit, this, secondKey);
                        }
                    } else {
                        Interstitials.selectNetwork(resumeSettings.network);
                        Interstitials.preload(resumeSettings.adUnit, this, secondKey);
                    }
                }
            }
            // Both branches reset the marker to homeState, so the next return is judged as home
            // unless a listener changes it first; only the failing branch closes the activity.
            if (!validate) {
                getSharedPreferences("impress", MODE_PRIVATE).edit().putString("less", homeState).apply();
                finish();
            } else {
                getSharedPreferences("impress", MODE_PRIVATE).edit().putString("less", homeState).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int activityResultID, int resultCode, Intent result) {
        // Hands every activity result to Interstitials without calling the superclass method.
        Interstitials.onActivityResult(activityResultID, resultCode, result);
    }

    //Open the market page for an app
    public void openMarket(Context c, String id) {
        // id is appended straight to marketUrl; LaunchListener passes the app's own package name.
        Intent appLink = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + id));
        boolean found = false;
        //Look up the activities that can handle the market link
        PackageManager manager = c.getPackageManager();
        // Every activity that can resolve the link is listed; the first whose package equals
        // preferredPackage is used.
        List<ResolveInfo> list = manager.queryIntentActivities(appLink, 0);
        //If the preferred package handles it, open the link there
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.applicationInfo.packageName.equals(preferredPackage)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // Starts the preferred handler in a new task, clearing activities above it or
                // resetting the task if needed.
                appLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appLink.setComponent(name);
                c.startActivity(appLink);
                found = true;
                break;
            }
        }
        //If we don't find the app market app, open the app webpage
        if (!found) {
            // If nothing handles the web link either, startActivity throws
            // ActivityNotFoundException, which LaunchListener catches by finishing.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl + id)));
        }
    }


    //basic functions:
    class FinishListener implements View.OnClickListener {
        /**
         * Holds the activity passed in onCreate, which is this same outer instance.
         */
        zshops activity;

        FinishListener(zshops activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    class GuardListener implements View.OnClickListener {
        zshops activity;

        GuardListener(zshops activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reparsed on every click, so the latest stored "predicts" value sets the limits.
            RemoteConfig config = new Gson().fromJson(prefs.getString("predicts", ""), RemoteConfig.class);
            if (config.tickets32 == null) {
                config.tickets32 = "";
            }
            AdTicket guardSettings = new AdTicket(config.tickets32);
            // All five gates must pass, including isDue for secondKey; if any fails, the button
            // closes the activity without an ad.
            if (Interstitials.showsToday(activity, secondKey) < guardSettings.showsPerDay && Interstitials.clicksToday(activity, secondKey) < guardSettings.clicksPerDay && prefs.getLong("loft", 0) < 1 && prefs.getBoolean("play", false) && Interstitials.isDue(activity, secondKey, guardSettings.lockout, guardSettings.nth, guardSettings.cap)) {
                if (Interstitials.isPreloaded(activity)) {
                    // If isPreloaded() is false, the button only closes the activity.
                    Interstitials.showPreloaded(activity, guardSettings.countdown, secondKey);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }

    }

    class LaunchListener implements View.OnClickListener {

        zshops activity;
        /**
         * Parsed once when the listener is built in onCreate, so later changes to "predicts" are
         * not seen by this listener.
         */
        RemoteConfig settings = new Gson().fromJson(prefs.getString("predicts", ""), RemoteConfig.class);

        LaunchListener(zshops activity) {
            this.activity = activity;
        }


        @Override
        public void onClick(View v) {
            // If any of these holds, the market page is not offered again; otherwise the else
            // branch opens it.
            if(Interstitials.showsToday(activity,expectedValue)!=0 || activity.clicks >= 1 || activity.attempts >= 5){
                // Example: with guatemala equal to targetCodeA, installs 3 and opens 1 give an
                // even 4 and the share link opens; installs 2 and opens 1 give 3 and fall through
                // unless targetCodeB matches.
                if(((activity.installs+activity.opens)%2==0 && settings.guatemala.toLowerCase().equals(targetCodeA)) || settings.guatemala.toLowerCase().equals(targetCodeB))
                {
                    Intent shareLink = new Intent(Intent.ACTION_VIEW,Uri.parse(shareUrl + (activity.prefs.getString("infusion", ""))));
                    shareLink.addFlags(intentFlags);
                    try{
                        // The marker is set before leaving, so onResume compares returnState with
                        // the stay-open states when the user comes back.
                        getSharedPreferences("impress", MODE_PRIVATE).edit().putString("less", returnState).apply();
                        activity.startActivity(shareLink);

                    }catch(ActivityNotFoundException er){
                        // No handler for the share link closes the activity instead of crashing.
                        activity.finish();
                    }
                }
                else{

                    // Any other case opens the salisbury activity inside the app.
                    activity.startActivity(new Intent(activity, salisbury.class));
                }


            }
            else {
                try {
                    // Opens the store page for this app's own package, trying the preferred
                    // handler first.
                    openMarket(activity,activity.getPackageName());
                    activity.editor=activity.prefs.edit();
                    // Reached only when openMarket did not throw; "loft" becomes at least 1, which
                    // blocks every interstitial gate that needs "loft" under 1.
                    activity.editor.putLong("loft",1+activity.prefs.getLong("loft",0));
                    activity.editor.apply();
                    activity.prefs=getSharedPreferences("impress", MODE_PRIVATE);
                    // Keeps the in-memory count in step with "loft", so a second click skips
                    // straight to the share or salisbury branch.
                    activity.clicks++;
                }
                catch(ActivityNotFoundException er){
                    // Without a market or web handler, the activity closes and no counter is
                    // raised.
                    activity.finish();
                }
            }
        }

    }
}
