/*
 * Supplies fragment pages with titles to a pager, in the order they were added. addPage keeps each
 * title at the same index as its page.
 */
package app.fenrenia;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.pages.PageFragment;

public class TitledPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> pages;
    public List<String> titles;

    public TitledPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        pages = new ArrayList<>();
        titles = new ArrayList<>();
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate PageFragment pages when the data set
        // changes, while other fragments keep their place.
        if (object instanceof PageFragment)
            return POSITION_NONE;

        return POSITION_UNCHANGED;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addPage(Fragment fragment, String title) {
        pages.add(fragment);
        titles.add(title);
    }
}
