/*
 * Checks MainActivity's start-up loading and its storage permission helper against the real facts
 * table and preferences file. On first launch, a non-cancelable progress dialog shows while a
 * background task seeds five facts, all not favourite, and sets isRecordSaved. A later launch with
 * the same row count inserts nothing and stores isRecordSaved false. A differing count empties the
 * table, clears the preferences and seeds again.
 */
package brivevia.com.backthatfactup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import model.Fact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import utils.AppConstants;
import utils.SharedPrefsUtils;

public class MainActivityTest extends AppTestBase {
    /**
     * The order matters, since assertArrayEquals compares by position.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Opens the same file by name as SharedPrefsUtils; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BackThatFactUpPrefs", 0);
    }

    @Test
    public void firstLaunchShowsLoadingAndSeedsEveryFactAsNotFavourite() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Only the main looper is idled and the paused background task has not run, so the dialog
        // is caught mid-load.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading facts...", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());

        // Running the task lets its completion dismiss the dialog.
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("00000", favouriteFlags());
        assertEquals("Octopuses have three hearts.", db.getFacts().get(0).getFact());
        assertTrue(prefs().getBoolean("isRecordSaved", false));
    }

    @Test
    public void laterLaunchWithSameCountInsertsNothing() {
        launch();
        markFavourites(1);
        launch();
        // The mark on the second fact survives the second launch, which shows that nothing was
        // reseeded.
        assertEquals("01000", favouriteFlags());
        assertFalse(prefs().getBoolean("isRecordSaved", true));
    }

    @Test
    public void launchWithDifferentCountEmptiesTableClearsPrefsAndReloads() {
        launch();
        markFavourites(0);
        Fact extra = new Fact();
        extra.setFact("extra");
        // The extra row makes six rows against five seeded, which forces the reload path.
        db.insertFacts(extra);
        // A stale last-visited index that the reload must clear.
        SharedPrefsUtils.getInstance(RuntimeEnvironment.getApplication()).setString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, "4");
        launch();
        // After reloading there are five rows again, all not favourite, so the earlier mark and
        // the extra row are gone.
        assertEquals("00000", favouriteFlags());
        assertNull(prefs().getString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, null));
        assertTrue(prefs().getBoolean("isRecordSaved", false));
    }

    @Test
    public void storagePermissionsAreAskedOnlyWithoutWriteAccess() {
        MainActivity main = launch();
        // Robolectric grants neither permission by default, so the request is made with both
        // permissions and code 454.
        MainActivity.verifyStoragePermissions(main);
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(454, shadowOf(main).getLastRequestedPermission().requestCode);

        MainActivity granted = launch();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Once both permissions are granted, the helper makes no request and the last request
        // stays null.
        app.grantPermissions(STORAGE);
        MainActivity.verifyStoragePermissions(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
