/*
 * Supplies the four pages of the main screen's pager together with their tab titles. Pages come in
 * a fixed order: front page, planning, progress cards, activity cards, with titles from string
 * resources in the same order. getActiveFragment finds a page already created by the pager, by
 * rebuilding the tag the base adapter gives it.
 */
package org.welvitra.diary.screen.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.Locale;

import org.welvitra.diary.R;
import org.welvitra.diary.screen.activityCards.ActivityCardsViewController;
import org.welvitra.diary.screen.frontPage.FrontPageViewController;
import org.welvitra.diary.screen.planning.PlanningViewController;
import org.welvitra.diary.screen.progressCards.ProgressCardsViewController;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The context is used only to resolve title strings. The fragment manager is the one handed to
     * super, kept so getActiveFragment can search it.
     */
    Context context;
    FragmentManager fragmentManager;

    public SectionsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position){
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {

            case 0:
                // The front page receives a one-based number, so position 0 passes 1.
                return FrontPageViewController.Companion.newInstance(position + 1);
            case 1:
                // The planning page is created with a null argument here.
                return PlanningViewController.Companion.newInstance(null);
            case 2:
                return ProgressCardsViewController.Companion.newInstance();

            case 3:
                return ActivityCardsViewController.Companion.newInstance();

            // Positions outside 0 to 3 yield null; getCount keeps the pager inside that range.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale.getDefault();
        switch (position) {
            case 0:
                return  context.getString(R.string.entries);

            case 1:
                return context.getString(R.string.planning);

            case 2:
                return context.getString(R.string.journeys);
            case 3:
                return context.getString(R.string.activities);
            default:
                return null;
        }

    }
    /**
     * This count must match the cases in getItem and getPageTitle. Raising it without adding cases
     * makes the pager receive a null fragment.
     */
    @Override
    public int getCount(){
        // Show 4 total pages.
        return 4;
    }

    /**
     * Returns null if the pager has not yet created the fragment for that position.
     */
    public Fragment getActiveFragment(ViewPager container, int position) {
        String name = fragmentTag(container.getId(), position);
        return fragmentManager.findFragmentByTag(name);
    }

    // Tag under which FragmentPagerAdapter stores the fragment of a page.
    private static String fragmentTag(int viewId, int index) {
        // getItemId is not overridden, so the id in the tag equals the position; a pager with id 7
        // at position 2 gives "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + index;
    }
}
