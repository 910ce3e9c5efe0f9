/*
 * Opens the fact screen from MainActivity's two buttons and checks paging, favourite marking, the
 * favourites counter, the random fact, the empty-list dialog, the source link and the home button.
 * The fact on screen is read indirectly: shown clicks a check-the-fact view and reads the title
 * from the WebviewActivity intent it starts. Pager positions carry one extra page at each end.
 * With five facts, position 0 repeats the last fact, positions 1 to 5 are the facts in order, and
 * 6 repeats the first.
 */
package brivevia.com.backthatfactup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import brivevia.com.backthatfactup.databinding.ActivityFactViewBinding;
import brivevia.com.backthatfactup.factViewActivity.FactViewActivity;
import brivevia.com.backthatfactup.webView.WebviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FactViewActivityTest extends AppTestBase {
    /**
     * The five seeded facts in table order, index 0 to 4, as markFavourites and favouriteFlags
     * count them.
     */
    private static final String OCTOPUS = "Octopuses have three hearts.";
    private static final String VENUS = "A day on Venus is longer than its year.";
    private static final String BANANAS = "Bananas are berries, but strawberries are not.";
    private static final String HONEY = "Honey kept sealed can stay edible for thousands of years.";
    private static final String SOUND = "Sound travels about four times faster in water than in air.";

    /**
     * The fact screen from the latest openFacts; click and shown act on it.
     */
    private FactViewActivity facts;

    /**
     * Launches MainActivity anew each time, so only the table and the preferences carry state from
     * one opening to the next.
     */
    private ActivityFactViewBinding openFacts(int buttonId) {
        facts = open(launch(), buttonId, FactViewActivity.class);
        return facts.dataBinding;
    }

    /**
     * Settles after the click, so the background write and the UI update finish before the test
     * asserts.
     */
    private void click(int viewId) {
        facts.findViewById(viewId).performClick();
        settle();
    }

    /**
     * The fact on screen, as "Check the fact" hands it to the web view.
     */
    private String shown(int checkViewId) {
        // Does not settle; it only reads the started intent, which also takes that intent off the
        // queue.
        facts.findViewById(checkViewId).performClick();
        return shadowOf(facts).getNextStartedActivity().getStringExtra(WebviewActivity.EXTRA_TITLE);
    }

    /**
     * Returns the most recent dialog whether or not it is still showing.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void allFactsWrapAroundAndReopenAtTheLastVisited() {
        ActivityFactViewBinding view = openFacts(R.id.buttonFact);
        // The screen opens at position 1, the first fact.
        assertEquals(OCTOPUS, shown(R.id.textViewCheckTheFact2));
        // Position 0 repeats the last fact, so the pager wraps backwards.
        view.viewPager.setCurrentItem(0, true);
        assertEquals(SOUND, shown(R.id.textViewCheckTheFact2));
        // Position 6 repeats the first fact, so the pager wraps forwards.
        view.viewPager.setCurrentItem(6, true);
        assertEquals(OCTOPUS, shown(R.id.textViewCheckTheFact2));
        view.viewPager.setCurrentItem(0, true);

        // Marks SOUND, index 4, so the reopened screen should show its control checked.
        markFavourites(4);
        view = openFacts(R.id.buttonFact);
        // The pager was left at position 0, which shows SOUND, so SOUND is the remembered last
        // fact.
        assertEquals(SOUND, shown(R.id.textViewCheckTheFact2));
        assertTrue(view.radioButton.isChecked());
        // One page back from SOUND is HONEY.
        view.viewPager.setCurrentItem(view.viewPager.getCurrentItem() - 1, true);
        assertEquals(HONEY, shown(R.id.textViewCheckTheFact2));
    }

    @Test
    public void favouriteControlMarksAndUnmarksTheShownFact() {
        ActivityFactViewBinding view = openFacts(R.id.buttonFact);
        // Position 2 is the second fact, VENUS, so marking it gives "01000".
        view.viewPager.setCurrentItem(2, true);
        click(R.id.radioButton);
        assertEquals("01000", favouriteFlags());
        assertTrue(view.radioButton.isChecked());
        assertEquals("Added to your favourite list.", ShadowToast.getTextOfLatestToast());

        click(R.id.radioButton);
        assertEquals("00000", favouriteFlags());
        assertFalse(view.radioButton.isChecked());
        assertEquals("Removed from your favourite list.", ShadowToast.getTextOfLatestToast());

        // With the table emptied, the update matches no row, so the control stays unchecked and
        // the error toast shows.
        db.truncateFactTable();
        click(R.id.radioButton);
        assertFalse(view.radioButton.isChecked());
        assertEquals("Error processing your request.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesShowOnlyFavouritesWithCounterAndRandomFact() {
        // Launching first seeds the table, so markFavourites has rows to change. openFacts then
        // launches again and, with the row count unchanged, nothing is reseeded.
        launch();
        markFavourites(1, 3);
        ActivityFactViewBinding view = openFacts(R.id.buttonFavourites);
        // The counter shows the 1-based place among favourites: VENUS is first of the two.
        assertEquals("Favourite Fact 1/2", view.textViewFactCount.getText().toString());
        assertEquals(VENUS, shown(R.id.textViewCheckTheFact));
        assertTrue(view.radioButton.isChecked());
        view.viewPager.setCurrentItem(2, true);
        assertEquals("Favourite Fact 2/2", view.textViewFactCount.getText().toString());
        // Position 3 is past the last favourite and repeats the first, VENUS.
        view.viewPager.setCurrentItem(3, true);
        assertEquals(VENUS, shown(R.id.textViewCheckTheFact));

        // Ten random picks, each of which must be one of the two favourites.
        for (int i = 0; i < 10; i++) {
            click(R.id.textViewRandomFact);
            String fact = shown(R.id.textViewCheckTheFact);
            assertTrue(fact, fact.equals(VENUS) || fact.equals(HONEY));
        }
    }

    @Test
    public void unmarkingInFavouritesRemovesTheFactUntilNoneAreLeft() {
        launch();
        markFavourites(0, 1, 2, 3);
        ActivityFactViewBinding view = openFacts(R.id.buttonFavourites);
        // A middle favourite: the next one takes its place.
        view.viewPager.setCurrentItem(2, true);
        click(R.id.radioButton);
        // VENUS, index 1, is cleared: flags go from "11110" to "10110", and BANANAS becomes
        // favourite 2 of 3.
        assertEquals("10110", favouriteFlags());
        assertEquals("Favourite Fact 2/3", view.textViewFactCount.getText().toString());
        assertEquals(BANANAS, shown(R.id.textViewCheckTheFact));
        // The last favourite: the one before it is shown.
        view.viewPager.setCurrentItem(3, true);
        click(R.id.radioButton);
        assertEquals("10100", favouriteFlags());
        assertEquals("Favourite Fact 2/2", view.textViewFactCount.getText().toString());
        assertEquals(BANANAS, shown(R.id.textViewCheckTheFact));
        // The first favourite: the pager still wraps to the one left.
        view.viewPager.setCurrentItem(1, true);
        click(R.id.radioButton);
        assertEquals("00100", favouriteFlags());
        assertEquals("Favourite Fact 1/1", view.textViewFactCount.getText().toString());
        // With one favourite, position 0 repeats it.
        view.viewPager.setCurrentItem(0, true);
        assertEquals(BANANAS, shown(R.id.textViewCheckTheFact));

        // Clearing the only favourite empties the list, which brings up the "No Facts!" dialog.
        click(R.id.radioButton);
        assertEquals("00000", favouriteFlags());
        assertEquals("No Facts!", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void noFavouritesShowsTheDialogWhoseOkClosesTheScreen() {
        // A fresh launch seeds every fact as not favourite, so the favourites list is empty.
        openFacts(R.id.buttonFavourites);
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry no facts are available.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so only its button closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(facts.isFinishing());
    }

    @Test
    public void checkTheFactOpensItsSourceInTheWebView() {
        launch();
        markFavourites(3);
        openFacts(R.id.buttonFavourites);
        // Builds the real web screen from the started intent and checks that it loaded the fact's
        // source and shows the fact text as its title.
        WebviewActivity web = open(facts, R.id.textViewCheckTheFact, WebviewActivity.class);
        assertEquals("https://en.wikipedia.org/wiki/Honey", shadowOf(web.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(HONEY, web.<TextView>findViewById(R.id.textViewTitle).getText().toString());

        // All-facts mode uses the second check view and sends the first fact's source and text.
        openFacts(R.id.buttonFact);
        facts.findViewById(R.id.textViewCheckTheFact2).performClick();
        Intent intent = shadowOf(facts).getNextStartedActivity();
        assertEquals("https://en.wikipedia.org/wiki/Octopus", intent.getStringExtra(WebviewActivity.EXTRA_LINK));
        assertEquals(OCTOPUS, intent.getStringExtra(WebviewActivity.EXTRA_TITLE));
    }

    @Test
    public void homeClosesTheFactScreen() {
        openFacts(R.id.buttonFact);
        click(R.id.imageButtonHome);
        assertTrue(facts.isFinishing());
    }
}
