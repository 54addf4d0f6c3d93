/*
 * Drives the app's activities under Robolectric and checks their effects through the "impress"
 * preferences file, the wallpaper manager, started intents, written files and the in-memory
 * Firebase tree. Expected strings are mostly read back from that file with key() instead of being
 * written as literals, so the assertions follow whatever values the app stored there. Most tests
 * begin with start() or loaded(), which resume the launcher activity and drain the main looper.
 * Firebase reads and ad loads are posted to that looper, so draining it puts settings and the
 * cached config under "predicts" in place before anything is asserted.
 */
package com.evnoto.wallpaper.oceanpicture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OceanPictureTest {

    /**
     * Runs the background half of every AsyncTask inline on the calling thread, so an image decode
     * the activity starts has finished by the time a test idles the main looper and reads the
     * preview.
     */
    @Before
    public void decodeInline() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /**
     * The "impress" file, opened in private mode, is where every helper and assertion below finds
     * the activity's stored strings, counters and cached config.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("impress", 0);
    }

    /**
     * A missing key reads as an empty string rather than null, which is what the refused-save test
     * relies on for "joplin".
     */
    private static String key(String name) {
        return prefs().getString(name, "");
    }

    /**
     * Each call builds and resumes a new gallery activity, then runs everything posted to the main
     * looper, such as Firebase listeners and ad loads, so their effects are visible on return;
     * earlier instances are left alive.
     */
    private static infos start() {
        infos screen = Robolectric.buildActivity(infos.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** Starts the app once, so the shipped config and the default cached config are in place. */
    private static RemoteConfig loaded() {
        start();
        return new Gson().fromJson(key("predicts"), RemoteConfig.class);
    }

    private static void cache(RemoteConfig config) {
        // commit() writes synchronously, so the next start() reads this config; Gson leaves null
        // fields out of the stored JSON.
        prefs().edit().putString("predicts", new Gson().toJson(config)).commit();
    }

    private static DatabaseReference record() {
        // Installs the Play services package before the database is touched, and addresses the
        // record at the stored "someshwar" and "brightness" strings joined with no separator.
        installPlayServices();
        return FirebaseDatabase.getInstance().getReference(key("someshwar") + key("brightness"));
    }

    /**
     * GoogleApiAvailability as built here reports SUCCESS exactly when a package with this name is
     * known to the package manager.
     */
    private static void installPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
    }

    /**
     * Wraps a config in the shape the database record holds: the version in hath and the config in
     * treatments; configBranches reads hath back as a Long.
     */
    private static ConfigRecord remote(long version, RemoteConfig config) {
        ConfigRecord record = new ConfigRecord();
        record.hath = version;
        record.treatments = config;
        return record;
    }

    /**
     * Builds a per-day key: the counter, then today's local date as eight digits (the yyyy-mm-dd
     * form with dashes removed), then the type, so "gave" plus the digits plus the slot string.
     */
    private static String today(String counter, String type) {
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + type;
    }

    /**
     * Built without an intent, unlike the done screens below that are built from the intent the
     * gallery started.
     */
    private static zshops doneScreen() {
        return Robolectric.buildActivity(zshops.class).setup().get();
    }

    @Test
    public void startShowsEveryBundledImageAndCountsTheLaunch() {
        infos screen = start();
        Gallery gallery = screen.findViewById(R.id.involve);
        // One gallery item per entry of the formation array, and "kappa" counts launches: 1 after
        // the first start, 2 after the second.
        assertEquals(screen.getResources().getStringArray(R.array.formation).length, gallery.getCount());
        assertNotNull(((ImageView) screen.findViewById(R.id.boredom)).getDrawable());
        assertEquals(1, prefs().getLong("kappa", 0));
        start();
        assertEquals(2, prefs().getLong("kappa", 0));
    }

    @Test
    public void selectingAnotherImageDecodesItIntoThePreview() {
        infos screen = start();
        ImageView preview = screen.findViewById(R.id.boredom);
        Bitmap first = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        ((Gallery) screen.findViewById(R.id.involve)).setSelection(2);
        // Idling lets the gallery deliver the new selection and apply the decoded image; the
        // second bitmap must be a new object whose first pixel holds the expected value.
        shadowOf(getMainLooper()).idle();
        Bitmap second = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertNotSame(first, second);
        assertEquals(0xFFF06E50, second.getPixel(0, 0));
    }

    @Test
    public void setWallpaperThenOpensTheDoneScreen() {
        infos screen = start();
        screen.findViewById(R.id.railway).performClick();
        // Clicking set stores a bitmap as the system wallpaper and starts the done screen, whose
        // pavement text must be the stored "holloway" string.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(zshops.class.getName(), done.getComponent().getClassName());
        zshops shown = Robolectric.buildActivity(zshops.class, done).setup().get();
        assertEquals(key("holloway"), ((TextView) shown.findViewById(R.id.pavement)).getText().toString());
    }

    /**
     * Public Downloads path plus stored pieces and the image name, concatenated with no separator
     * added, so any path separators come from the stored strings.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + key("fast") + key("routines") + key("hastin") + name + key("ekaaksha") + key("sweaters"));
    }

    @Test
    public void saveCopiesTheImageToDownloadsAndRegistersIt() throws Exception {
        // Granted up front so the click saves at once instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        infos screen = start();
        screen.findViewById(R.id.nemo).performClick();
        // Saving the same image again replaces the file rather than adding to it.
        screen.findViewById(R.id.nemo).performClick();
        // After two saves the file must equal the raw resource byte for byte, so the second save
        // replaced the first rather than appending.
        File file = saved("deep");
        try (InputStream image = screen.getResources().openRawResource(R.drawable.deep)) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        ContentValues row = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), row.getAsString(key("hastin") + key("chahel")));
        assertEquals(key("azzam") + "/*", row.getAsString(key("cult")));
        // The done screen built from the next started intent names the saved file with the "diane"
        // prefix instead of the Downloads path.
        zshops shown = Robolectric.buildActivity(zshops.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(key("diane") + key("routines") + key("hastin") + "deep" + key("ekaaksha") + key("sweaters"),
                ((TextView) shown.findViewById(R.id.pavement)).getText().toString());
    }

    @Test
    public void saveWithThePermissionRefusedWritesNothing() {
        infos screen = start();
        screen.findViewById(R.id.nemo).performClick();
        // Without a grant the click only requests the permission; the denial is then delivered by
        // hand through onRequestPermissionsResult.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(saved("deep").exists());
        assertEquals("", key("joplin"));
    }

    @Test
    public void shareSendsAPngThroughTheFileProvider() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        infos screen = start();
        screen.findViewById(R.id.orgy).performClick();
        // The PNG is written in a subfolder of the cache directory, named from three stored
        // strings, and must be non-empty.
        File png = new File(new File(screen.getCacheDir(), key("sauvignon")), key("azzam") + key("ekaaksha") + key("meat"));
        assertTrue(png.length() > 0);
        // The next started intent is a chooser wrapping an ACTION_SEND whose stream is a content
        // URI with the package name as authority.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.evnoto.wallpaper.oceanpicture", stream.getAuthority());
        assertEquals("image/png", send.getType());
    }

    @Test
    public void startPullsARemoteRecordOfAnotherVersion() {
        // The record carries the cached config with only tape changed, under version 7; the next
        // start must copy it into the cache, store 7 under "rocky" and set "lakshmibanta".
        RemoteConfig config = loaded();
        config.tape = key("discovered");
        record().setValue(remote(7, config));
        start();
        assertEquals(7, prefs().getLong("rocky", 0));
        assertEquals(key("discovered"), new Gson().fromJson(key("predicts"), RemoteConfig.class).tape);
        assertTrue(prefs().getBoolean("lakshmibanta", false));
    }

    @Test
    public void configBranches() {
        RemoteConfig config = loaded();
        // The shipped version is the stored "erectile" string; parseLong throws if it is not a
        // decimal number.
        long shipped = Long.parseLong(key("erectile"));
        // No record: the default one is published under the shipped version.
        DatabaseReference record = record();
        // Null removes the record from the in-memory tree, so the next start finds nothing at that
        // path.
        record.setValue(null);
        start();
        Long[] published = new Long[1];
        // The listener is posted to the main looper, so published[0] stays null until the idle
        // below runs it.
        record.child("hath").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                published[0] = dataSnapshot.getValue(Long.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(Long.valueOf(shipped), published[0]);
        // Version 999 keeps a cache of the shipped version.
        config.guatemala = "cached";
        cache(config);
        // Read back from the cache so the remote copy differs from the cached one only in
        // guatemala.
        RemoteConfig remoteConfig = new Gson().fromJson(key("predicts"), RemoteConfig.class);
        remoteConfig.guatemala = "remote";
        record.setValue(remote(999, remoteConfig));
        start();
        assertEquals("cached", new Gson().fromJson(key("predicts"), RemoteConfig.class).guatemala);
        // "rocky" must still hold the shipped version, not 999.
        assertEquals(shipped, prefs().getLong("rocky", 0));
        // Offline: the cache is applied.
        config.tape = key("discovered");
        cache(config);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow ConnectivityManager reports no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        start();
        assertTrue(prefs().getBoolean("lakshmibanta", false));
    }

    /** Caches a ticket for the gallery's start placement and starts the gallery. */
    private static infos startWithTicket(String ticket) {
        RemoteConfig config = loaded();
        config.tickets21 = ticket;
        cache(config);
        return start();
    }

    @Test
    public void adIsShownAfterTheCountdownReturnsOk() {
        infos screen = startWithTicket("5,5,0,1,1000,admob,unit,3");
        // The show is already counted for today once the countdown is started, before any result
        // comes back.
        assertEquals(1, Interstitials.showsToday(screen, key("since")));
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        // Built from the started intent, so the countdown receives its seconds and text extras.
        groups waiting = Robolectric.buildActivity(groups.class, countdown.intent).setup().get();
        // Three seconds of looper time let the countdown reach zero and finish with RESULT_OK.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waiting.isFinishing());
        // receiveResult calls the gallery's onActivityResult with the countdown's result code;
        // after OK the stored "less" must equal "stargate".
        shadowOf(screen).receiveResult(countdown.intent, shadowOf(waiting).getResultCode(), null);
        assertEquals(key("stargate"), key("less"));
    }

    @Test
    public void countdownLeftEarlyShowsNoAd() {
        infos screen = startWithTicket("5,5,0,1,1000,admob,unit,3");
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        groups waiting = Robolectric.buildActivity(groups.class, countdown.intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back finishes the countdown with no result set, so the code stays RESULT_CANCELED and
        // "less" ends up holding "little".
        waiting.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(waiting).getResultCode());
        shadowOf(screen).receiveResult(countdown.intent, shadowOf(waiting).getResultCode(), null);
        assertEquals(key("little"), key("less"));
    }

    @Test
    public void dailyShowAndClickGates() {
        // The default config's empty tickets gate every ad off.
        infos screen = start();
        // No countdown was started for result, so no ad is on its way.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(0, Interstitials.showsToday(screen, key("since")));
        // One show a day: the first start shows at once, the second shows nothing.
        screen = startWithTicket("1,5,0,1,1000,admob,unit,0");
        assertEquals(1, Interstitials.showsToday(screen, key("since")));
        assertEquals(key("stargate"), key("less"));
        screen = start();
        assertEquals(1, Interstitials.showsToday(screen, key("since")));
        // The second start keeps the count at 1 and records "mets" instead of "stargate".
        assertEquals(key("mets"), key("less"));
        // One click a day, already made: nothing is shown.
        prefs().edit().putLong(today("gave", key("since")), 1).commit();
        RemoteConfig config = new Gson().fromJson(key("predicts"), RemoteConfig.class);
        config.tickets21 = "5,1,0,1,1000,admob,unit,0";
        cache(config);
        screen = start();
        // The count stays at 1 because nothing was shown.
        assertEquals(1, Interstitials.showsToday(screen, key("since")));
        // A fresh process whose settings hold no request code: the load fails, the day keys still work.
        ReflectionHelpers.setStaticField(Interstitials.class, "mcafee", null);
        ReflectionHelpers.setStaticField(Interstitials.class, "infection", null);
        // With "irya" and "judgment" gone, loadSettings has no number to parse and throws
        // NumberFormatException.
        prefs().edit().remove("irya").remove("judgment").commit();
        // Copied to a final local because the lambda below cannot capture screen, which is
        // reassigned above.
        final infos current = screen;
        assertThrows(NumberFormatException.class, () -> Interstitials.loadSettings(current));
        assertEquals(1, Interstitials.showsToday(screen, key("since")));
        // mcafee is cleared once more after the failed load.
        ReflectionHelpers.setStaticField(Interstitials.class, "mcafee", null);
    }

    @Test
    public void specifiesAllowsEveryNthCallPastTheLockoutUnderTheCap() {
        infos screen = start();
        // With "beatslot" at 4 the test expects every third call to be due (F F T F F T), and once
        // it is 5 no call is due.
        prefs().edit().putLong("beatslot", 4).commit();
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            calls.append(Interstitials.isDue(screen, "slot", 2L, 3L, 5L) ? 'T' : 'F');
        }
        prefs().edit().putLong("beatslot", 5).commit();
        for (int i = 0; i < 3; i++) {
            calls.append(Interstitials.isDue(screen, "slot", 2L, 3L, 5L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTFFF", calls.toString());
    }

    @Test
    public void doneScreenRatesThenPromotesOrReopensTheGallery() {
        RemoteConfig config = loaded();
        // First visit: the click opens the store page, the stored "dexter" prefix plus this
        // package name, and "loft" becomes 1.
        zshops done = doneScreen();
        done.findViewById(R.id.custom).performClick();
        Intent store = shadowOf(done).getNextStartedActivity();
        assertEquals(Uri.parse(key("dexter") + done.getPackageName()), store.getData());
        assertEquals(1, prefs().getLong("loft", 0));

        // Second visit, with "loft" set: the here text is the stored "isis" string and the click
        // opens salisbury instead of the store.
        done = doneScreen();
        assertEquals(key("isis"), ((TextView) done.findViewById(R.id.here)).getText().toString());
        done.findViewById(R.id.custom).performClick();
        assertEquals(salisbury.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // Setting guatemala to the stored "harbour" value makes the click open the "namibia" plus
        // "infusion" address and store "dwaarakanath" under "less".
        config.guatemala = key("harbour");
        cache(config);
        done = doneScreen();
        done.findViewById(R.id.custom).performClick();
        assertEquals(Uri.parse(key("namibia") + key("infusion")), shadowOf(done).getNextStartedActivity().getData());
        assertEquals(key("dwaarakanath"), key("less"));
    }

    @Test
    public void doneScreenClosesOnReturnFromAnUnknownPlace() {
        start();
        ActivityController<zshops> done = Robolectric.buildActivity(zshops.class).setup();
        // Pausing then resuming imitates coming back: with "less" holding "beaded" the screen
        // stays open, with "dwaarakanath" it finishes.
        prefs().edit().putString("less", key("beaded")).commit();
        done.pause().resume();
        assertFalse(done.get().isFinishing());
        prefs().edit().putString("less", key("dwaarakanath")).commit();
        done.pause().resume();
        assertTrue(done.get().isFinishing());
    }
}
