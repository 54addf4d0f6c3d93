/*
 * Shows a gallery of bundled images in which the user can preview, save, share or set one as the
 * wallpaper, and gates interstitial ads with a JSON config cached in preferences. onCreate first
 * loads key/value settings from an encoded raw resource into the "impress" preferences, because
 * nearly every string and key used later is read from there. It then seeds random draws and
 * reconciles the cached config with a Firebase record by comparing version numbers before
 * applyConfig() runs the ad gates. The gallery adapter re-reads the cache to fire gallery ads
 * after a counted number of views, and PreviewTask decodes the selected image off the UI thread
 * into the preview view.
 */
package com.evnoto.wallpaper.oceanpicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the item-selected listener for the gallery, which starts previews, and as the click
 * listener for the save, share and wallpaper buttons.
 */
public class infos extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener{

   String ruhan,easily;
    /**
     * Shared editor. Most writers replace it with filme.edit() before writing, but applyConfig()
     * and storeDefaultConfig() reuse whatever editor is current.
     */
    SharedPreferences.Editor evaluates;
    /**
     * Handle to the "impress" preferences. It is re-obtained after each apply() so that later
     * reads go through a fresh handle.
     */
    SharedPreferences filme;
    ConfigRecord selvan;

    /**
     * Full-size image resource ids, indexed by gallery position for wallpaper, save, share and
     * preview.
     */
    private ArrayList<Integer> lauren;
    /**
     * Thumbnail resource ids that the adapter shows; its size is the gallery count.
     */
    private ArrayList<Integer> pearson;
    private Gallery husky;
    private ImageView rabbits;
    /**
     * Current preview bitmap, recycled when the next preview replaces it.
     */
    private Bitmap grinding;
    /**
     * The running PreviewTask, if any, so a newer selection or onDestroy can cancel it.
     */
    private PreviewTask tomato;
    /**
     * While true, onItemSelected starts no preview task.
     */
    boolean apostle;
    /**
     * Name of the last image saved, set by save() and read by openDoneAfterSave().
     */
    String plastics;

    /**
     * Set to true once either callback of the Firebase version read has run.
     */
    boolean   sweatshirt ;
    String subscriber;
    String honesty;
    String pastoral;
    String treated;
    String arrange;
    String outside;
    String fisherman;
    String frontal;
    String unexpected;
    String lottery;
    String equitable;
    String shelters;
    String baron;
    String akhil;
    String yadunandan;
    boolean blast;
    String creating;
    String brewer;
    /**
     * Version number given to the default config, parsed from "erectile".
     */
    long ponds;
    long shops;
    String beads;
    String selection;
    String doyle;
    String swapan;
    String validate;
    String thighs;
    String greedy;
    /**
     * Records which action waits for the storage permission result: mes for save, arbroath for
     * share.
     */
    int bruce;
    /**
     * Upper bound for the random draws, which must be at least 1, and the quality value passed
     * when sharing.
     */
    int mais;
    private final int mes = 1;

    private final int arbroath = 2;

    /**
     * Request code passed to requestPermissions. The result handler ignores it and goes by bruce.
     */
    int daiwik;

    /**
     * Counts the gallery views built since the last gallery ad.
     */
    int romeo = 0;

    /**
     * Counts calls to onResume since this activity was created.
     */
    long excerpt;
    long miniature;

    /**
     * Number of gallery ads fired. At 0 the adapter uses the bangor threshold, and from then on
     * the sexes threshold.
     */
    long initially ;

    /**
     * rodriguez holds the config last parsed from the cache, and henderson the default config
     * built in this class.
     */
    RemoteConfig mLocalConfig ,rodriguez, henderson;
    ConfigRecord inaccurate;
    FirebaseDatabase kanad;
    DatabaseReference trend;
    String abhisyanta;
    /**
     * Version of the cached config. It stays 0 when nothing is cached, until the first-run branch
     * sets it to ponds.
     */
    Long mckenzie;
    String  stained;
    String posted;
    String considers;
    String precise;
    String hank;
    String deeds;
    String world;
    /**
     * Version number read from Firebase, or null until the read returns.
     */
    Long clipboard;
    String adhesives;
    String resumed;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        excerpt = 0;
        initially = 0 ;
        // Mode 0 is MODE_PRIVATE. Every preference in this class lives in this one file.
        filme = getSharedPreferences("impress", 0);

        evaluates = filme.edit();

        // Must run before the reads below, because it writes the keys they look up. It also
        // replaces filme and evaluates.
        sujash();

        considers = "";
        // treated becomes the fallback for the numeric lookups at 185 to 187, so a missing
        // "erectile" parses the "judgment" value instead.
        treated = filme.getString("judgment", considers);


        resumed = filme.getString("tesco", considers);


        deeds = filme.getString("verbs", considers);
        stained = filme.getString("curious", considers);
        adhesives = filme.getString("humans", considers);
        akhil = filme.getString("mets", considers);
        yadunandan = filme.getString("since", considers);
        beads = filme.getString("monitoring", considers);
        brewer = filme.getString("beaded", considers);
        validate = filme.getString("anatomy", considers);
        creating = filme.getString("trump", considers);
        swapan = filme.getString("basics", considers);
        doyle= filme.getString ("assessment", considers);
        shelters= filme.getString ("eventually", considers);
        hank = filme.getString ("someshwar", considers);
        subscriber = filme.getString ("stargate", considers);
        honesty= filme.getString ("little", considers);
        pastoral= filme.getString( "discovered", considers);
        outside=filme.getString("defence", considers);
        fisherman=filme.getString("tolerate", considers );
        frontal= filme.getString("azzam", considers);
        unexpected= filme.getString("sauvignon", considers);
        lottery= filme.getString("ekaaksha", considers);
        selection= filme.getString("hastin", considers);
        ruhan= filme.getString("headings",considers);
        equitable= filme.getString("fast", considers);
        precise= filme.getString("meat", considers);
        easily= filme.getString("sweaters", considers);
        abhisyanta= filme.getString("chahel", considers);
        arrange= filme.getString("lakes", considers);
        thighs= filme.getString("cult", considers);
        baron= filme.getString("eventual", considers );
        greedy= filme.getString("enlarged", considers);
        posted= filme.getString("settle", considers);



        // parseLong and parseInt throw NumberFormatException on a non-numeric value, which would
        // end onCreate. mais must also be at least 1, or Random.nextInt throws.
        ponds= Long.parseLong(filme.getString( "erectile" ,treated));
        shops = Long.parseLong(filme.getString("loosely", treated));
        mais = Integer.parseInt(filme.getString( "erectile" ,treated));



        romeo = 0;

        // Loads the Interstitials settings before applyConfig() or the adapter calls into it.
        Interstitials.loadSettings(this);


        // Gives a value in 1..mais. applyConfig() clears "play" when this exceeds rodriguez.cheek, so
        // "play" survives with odds cheek/mais. For example, mais 100 and cheek 30 gives a 30%
        // chance.
        miniature =  new Random().nextInt(mais) + 1  ;

        evaluates = filme.edit();

        evaluates.putString("less", akhil);

        // Launch counter that persists across runs. For example, a stored 4 becomes 5.
        evaluates.putLong("kappa", 1+  filme.getLong("kappa", 0));

        // These counters restart at 0 on each creation, while "nripendra" and "civic", which are
        // incremented beside them later, are never reset here.
        evaluates.putLong("lohitaksha", 0);
        evaluates.putLong("warrant", 0);

        evaluates.putLong("better", 0);

        // Each key named by a stored string gets its own draw in 1..mais, saved under "beat" plus
        // that name.
        long beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + stained, beat);

        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + adhesives, beat);


        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + yadunandan , beat);


        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + beads, beat);

        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + validate, beat);


        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + creating, beat);

        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + doyle, beat);

        beat = new Random().nextInt(mais) + 1  ;
        evaluates.putLong("beat" + shelters, beat);
        evaluates.putBoolean("play", true);
        // Diagnostic toasts stay off until applyConfig() finds a matching tape value.
        evaluates.putBoolean("lakshmibanta", false);
        evaluates.putString("realtor",filme.getString( "publish" , considers));
        // apply() writes asynchronously but updates the in-memory preferences at once, so the
        // reads that follow already see these values.
        evaluates.apply();
        filme = getSharedPreferences("impress", 0);


        // Builds the gallery before the config work, so images show whether or not the network
        // calls succeed.
        buildGallery();

        Gson gson = new Gson();
        String json =  filme.getString("predicts", considers);
        inaccurate = new ConfigRecord();
        mckenzie = 0L;
        // Parses the cache only when something is stored. Otherwise mckenzie stays 0 and the
        // first-run branch runs.
        if (  !json.equals( considers)) {
            inaccurate.treatments = gson.fromJson(json, RemoteConfig.class);

            mckenzie =  filme.getLong("rocky", 0);

            inaccurate.hath =  mckenzie;
        }

        // First run: store a default config locally under version ponds, so applyConfig() has JSON to
        // parse.
        if (  mckenzie == 0) {
            // Writes the default JSON before any applyConfig() call can parse "predicts".
            storeDefaultConfig();
            mckenzie = ponds;
        }
        // Offline or on failure, the cached config is applied only when its version is at least
        // ponds. For example, a cache of version 5 with ponds 3 is applied.
        if (isOnline()) {
            try {

                    // The Firebase reads run only when Google Play services report SUCCESS.
                    if (isPlayServicesAvailable(this) ) {
                        clipboard = null;
                    kanad = FirebaseDatabase.getInstance();


                    // Points at the same "hath" child that the listener below reads.
                    trend = kanad.getReference(hank + filme.getString( "brightness" , considers)).child("hath");


                    sweatshirt = false;

                    // Makes a one-shot read of the remote version only. The full record is fetched
                    // later by pullRemoteConfig() if needed.
                    kanad.getReference(hank + filme.getString("brightness", considers)).child("hath").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    sweatshirt = true;
                                 clipboard  = dataSnapshot.getValue(Long.class);


                                    // When no remote record exists, the default is published and
                                    // its version ponds is taken as the remote version.
                                    if (clipboard == null) {
                                        publishDefaultConfig();
                                        clipboard = new Long( ponds );
                                    }

                                    // Equal versions mean the cache is current. For example,
                                    // remote 7 and cached 7 apply without a download.
                                    if ( clipboard.equals(mckenzie)) {
                                        applyConfig();
                                    } else {

                                        // A remote version of 999 keeps the cache when the cached
                                        // version is at least ponds. For example, with ponds 3, a
                                        // cache of version 5 is applied, while a cache of version
                                        // 2 is pulled.
                                        if ( clipboard == 999  && mckenzie >= ponds ){
                                            applyConfig();
                                        }   else {
                                            pullRemoteConfig();
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                    sweatshirt = true;


                                    // Error toasts appear only when applyConfig() has enabled
                                    // diagnostics.
                                    if ( getSharedPreferences("impress", 0).getBoolean("lakshmibanta", false)) {
                                        Toast.makeText(infos .this,  databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    if (   mckenzie >= ponds ){
                                        applyConfig();
                                    }

                                }
                            });
                } else {

                    if (getSharedPreferences("impress", 0).getBoolean("lakshmibanta", false)) {
                        Toast.makeText(this,  "unity" , Toast.LENGTH_LONG).show();
                    }
                    if (   mckenzie >= ponds ){
                        applyConfig();
                    }
                }


            } catch (Exception e) {

                // Any exception thrown while setting up Firebase lands here and takes the same
                // fallback path.
                if (getSharedPreferences("impress", 0).getBoolean("lakshmibanta", false)) {
                    Toast.makeText(this,  e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (   mckenzie >= ponds ){
                    applyConfig();
                }
            }

        } else {
            if (   mckenzie >= ponds ){
                applyConfig();
            }
        }
    }


    /**
     * Opens the system permission dialog. The outcome arrives in onRequestPermissionsResult, which
     * reads bruce to resume the action.
     */
    private void requestStoragePermission(){
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        },daiwik);
    }



    /**
     * Writes a default record (version ponds) to Firebase. "samson", "lake", "shannon" and "suren"
     * must parse as longs. Keep these fields in step with storeDefaultConfig().
     */
    private void publishDefaultConfig() {

        henderson = new RemoteConfig();
        // An empty or non-numeric value throws NumberFormatException here, which this method does
        // not catch, so nothing is published.
        henderson.cheek =    Long.parseLong(  filme.getString("samson", considers) ) ;

        henderson.buenos = 0L ;
        henderson.bangor =   Long.parseLong(  filme.getString("lake", considers) ) ;
        henderson.sexes =    Long.parseLong(  filme.getString("shannon", considers) ) ;
        henderson.tunnels =    Long.parseLong(  filme.getString("suren", considers) ) ;
        henderson.assisting = filme.getString("trivial", considers);
        henderson.guatemala = filme.getString("ryder", considers);
        henderson.thigh = filme.getString("infusion", considers);
        // applyConfig() compares tape with pastoral, so this default turns diagnostics on only if
        // outside equals pastoral.
        henderson.tape = outside;
        // All eight ticket slots are empty, so AdTicket receives empty strings from a default
        // config.
        henderson.tickets11 = considers;
        henderson.tickets12 = considers;
        henderson.tickets21 = considers;
        henderson.tickets22 = considers;
        henderson.tickets31 = considers;
        henderson.tickets32 = considers;
        henderson.tickets41 = considers;
        henderson.tickets42 = considers;

        ConfigRecord localRecord = new ConfigRecord();
        localRecord.hath =  ponds;
        localRecord.treatments = henderson;

        // Writes the whole record at the root path whose "hath" child onCreate reads as the remote
        // version.
        kanad.getReference(hank + filme.getString( "brightness" , considers)).setValue(localRecord);
    }

    /**
     * Same default config as publishDefaultConfig(), but stored only in preferences as "predicts" plus version
     * "rocky".
     */
    private void storeDefaultConfig() {


        henderson = new RemoteConfig();
        henderson.cheek =    Long.parseLong(  filme.getString("samson", considers) ) ;

        henderson.buenos = 0L ;
        henderson.bangor =   Long.parseLong(  filme.getString("lake", considers) ) ;
        henderson.sexes =    Long.parseLong(  filme.getString("shannon", considers) ) ;
        henderson.tunnels =    Long.parseLong(  filme.getString("suren", considers) ) ;
        henderson.assisting = filme.getString("trivial", considers);
        henderson.guatemala = filme.getString("ryder", considers);
        henderson.thigh = filme.getString("infusion", considers);
        henderson.tape = outside;
        henderson.tickets11 = considers;
        henderson.tickets12 = considers;
        henderson.tickets21 = considers;
        henderson.tickets22 = considers;
        henderson.tickets31 = considers;
        henderson.tickets32 = considers;
        henderson.tickets41 = considers;
        henderson.tickets42 = considers;

        Gson gson = new Gson();

        String json = gson.toJson(henderson);
        // Records ponds as the cached version, to match the default written alongside it.
        evaluates.putLong("rocky", ponds );
        evaluates.putString("predicts",   json);
        // Reuses the editor from onCreate. Its earlier edits were already applied, so only these
        // two keys change.
        evaluates.apply();
        filme = getSharedPreferences("impress", 0);

    }




    /**
     * Replaces the cached config and version with the remote record, then applies it. A null
     * snapshot leaves the cache untouched and skips applyConfig().
     */
    private void pullRemoteConfig() {
        // Reads the whole record at the root path, unlike the single "hath" read in onCreate.
        kanad.getReference(hank + filme.getString( "brightness" , considers)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Deserializes the record into ConfigRecord, whose fields must match the stored
                // names.
                selvan = dataSnapshot.getValue(ConfigRecord.class);

                if (selvan!=null) {
                    evaluates = filme.edit();

                    Gson gson = new Gson();

                    // Only the treatments part is cached as JSON. The version goes to "rocky"
                    // separately.
                    String json = gson.toJson(selvan.treatments);
                    evaluates.putString("predicts", json);

                    evaluates.putLong("rocky", selvan.hath);
                    evaluates.apply();
                    filme = getSharedPreferences("impress", 0);


                    // applyConfig() then parses the JSON just written.
                    applyConfig();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read always shows a toast, whatever the diagnostics flag, and applies
                // nothing.
                Toast.makeText(infos.this,  "mexico", Toast.LENGTH_LONG).show();

            }
        });
    }


    private void applyConfig() {

        // onCreate has stored a default JSON by the time this runs, so the parse has input.
        String json =  filme.getString("predicts", considers);

        rodriguez = new Gson().fromJson(json, RemoteConfig.class);



        // lock all
        if (miniature > rodriguez.cheek) {
            // Clears "play" when the draw is over cheek. For example, a draw of 42 with cheek 30
            // clears it, and every ad gate in this class then stays shut.
            evaluates.putBoolean("play", false);
            evaluates.apply();
            filme = getSharedPreferences("impress", 0);
        }


        // A matching tape turns on diagnostic toasts and skips both ad tickets for this call.
        if (  rodriguez.tape.equals(pastoral)  )
        {

            evaluates.putBoolean("lakshmibanta", true);
            evaluates.apply();
            filme = getSharedPreferences("impress", 0);
          }
        else
        {

            // A missing ticket string becomes empty before AdTicket parses it.
            if (rodriguez.tickets21 == null) {
                rodriguez.tickets21 = "";
            }

            // tickets21 drives the ad shown at once under the yadunandan key.
            AdTicket ticket = new AdTicket(rodriguez.tickets21);

            // Acts only while both Interstitials counts for this key are under the limits from the
            // ticket, "loft" is below 1, and "play" survived the draw in onCreate.
            if (   Interstitials.showsToday(this,  yadunandan  )   <   ticket.showsPerDay     &&   Interstitials.clicksToday(this,  yadunandan  )   <   ticket.clicksPerDay    &&  filme.getLong("loft", 0)    <   1  &&  filme.getBoolean("play", false)) {
                // Interstitials decides from lockout, nth and cap whether a show is due now.
                if (Interstitials.isDue(this,  yadunandan, ticket.lockout, ticket.nth, ticket.cap) ) {
                    Interstitials.selectNetwork( ticket.network);
                    // Loads the ad unit and shows it after ticket.countdown.
                    Interstitials.loadAndShow(   ticket.adUnit, this,  ticket.countdown, yadunandan   );
                }
            }



            // tickets22 drives the beads key, which is only preloaded here. Showing it happens
            // later, in showGalleryAd().
            if (rodriguez.tickets22 == null) {
                rodriguez.tickets22 = "";
            }

            ticket = new AdTicket(rodriguez.tickets22);

            if (   Interstitials.showsToday(this,  beads  )   <   ticket.showsPerDay     &&   Interstitials.clicksToday(this,  beads  )   <   ticket.clicksPerDay    &&  filme.getLong("loft", 0)    <   1  &&  filme.getBoolean("play", false)) {
                Interstitials.selectNetwork( ticket.network);
            Interstitials.preload(  ticket.adUnit, this,  beads   );
        }

            }

        }



    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the permission that save and share need.
     */
    public boolean hasStoragePermission(){
        int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if(permissionStatus == PackageManager.PERMISSION_GRANTED)
            return true;

        else
            return false;

    }

    /**
     * Lets PreviewTask hand its decoded bitmap back to the activity.
     */
    static void setPreviewBitmap(infos activity, Bitmap b) {
        activity.grinding = b;
    }

    /**
     * Lets PreviewTask clear the activity's reference to it when it finishes.
     */
    static void setPreviewTask(infos activity, PreviewTask task) {
        activity.tomato = task;
    }




    /**
     * position indexes lauren. It matches the gallery position only while lauren and pearson
     * resolve the same images in the same order.
     */
    private void setAsWallpaper(int position){
        try {

            Resources resources = getResources();
            InputStream phoneStream = resources.openRawResource(lauren.get(position));

            // Context.setWallpaper streams the raw resource straight to the wallpaper service.
            setWallpaper(phoneStream);
            phoneStream.close();


            // Set before openDoneAfterWallpaper() starts the next activity.
            setResult(RESULT_OK);

            openDoneAfterWallpaper();
        } catch (IOException e) {
            // On IOException, the result and the follow-up activity are skipped and only a log
            // line remains.
            Log.e("activist", e.getMessage());
        }
    }


    /**
     * Same gate as the tickets22 branch of applyConfig(), plus the isDue and isPreloaded checks; it then
     * calls showPreloaded instead of preload.
     */
    private void showGalleryAd(){
        // Parses the cache again so that the latest pulled config applies. It is called only from
        // the adapter's counters.
        rodriguez = new Gson().fromJson(   filme.getString("predicts", considers), RemoteConfig.class);

        if (rodriguez.tickets22 == null) {
            rodriguez.tickets22 = "";
        }

        AdTicket ticket = new AdTicket(rodriguez.tickets22);

        if (   Interstitials.showsToday(this,  beads  )   <   ticket.showsPerDay     &&   Interstitials.clicksToday(this,  beads  )   <   ticket.clicksPerDay    &&  filme.getLong("loft", 0)    <   1  &&  filme.getBoolean("play", false)) {
                if (Interstitials.isDue(this,  beads, ticket.lockout, ticket.nth, ticket.cap) ) {
                    if ( Interstitials.isPreloaded(this)) {
                        Interstitials.showPreloaded( this,  ticket.countdown ,  beads  );
                    }
                }
            }
        }



    /**
     * Names that getIdentifier cannot resolve give 0 and are skipped, so each list can be shorter
     * than its array. greedy supplies the resource type.
     */
    private void addImageIds(Resources resources, String packageName, int arrayId, int localArrayId){
        String[] images = resources.getStringArray(arrayId);
        for(String item : images){
            int resId = resources.getIdentifier(item, greedy, packageName);
            if(resId != 0){
                lauren.add(resId);
            }
        }
        String[] local = resources.getStringArray(localArrayId);
        for(String item : local){
            int resId = resources.getIdentifier(item, greedy, packageName);
            if(resId != 0){
                pearson.add(resId);
            }
        }
    }
    private void loadImageIds(){
        // 24 is only the initial capacity, and the lists grow as needed.
        pearson = new ArrayList<Integer>(24);
        lauren = new ArrayList<Integer>(24);

                 addImageIds(getResources(), getApplication().getPackageName(), R.array.formation, R.array.valves);

    }
    public void openDoneAfterWallpaper(){

        evaluates = filme.edit();
        // Passes the "holloway" value to the next screen through "joplin".
        evaluates.putString("joplin", filme.getString("holloway", considers));
        evaluates.putLong("lohitaksha",    1 + filme.getLong("lohitaksha", 0));

            // Unlike "lohitaksha", which onCreate resets, this count keeps growing across runs.
            evaluates.putLong("nripendra", 1 + filme.getLong("nripendra", 0));



        evaluates.apply();
        filme = getSharedPreferences("impress", 0);
        // Starts zshops without finishing this activity, so back returns here and onResume runs
        // again.
        Intent intent = new Intent(infos.this, zshops.class);
        startActivity(intent);


    }

    /**
     * Puts the saved file's path into "joplin". plastics is set by save(), so this must run
     * after it.
     */
    public void openDoneAfterSave(){

        evaluates = filme.edit();
        // Builds the same name parts as fname in save(), with "diane" in place of the Downloads
        // root plus equitable.
        evaluates.putString("joplin", filme.getString("diane", considers)+ filme.getString("routines", considers) + selection + plastics + lottery + easily);
        evaluates.putLong("warrant", 1 + filme.getLong("warrant", 0));

        // Lifetime save counter, never reset in onCreate.
        evaluates.putLong("civic", 1 + filme.getLong("civic", 0));



        evaluates.apply();
        filme = getSharedPreferences("impress", 0);
        Intent intent = new Intent(infos.this, zshops.class);
        startActivity(intent);
    }

    public void onClick(View v){
        switch( v.getId()) {
            case R.id.nemo:
                // Runtime permission checks apply only from API 23. Below that, the grant happens
                // at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                    if (hasStoragePermission()) {
                    if (save( husky.getSelectedItemPosition())) {
                    openDoneAfterSave();
                    }
                    } else {
                        // Remembers the pending save, so that a granted permission resumes it.
                        bruce = mes;
                        requestStoragePermission();
                    }
                } else {
                    if (save( husky.getSelectedItemPosition())) {
                   openDoneAfterSave();
                    }

                }
                break;
            case R.id.orgy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(husky.getSelectedItemPosition() );
                    } else {
                        bruce = arbroath;
                        requestStoragePermission();
                    }
                } else {
                        share( husky.getSelectedItemPosition() );

                }
                break;
            // Setting the wallpaper needs no storage permission, so it runs directly.
            case R.id.railway:

                setAsWallpaper(husky.getSelectedItemPosition());
                break;
            default:
        }
    }

    private void share(int position){

        InputStream pictureStream = getResources().openRawResource(lauren.get(position));
        // Decodes the full image so it can be written out again as PNG.
        Bitmap picture = BitmapFactory.decodeStream(pictureStream);

        File f = null;
            try {
                pictureStream.close();
                // The subdirectory named unexpected under the cache directory is the one passed to
                // FileProvider below.
                f = new File(this.getCacheDir(), unexpected);
                // Make sure the cache directory exists.
                f.mkdirs();
                // The output path joins the directory's path string with the name fragments
                // directly.
                FileOutputStream out = new FileOutputStream(f + equitable + frontal +  lottery + precise);
                // PNG is lossless, so the quality argument is ignored for it.
                picture.compress(Bitmap.CompressFormat.PNG, mais, out);
                out.close();

            } catch (IOException e)
            {e.printStackTrace();}

        f = new File(this.getCacheDir(), unexpected);
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for a path its configuration does not cover.
        Uri contentUri = FileProvider.getUriForFile( this , "com.evnoto.wallpaper.oceanpicture",  new File(f, frontal + lottery + precise));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri,   getContentResolver().getType(contentUri) );
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Shows the system chooser, titled with posted.
            startActivity(Intent.createChooser(shareIntent, posted ));
        }

    }



    @Override
    protected void onDestroy(){

        // Runs before super.onDestroy() so Interstitials can release what it holds for this activity.
        Interstitials.release(this);


        // A still-running preview task is interrupted so it cannot deliver into a destroyed
        // activity.
        super.onDestroy();
        if(tomato != null && tomato.getStatus() != AsyncTask.Status.FINISHED){
            tomato.cancel(true);
            tomato = null;
        }
    }



    @Override
    public void onItemSelected(AdapterView adapterView, View view, int pos, long id){
        // Aborts the previous decode so that only the latest selection reaches the preview.
        // abort() makes its onPostExecute recycle its result.
        if(tomato!=null && tomato.getStatus()!=AsyncTask.Status.FINISHED){
            tomato.abort();
        }
        if(!apostle){
            // Passes the position to doInBackground, which indexes lauren with it.
            tomato = (PreviewTask)new PreviewTask(this).execute(pos);
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView){

    }




    @Override
    protected void onResume(){
        super.onResume();
       // Re-obtains preferences so the gates read the current "play" and "loft" values.
       filme = getSharedPreferences("impress", 0);

        // Counts resumes since onCreate. The first resume, which directly follows onCreate, does
        // nothing. From the second on, the tickets22 gate runs again, and rodriguez must already
        // have been set by applyConfig() or the adapter.
        excerpt ++;






        boolean b = false;

        // The tickets22 gate runs only on resumes after the first, which are returns to this
        // activity, such as back from zshops.
        if (excerpt > 1) {


            if (excerpt == 2) {
                b = true;
            }

            if (excerpt > 2) {
                b = true;
            }

            if (b ) {



                if ( rodriguez.tickets22 == null) {
                    rodriguez.tickets22 = "";
                }

                AdTicket ticket = new AdTicket( rodriguez.tickets22);

                if (   Interstitials.showsToday(this,  beads  )   <   ticket.showsPerDay     &&   Interstitials.clicksToday(this,  beads  )   <   ticket.clicksPerDay    &&  filme.getLong("loft", 0)    <   1  &&  filme.getBoolean("play", false)) {

                    // If an ad is already preloaded for beads, nothing more happens.
                    if (Interstitials.isPreloaded(this)) {
                        // Calls release first when Interstitials.battles holds another key, then repeats
                        // the preload step for beads.
                        if ( !Interstitials.battles.equals(beads )) {
                            Interstitials.release(this);
                            Interstitials.selectNetwork( ticket.network);
                            Interstitials.preload(ticket.adUnit, this, beads);
                        }
                        } else {
                        // When nothing is preloaded, preloads a beads ad so that a later
                        // showGalleryAd() call can show it.
                        Interstitials.selectNetwork( ticket.network);
                        Interstitials.preload(ticket.adUnit, this, beads);
                    }

                }
            }

        if (!b) {

            finish();

        }
      }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Checks only the first result, WRITE_EXTERNAL_STORAGE, the first permission requested. On
        // denial, nothing happens.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){



            if(bruce ==mes){
                // Resumes the save the user started before the dialog, using the gallery's current
                // selection.
                if (save( husky.getSelectedItemPosition())) {
                openDoneAfterSave();
                }
            }

            if(bruce == arbroath){

                share( husky.getSelectedItemPosition());
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards every result to Interstitials.
        Interstitials.onActivityResult(requestCode,    resultCode,    data);



    }




    /**
     * Saves the raw image at position to Downloads. plastics is the name at that index of
     * R.array.formation, so every entry there must resolve for the index to match lauren. Returns
     * false when the copy fails.
     */
    private boolean save(int position){
        // Opens and decodes the image at position. The bytes actually copied come from a second
        // stream opened by name below.
        InputStream pictureStream = getResources().openRawResource(lauren.get(position));
        Bitmap b = BitmapFactory.decodeStream(pictureStream);
        // Takes the name at the same index as lauren, which holds only while every entry resolved.
        plastics= getResources().getStringArray(R.array.formation)[position];

        // Points to the public Downloads directory plus the subpath from "routines".
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + equitable +   filme.getString("routines", considers);
        String fname = root + selection + plastics + lottery + easily;
        File mPicture = new File(fname);
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException, which is not caught here.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(plastics,
                greedy, getPackageName()));
        try {
            pictureStream.close();
            copy(in, mPicture);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when copy threw an IOException.
        return false;
    }



    /**
     * Copies in to dst, then registers dst with MediaStore. An existing dst is replaced.
     */
    public void copy(InputStream in, File dst) throws IOException {

        // Creates the missing parent directories and ignores whether that fails. A failure then
        // surfaces as an exception from FileOutputStream.
        dst.getParentFile().mkdirs();

        // createNewFile returns false for an existing file. FileOutputStream then truncates it.
        dst.createNewFile();
        // Transfer bytes from in to out
        FileOutputStream out = new FileOutputStream(dst);
        // Copies in 1 KB chunks.
        byte [] buff = new byte[1024];
        int len;


        // read returns -1 at the end of the stream, which stops the loop.
        while ((len = in.read(buff))>0){
            out.write(buff, 0, len);
        }

        in.close();
        out.close();
        // Registers the file only after both streams are closed.
        addToMediaStore(dst);
    }



    private void addToMediaStore(File mPicture){
        ContentValues values = new ContentValues();
        // Takes the column names and the MIME prefix from preferences. The stored path lets the
        // media scanner index the file.
        values.put(selection + abhisyanta, mPicture.getAbsolutePath());
        values.put(thighs, frontal  + "/*");
        // The timestamp is in milliseconds since the epoch.
        values.put(arrange, System.currentTimeMillis());

        // Inserts into external images, and the returned row Uri is not kept.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already existed or was created, and false only when mkdirs
     * fails.
     */
    public static boolean makeDirs(String dirPath){

        boolean ret = true;

        File file = new File(dirPath);
        if(!file.exists()){
            if(!file.mkdirs()){
                Log.e("also :: ", "barun");
                ret = false;
            }
        }
        return ret;

    }


    /**
     * Decodes one full-size image in the background for the preview view. A new task is made for
     * each selection, since AsyncTask runs only once.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap>{

        BitmapFactory.Options bitter;
        infos repay;

        PreviewTask(infos repay){
            this.repay = repay;

            bitter = new BitmapFactory.Options();
            // ARGB_8888 takes 4 bytes per pixel. For example, a 1080x1920 image needs 8,294,400
            // bytes.
            bitter.inDither = false;
            bitter.inPreferredConfig = Bitmap.Config.ARGB_8888;




        }


        /**
         * requestCancelDecode asks a running decode with these options to stop early, and
         * cancel(true) interrupts the worker thread.
         */
        void abort(){
            bitter.requestCancelDecode();
            super.cancel(true);
        }


        @Override
        protected Bitmap doInBackground(Integer... position){

            // A task cancelled before it starts skips the decode.
            if(isCancelled()){
                return null;
            }

            try {
                return BitmapFactory.decodeResource(repay.getResources(), repay.lauren.get(position[0]), bitter);
            } catch (OutOfMemoryError e) {
                return null;
            }

        }





        @Override
        protected void onPostExecute(Bitmap picture){
            if(picture == null){
                return;
            }
            // A decode cancelled through the options still hands back a bitmap. It is recycled
            // here, since it will not be shown.
            if(isCancelled() || bitter.mCancel){
                picture.recycle();
                return;
            }
            // Recycles the old bitmap so only one full-size preview stays in memory.
            if(repay.grinding != null){
                repay.grinding.recycle();
            }
            ImageView view = repay.rabbits;
            view.setImageBitmap(picture);
            // Keeps the new bitmap so that the next preview can recycle it.
            infos.setPreviewBitmap(repay, picture);
            Drawable draw = view.getDrawable();
            draw.setFilterBitmap(true);
            draw.setDither(true);
            view.postInvalidate();
            // Clears the task reference, so a later selection does not try to abort a finished
            // task.
            infos.setPreviewTask(repay, null);

        }

    }

    private boolean isOnline() {


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetInfo != null && activeNetInfo.isConnected();

    }

    public boolean isPlayServicesAvailable(Context context) {

        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;

    }





    /**
     * Reads R.raw.shipped and decodes it with charity(), using a key that vatsal() derives. It
     * then stores one preference for each line of the form "key" ... "value". Splitting on quotes
     * puts the key at index 1 and the value at index 3; for example, "a" : "b" splits into empty,
     * a, the colon part, and b. Lines with fewer than four parts are skipped. The returned empty
     * string is ignored by onCreate.
     */
    private String sujash() {
        BufferedReader reader = null;
        try {
            InputStream s = getResources().openRawResource(R.raw.shipped);
            reader = new BufferedReader(new InputStreamReader(s));

            char[] rawData = new char[s.available()];
            reader.read(rawData);
            reader.close();

            // The key is the hex text from vatsal(), two characters per input character.
            String decrypted = charity(  new String(rawData), vatsal( "com.evnoto.wallpaper.oceanpicturegoogle", "erutcipnaeco.repapllaw.naeco.moc" ));

            evaluates = filme.edit();

            String lines[] = decrypted.split("\n");

            int i;

            // A duplicate key keeps the value from its last line.
            for (i = 0; i < lines.length; i++) {
                String entry[] = lines[i].split("\"");

                if (entry.length > 3) {
                    String key = entry[1];
                    String value = entry[3];
                    evaluates.putString(key, value);
                }
            }
            evaluates.apply();
            filme = getSharedPreferences("impress", 0);


        } catch (IOException e) {
            // On a read failure, no keys are written, and the parses in onCreate then fall back to
            // defaults.
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";

    }





    /**
     * Reads cipher as two-digit hex pairs and XORs each byte with the password character at the
     * same pair index. The password is repeated until it covers every pair. For example, the pair
     * "4f" (0x4f) with the password character 'A' (0x41) gives 0x0e. An odd-length cipher makes
     * substring throw on its last character.
     */
    private static String charity(String cipher, String password) {
        StringBuilder decrypted = new StringBuilder();
        while (password.length() < cipher.length() / 2) {
            password += password;
        }
        for (int i = 0; i < cipher.length(); i += 2) {
            int k = Integer.parseInt(cipher.substring(i, i + 2 ), 16);
            decrypted.append(Character.toString((char) (k ^ password.charAt(i / 2))));
        }
        return decrypted.toString();
    }

    /**
     * XORs each input character with the key character at the same index, and appends the result
     * as hex padded to two digits. For example, 'a' (0x61) XOR 'c' (0x63) gives 0x02, which is
     * written as "02". The key is doubled until it is at least as long as the input.
     */
    private static String vatsal(String input, String key) {
        String output = "";
        while (key.length() < input.length()) {
            key += key;
        }
        for (int i = 0; i < input.length(); i++) {
            String hex = Integer.toHexString( input.charAt(i) ^ key.charAt(i) );
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                output = hex;
            } else {
                output += hex;
            }
        }
        return output;
    }



    /**
     * loadImageIds() must run before setAdapter, because getCount reads pearson.
     */
    private void buildGallery() {

        romeo = 0;
        // The layout must be set before any findViewById below.
        setContentView(R.layout.datasheet);
        loadImageIds();
        husky= (Gallery)findViewById(R.id.involve);


        // The adapter needs pearson filled by then, which the preceding line does.
        husky.setAdapter(new ImageAdapter(this));
        husky.setOnItemSelectedListener(this);
        // Fires selection callbacks only after a fling settles, so flinging past items starts no
        // preview decodes.
        husky.setCallbackDuringFling(false);
        findViewById(R.id.railway).setOnClickListener(this);

        findViewById(R.id.nemo).setOnClickListener(this);

        findViewById(R.id.orgy).setOnClickListener(this) ;

     // The preview target that PreviewTask writes its bitmap into.
     rabbits = (ImageView)findViewById(R.id.boredom);

    }

    private class ImageAdapter extends BaseAdapter{

        private LayoutInflater transition;
        infos repay;

        ImageAdapter(infos repay){
            super();
            this.repay = repay;


            transition = repay.getLayoutInflater();

        }

        @Override
        public int getCount(){
            // Sized by the thumbnail list. Thumbnail positions must line up with lauren for every
            // action.
            return repay.pearson.size();
        }

        @Override
        public Object getItem(int position){
            // The item is just its position, and callers use the position directly.
            return position;
        }

        @Override
        public long getItemId(int position){
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parentView){


            // romeo counts views built. The first showGalleryAd() fires when romeo - 5 exceeds bangor,
            // and later ones when romeo exceeds sexes; each firing resets the count. For example,
            // with bangor 10 the first fires on the 16th view; with sexes 20 each later one fires
            // on the 21st.
            romeo = romeo + 1;

            // Re-reads and parses the cached config on every call, so a change from pullRemoteConfig()
            // applies to the next view.
            String json =  filme.getString("predicts", considers);

            rodriguez = new Gson().fromJson(json, RemoteConfig.class);


            // Gson returns null for empty JSON, which skips the ad counting but still builds the
            // view.
            if (rodriguez != null) {
                if (initially == 0) {
                    if (   repay.romeo - 5 > rodriguez.bangor ) {
                        repay.showGalleryAd();
                        // Resetting the count restarts the interval, and the increment moves later
                        // firings onto the sexes threshold.
                        repay.romeo = 0 ;

                        initially  ++;
                    }

                } else {
                    if (  repay.romeo > rodriguez.sexes ) {
                        repay.showGalleryAd();
                        repay.romeo = 0;
                        initially ++;
                    }

                }
            }



                ImageView view;
            // Reuses a recycled view when the Gallery offers one, and inflates a new one only
            // otherwise.
            if (convertView == null) {
                view = (ImageView) transition.inflate(R.layout.saeed, parentView, false);
            } else {
                view = (ImageView) convertView;
            }
            // Maps the position to its thumbnail resource.
            int localPosition = repay.pearson.get(position);
            view.setImageResource(localPosition);
            Drawable draw = view.getDrawable();
            if (draw != null) {
                draw.setDither(true);

            } else {

                // Logs when the resource yields no drawable. The format string has no specifiers,
                // so the two numbers are not printed.
                Log.e("onboard", String.format("replace", localPosition, position));
            }
            return view;
        }
    }

}
