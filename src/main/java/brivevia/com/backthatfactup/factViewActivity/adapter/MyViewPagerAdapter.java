package brivevia.com.backthatfactup.factViewActivity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import db.DBQueries;

import java.util.ArrayList;

import model.Fact;

/**
 * One page per entry of the list it is given, showing the fact's text. The list is the
 * activity's own, so pages follow its changes after notifyDataSetChanged.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Fact> facts;

    public MyViewPagerAdapter(Context context, ArrayList<Fact> facts, DBQueries dbQueries, boolean isFavourite) {
        this.context = context;
        this.facts = facts;
    }

    @Override
    public int getCount() {
        return facts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(22);
        textView.setPadding(32, 32, 32, 32);
        textView.setText(facts.get(position).getFact());
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is made anew after a change, so removed entries don't stay on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
