package lib.ui.common.tab.adapter;

import android.view.View;

import java.util.List;

/**
 * The tabs of a tab layout: for each position the fragment class, the title and the icon. The
 * subclass makes the tab's view; onTabSelected hears each switch.
 */
public abstract class TabAdapter {

    private final List<Class> fragments;
    private final List<String> titles;
    private final List<Integer> icons;

    public TabAdapter(List<Class> fragments, List<String> titles, List<Integer> icons) {
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
    }

    public int getCount() {
        return fragments.size();
    }

    public Class getFragmentClass(int position) {
        return fragments.get(position);
    }

    public abstract View getTabView(int position);

    /** Called after the tab at this position has been shown. */
    public void onTabSelected(int position) {
    }
}
