package app.fenrenia;

import java.util.ArrayList;
import java.util.List;

import app.pages.PageFragment;
import v0.c0_2;
import v0.j0_2;
import v0.m_2;

/**
 * Keeps pages and titles as parallel lists: titles.get(i) names pages.get(i).
 */
public class TitledPagerAdapter extends j0_2 {

    public List<m_2> pages;
    public List<String> titles;

    public TitledPagerAdapter(c0_2 fragmentManager) {
        super(fragmentManager);
        pages = new ArrayList<>();
        titles = new ArrayList<>();
    }


    @Override
    public int getItemPosition(Object object) {
        // PageFragment pages report POSITION_NONE and every other page POSITION_UNCHANGED.
        if (object instanceof PageFragment)
            return POSITION_NONE;

        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Adds page and title together to keep both lists the same length, so getCount and
     * getPageTitle agree.
     */
    public void addPage(m_2 fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }
}
