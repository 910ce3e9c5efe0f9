/*
 * Runs before each test: AsyncTask work goes to a paused executor, and the test opens its own
 * handle on the facts file the app uses, closing it after the test. launch builds MainActivity;
 * settle then runs the queued background work and drains the main looper, so loading ends before
 * any assertion. open clicks a view and builds whatever activity the click started. favouriteFlags
 * and markFavourites read and change the table through the test's handle.
 */
package brivevia.com.backthatfactup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import db.DBQueries;

import java.util.ArrayList;

import model.Fact;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Launches the app as a user does: MainActivity first, its facts loaded, then the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Background tasks wait here until settle calls runAll, so a test can inspect the screen
     * before loading finishes.
     */
    protected final PausedExecutorService background = new PausedExecutorService();
    protected DBQueries db;

    @Before
    public void setUpApp() {
        // Must run before any activity is built, or its tasks would go to the real executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        db = new DBQueries(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void closeDb() {
        db.close();
    }

    protected MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    protected void settle() {
        // Background work runs first, because its completions post to the main looper, which idle
        // then drains.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and opens the activity that the click started.
     */
    protected <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // Takes the intent from the source activity's queue, so each started intent is read once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Concatenates every row's flag in table order; with five facts and only the second marked,
     * the result is "01000".
     */
    protected String favouriteFlags() {
        StringBuilder flags = new StringBuilder();
        for (Fact fact : db.getFacts()) {
            flags.append(fact.getIsFavourite());
        }
        return flags.toString();
    }

    /**
     * Indices count rows in table order, so markFavourites(1, 3) marks the second and fourth
     * facts, one update each. An index past the last row throws IndexOutOfBoundsException.
     */
    protected void markFavourites(int... indices) {
        ArrayList<Fact> facts = db.getFacts();
        for (int index : indices) {
            facts.get(index).setIsFavourite("1");
            db.updateFact(facts.get(index));
        }
    }
}
