/*
 * Shows stored facts one per page in a swipeable pager, either all facts or only favourites, and
 * lets the user open a fact's source link in a web view and mark or unmark favourites in the
 * database. start() sets a static mode flag that onCreate reads, so the flag must be set before
 * the activity is created. onCreate loads facts from DBQueries into realFactList and builds
 * mAdapterFacts from that list with a copy of the last fact in front and a copy of the first fact
 * at the end. The page-change listener jumps from those copies to the matching real page so that
 * swiping wraps around. In all-facts mode the current position is saved to shared preferences and
 * restored on the next launch; in favourites mode, unmarking a fact edits both lists in step so
 * the end copies keep matching the new first and last facts.
 */
package brivevia.com.backthatfactup.factViewActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import db.DBQueries;

import java.util.ArrayList;
import java.util.Random;

import model.Fact;

import brivevia.com.backthatfactup.R;
import brivevia.com.backthatfactup.databinding.ActivityFactViewBinding;
import brivevia.com.backthatfactup.factViewActivity.adapter.MyViewPagerAdapter;
import brivevia.com.backthatfactup.webView.WebviewActivity;

import utils.AppConstants;
import utils.SharedPrefsUtils;

public class FactViewActivity extends AppCompatActivity {

    public ActivityFactViewBinding dataBinding;
    /**
     * Static so start() can set it before any instance exists; every instance reads the same
     * value, so the mode is whichever start() call came last.
     */
    private static boolean isFavourite;
    /**
     * Facts in database order; real fact i is shown at pager position i + 1.
     */
    private ArrayList<Fact> realFactList;
    /**
     * Pager contents: realFactList with its last fact added in front and its first fact added at
     * the end, so while non-empty its size is realFactList.size() + 2, e.g. A,B,C becomes
     * C,A,B,C,A.
     */
    private ArrayList<Fact> mAdapterFacts;

    private MyViewPagerAdapter pagerAdapter;
    private DBQueries dbQueries;
    private int rotationCount = 0;
    /**
     * The last toast shown, kept so that a new message can cancel it rather than wait behind it.
     */
    private Toast toast;

    public static void start(Context context, boolean showOnlyFavourite) {
        Intent intent = new Intent(context, FactViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Mode is passed through the static field rather than an intent extra, so it must be
        // assigned before startActivity.
        isFavourite = showOnlyFavourite;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_fact_view);
        dbQueries = new DBQueries(FactViewActivity.this);
        dbQueries.open();
        // Pager position saved by all-facts mode, stored as a string; defaults to 1, the first
        // real fact, when nothing is saved.
        Integer lastVisitedFactIndex = Integer.valueOf(SharedPrefsUtils.getInstance(this).getString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, String.valueOf(1)));
        // Runs before the lists exist; its click handlers read realFactList and mAdapterFacts only
        // when tapped.
        setView(isFavourite);

        // Favourites mode loads only favourite facts, otherwise all facts.
        if (isFavourite) {
            realFactList = dbQueries.getFavouriteFacts();
        } else {
            realFactList = dbQueries.getFacts();
        }
        if (realFactList.isEmpty()) {
            // The adapter is never created on this path, and the dialog closes the activity.
            showNoFactAvailable();
        } else {
            mAdapterFacts = new ArrayList<>();
            mAdapterFacts.addAll(realFactList);

            // Copies of the first and last facts at the ends let the pager wrap around.
            mAdapterFacts.add(realFactList.size(), realFactList.get(0));
            mAdapterFacts.add(0, realFactList.get(realFactList.size() - 1));

            pagerAdapter = new MyViewPagerAdapter(this, mAdapterFacts, dbQueries, isFavourite);
            dataBinding.viewPager.setAdapter(pagerAdapter);
            if (isFavourite) {
                //So that page 0 is never visible.
                dataBinding.viewPager.setCurrentItem(1, true);
            } else {
                // Restores the page the user last saw in all-facts mode.
                dataBinding.viewPager.setCurrentItem(lastVisitedFactIndex, true);
            }


            if (isFavourite) {
                // Position 1 holds the first real fact, so the label starts at 1 of n.
                dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(1), "/" + realFactList.size()));
                //All facts are already favourite
                dataBinding.radioButton.setChecked(true);
            } else {
                dataBinding.textViewFactCount.setText(TextUtils.concat(""));
                // The flag is a string; only "1", in any case, checks the button, and null or any
                // other value leaves it unchecked.
                if (mAdapterFacts.get(lastVisitedFactIndex).getIsFavourite() != null && mAdapterFacts.get(lastVisitedFactIndex).getIsFavourite().equalsIgnoreCase("1")) {
                    dataBinding.radioButton.setChecked(true);
                } else {
                    dataBinding.radioButton.setChecked(false);
                }
            }
        }


        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = pagerAdapter.getCount();

                // Landing on a copy jumps without animation to the real page with the same fact:
                // with C,A,B,C,A (count 5), position 0 goes to 3 (real C) and position 4 goes to 1
                // (real A).
                if (position == 0) {
                    dataBinding.viewPager.setCurrentItem(count - 2, false);
                } else if (position == count - 1) {
                    dataBinding.viewPager.setCurrentItem(1, false);
                }

                // Position p in 1..n shows p/n; the leading copy shows n/n and the trailing copy
                // shows 1/n, matching the page the jump lands on.
                if (isFavourite) {
                    if (position == 0) {
                        dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(realFactList.size()), "/" + realFactList.size()));
                    } else if (position == count - 1) {
                        dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(1), "/" + realFactList.size()));
                    } else {
                        dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(position), "/" + realFactList.size()));
                    }
                } else {
                    dataBinding.textViewFactCount.setText("");
                    // Saves the real position rather than a copy's, so a restored index always
                    // points at a real fact.
                    if (position == count - 1) {
                        SharedPrefsUtils.getInstance(FactViewActivity.this).setString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, String.valueOf(1));
                    } else if (position == 0) {
                        SharedPrefsUtils.getInstance(FactViewActivity.this).setString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, String.valueOf(count - 2));
                    } else {
                        SharedPrefsUtils.getInstance(FactViewActivity.this).setString(AppConstants.KEY_LAST_VISISTED_FACT_INDEX, String.valueOf(position));
                    }
                    // The end copies are the same Fact objects as the real entries, so reading the
                    // flag at a copy position gives the current value.
                    if (mAdapterFacts.get(position).getIsFavourite() != null && mAdapterFacts.get(position).getIsFavourite().equalsIgnoreCase("1")) {
                        dataBinding.radioButton.setChecked(true);
                    } else {
                        dataBinding.radioButton.setChecked(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dataBinding.imageButtonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity triggers onDestroy, which closes the database.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; the pager adapter was given the same DBQueries
        // instance.
        dbQueries.close();
        super.onDestroy();
    }

    private void setView(boolean isFavourite) {
        // Favourites mode shows the random-fact and check-fact controls; the all-facts branch
        // shows the second check-fact view and the favourite button instead.
        if (isFavourite) {
            dataBinding.textViewCheckTheFact2.setVisibility(View.GONE);
            dataBinding.textViewRandomFact.setVisibility(View.VISIBLE);
            dataBinding.textViewCheckTheFact.setVisibility(View.VISIBLE);

            dataBinding.textViewRandomFact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks a pager position from 0 to n - 1; position 0 is the copy of the last
                    // fact and jumps to it, so each of the n facts can be reached: with A,B,C, 0,
                    // 1 and 2 give C, A and B.
                    int min = 0;
                    int max = realFactList.size() - 1;
                    int result = min + new Random().nextInt((max - min) + 1);
                    dataBinding.viewPager.setCurrentItem(result);
                }
            });

            dataBinding.textViewCheckTheFact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the current fact's source in the web view.
                    Fact fact = mAdapterFacts.get(dataBinding.viewPager.getCurrentItem());
                    Intent intent = new Intent(FactViewActivity.this, WebviewActivity.class);
                    intent.putExtra(WebviewActivity.EXTRA_LINK, fact.getUrl());
                    intent.putExtra(WebviewActivity.EXTRA_TITLE, fact.getFact());
                    startActivity(intent);
                }
            });

            dataBinding.radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // In favourites mode every shown fact is a favourite, so a tap always unmarks
                    // it and then removes it from both lists.
                    int pos = dataBinding.viewPager.getCurrentItem();
                    Fact fact = mAdapterFacts.get(pos);
                    fact.setIsFavourite(AppConstants.MARK_UN_FAVOURITE);
                    if (dbQueries.updateFact(fact)) {
                        dataBinding.progressBarFactView.setVisibility(View.GONE);
                        cancelToast(toast);
                        toast = Toast.makeText(FactViewActivity.this, "Removed from your favourite list.", Toast.LENGTH_SHORT);
                        toast.show();

                        // First real fact: it leaves realFactList and the end copy must then point
                        // at the new first fact. With C,A,B,C,A at position 1, removing index 4
                        // and then index 1 gives C,B,C, and appending B gives C,B,C,B.
                        if (pos == 1 || pos == mAdapterFacts.size() - 1) {
                            //deleting 0 item first
                            realFactList.remove(0);
                            if (pos != mAdapterFacts.size() - 1) {
                                mAdapterFacts.remove(mAdapterFacts.size() - 1);
                                // The end copy at the higher index is removed before pos so that
                                // pos still points at the fact being removed.
                                mAdapterFacts.remove(pos);
                            }
                            if (!realFactList.isEmpty()) {
                                mAdapterFacts.add(mAdapterFacts.size(), realFactList.get(0));
                            } else {
                                // Once no facts remain, the leftover copy is cleared so that the
                                // pager shows nothing.
                                mAdapterFacts.clear();
                            }
                            pagerAdapter.notifyDataSetChanged();
                            dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(1), "/" + realFactList.size()));
                        } else if (pos == mAdapterFacts.size() - 2 || pos == 0) {
                            realFactList.remove((realFactList.size() - 1));
                            // pos is removed before index 0 because removing index 0 first would
                            // shift the fact at pos down by one.
                            mAdapterFacts.remove(pos);
                            mAdapterFacts.remove(0);
                            if (!realFactList.isEmpty()) {
                                mAdapterFacts.add(0, realFactList.get(realFactList.size() - 1));
                            } else {
                                mAdapterFacts.clear();
                            }
                            pagerAdapter.notifyDataSetChanged(); //updating adapter on add
                            // The pager stays at pos, now the copy of the first fact: show the new last one.
                            dataBinding.viewPager.setCurrentItem(pos - 1, false);
                            dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(realFactList.size()), "/" + realFactList.size()));
                        } else {
                            // A middle fact: pager position p maps to real index p - 1, and the
                            // end copies stay valid because the first and last facts are
                            // unchanged. E.g. removing B at position 2 turns C,A,B,C,A into
                            // C,A,C,A.
                            realFactList.remove(pos - 1);
                            mAdapterFacts.remove(pos);
                            pagerAdapter.notifyDataSetChanged(); //updating adapter on delete
                            // The next fact now stands at pos, which is its 1-based number.
                            dataBinding.textViewFactCount.setText(TextUtils.concat("Favourite Fact ", String.valueOf(pos), "/" + realFactList.size()));
                        }
                        // With a single favourite, C,A,A... becomes A,A,A at first; position 1
                        // takes the first branch, leaves realFactList empty, clears the pager, and
                        // this dialog then closes the activity.
                        if (realFactList.size() == 0) {
                            showNoFactAvailable();
                        }
                    } else {
                        dataBinding.progressBarFactView.setVisibility(View.GONE);
                        cancelToast(toast);
                        toast = Toast.makeText(FactViewActivity.this, "Error processing your request.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });

        } else {
            dataBinding.radioButton.setVisibility(View.VISIBLE);
            dataBinding.textViewCheckTheFact2.setVisibility(View.VISIBLE);
            dataBinding.textViewMainFacts.setVisibility(View.GONE);
            dataBinding.textViewRandomFact.setVisibility(View.GONE);
            dataBinding.textViewCheckTheFact.setVisibility(View.INVISIBLE);

            dataBinding.textViewCheckTheFact2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the current fact's source in the web view.
                    Fact fact = mAdapterFacts.get(dataBinding.viewPager.getCurrentItem());
                    Intent intent = new Intent(FactViewActivity.this, WebviewActivity.class);
                    intent.putExtra(WebviewActivity.EXTRA_LINK, fact.getUrl());
                    intent.putExtra(WebviewActivity.EXTRA_TITLE, fact.getFact());
                    startActivity(intent);
                }
            });

            dataBinding.radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The progress bar is shown only for the time the database update takes, and
                    // is hidden on both success and failure.
                    dataBinding.progressBarFactView.setVisibility(View.VISIBLE);
                    int pos = dataBinding.viewPager.getCurrentItem();
                    Fact fact = mAdapterFacts.get(pos);
                    // The new flag is the opposite of the button's checked state as read at click
                    // time; the button itself changes only after the database update succeeds.
                    if (dataBinding.radioButton.isChecked()) {
                        fact.setIsFavourite(AppConstants.MARK_UN_FAVOURITE);
                    } else {
                        fact.setIsFavourite(AppConstants.MARK_FAVOURITE);
                    }
                    if (dbQueries.updateFact(fact)) {
                        dataBinding.progressBarFactView.setVisibility(View.GONE);
                        // Flips the button only on success, so after a failed update it keeps
                        // showing the state stored before the tap.
                        dataBinding.radioButton.setChecked(!dataBinding.radioButton.isChecked());
                        if (dataBinding.radioButton.isChecked()) {
                            cancelToast(toast);
                            toast = Toast.makeText(FactViewActivity.this, "Added to your favourite list.", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            cancelToast(toast);
                            toast = Toast.makeText(FactViewActivity.this, "Removed from your favourite list.", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else {

                        dataBinding.progressBarFactView.setVisibility(View.GONE);
                        cancelToast(toast);
                        toast = Toast.makeText(FactViewActivity.this, "Error processing your request.", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * Cancels an earlier message, if any, so that quick repeated taps show only the newest toast.
     */
    private void cancelToast(Toast toast) {
        if (toast != null) {
            toast.cancel();
        }
    }

    private void showNoFactAvailable() {
        // Hides the controls that would act on a fact, because no list entry is available for
        // them.
        dataBinding.radioButton.setVisibility(View.GONE);
        dataBinding.textViewRandomFact.setVisibility(View.GONE);
        dataBinding.textViewCheckTheFact.setVisibility(View.GONE);
        dataBinding.textViewFactCount.setText(TextUtils.concat("No Fact available"));

        // Not cancelable, so the only way out is OK, which finishes the activity.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle("No Facts!")
                .setMessage("Sorry no facts are available.")

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false).show();
    }
}
