/*
 * Keeps a stack of built activities with the newest on top. open resolves the intent's component
 * class, builds and resumes that activity, settles, then prints it. For each click id, the id is
 * looked up in the app's package and then in android's. The view is clicked in the top dialog's
 * window or else the top screen's. Then either the started activity is opened, or finishing
 * screens are popped and the top one is reprinted. print walks the visible view tree, and it
 * reports a dialog or toast only when it differs from the one printed last.
 */
package brivevia.com.backthatfactup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays Android's part. Launches the launcher activity, prints each screen, dialog and
 * toast, and clicks the views named by -Dclick=id1,id2 (in the dialog on top, else the screen).
 * Run with: mvn -B -q test -Dtest=LaunchApp -Dclick=buttonFact,radioButton
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * AsyncTask work waits here until settle runs all of it.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * The head is the top screen: push, peek and pop all act on it.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * The dialog and toast printed last, compared by identity so each is reported once.
     */
    private Dialog shownDialog;
    private Toast shownToast;

    @Test
    public void run() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Resolves the app's own launcher activity, the way the home screen starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        // An unset property splits into one empty string, which is skipped, so the run only
        // launches and prints. Empty entries such as the middle of "a,,b" are skipped the same
        // way.
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            Dialog dialog = topDialog();
            // A showing dialog takes the click first, so its buttons are reachable by id.
            View root = dialog != null ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
            View view = root.findViewById(root.getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
            if (view == null) {
                // Android's own ids, such as a dialog's button ids, are tried when the app has no
                // view by that name.
                view = root.findViewById(root.getResources().getIdentifier(id, "id", "android"));
            }
            System.out.println("\n> click " + id);
            if (view == null) {
                System.out.println("  no view " + id + " is shown");
                continue;
            }
            view.performClick();
            settle();
            // Only the top screen's started-activity queue is checked, and the intent is taken off
            // it.
            Intent started = shadowOf(screens.peek()).getNextStartedActivity();
            if (started != null) {
                open(started);
            } else {
                // Pops screens that are finishing but always keeps one. After the home button, for
                // example, the fact screen goes and MainActivity is printed again.
                while (screens.peek().isFinishing() && screens.size() > 1) {
                    screens.pop();
                    System.out.println("\n== back to " + screens.peek().getClass().getSimpleName());
                }
                print();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // The intent must name a component; a class that is not an Activity throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume before it is shown.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        settle();
        // getExtras is null for an intent without extras, and that prints as "null".
        System.out.println("\n== screen " + type.getSimpleName() + " " + intent.getExtras());
        print();
    }

    private void settle() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void print() {
        printViews(screens.peek().getWindow().getDecorView(), "  ");
        Dialog dialog = topDialog();
        if (dialog != null && dialog != shownDialog) {
            System.out.println("  -- dialog on top:");
            printViews(dialog.getWindow().getDecorView(), "    ");
        }
        // Updated even when no dialog is showing, so a later new dialog is still reported.
        shownDialog = dialog;
        if (ShadowToast.getLatestToast() != shownToast) {
            System.out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
        }
        shownToast = ShadowToast.getLatestToast();
    }

    private void printViews(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String checked = view instanceof Checkable ? " checked=" + ((Checkable) view).isChecked() : "";
        // Views with an id are named by their resource entry when they show text, can be checked
        // or can be clicked.
        if (view.getId() != View.NO_ID && (!text.isEmpty() || !checked.isEmpty() || view.isClickable())) {
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + text + checked);
        } else if (!text.isEmpty() && !text.equals(" \"\"")) {
            System.out.println(indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A pager holds its neighbour pages too: only the page in view is shown.
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    // Children keep the parent's indent, so the output is a flat list.
                    printViews(group.getChildAt(i), indent);
                }
            }
        }
    }
}
