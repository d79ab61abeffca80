package com.RenleBex.app.widget.tabHost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ts.tseye.R;

import lib.ui.common.tab.adapter.TabAdapter;

/**
 * A bar of tabs. Each tab shows the adapter's view for its position; selecting one shows that
 * tab's fragment in the ts0723_tab_content container and hides the others. A fragment is made
 * the first time its tab is selected and is found again by its tag afterwards.
 */
public class Ac0723MyFragmentTabLayout extends LinearLayout {

    private static final String TAG_PREFIX = "ts0723_tab_";

    private FragmentManager fragmentManager;
    private TabAdapter adapter;
    private int currentTab;

    public Ac0723MyFragmentTabLayout(Context context) {
        super(context);
    }

    public Ac0723MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ac0723MyFragmentTabLayout setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public Ac0723MyFragmentTabLayout setAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Makes the tab views anew and shows the selected tab (the first one the first time). */
    public void build() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getTabView(position);
            tab.setOnClickListener(v -> selectTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(currentTab);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (i == position) {
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(
                            getContext().getClassLoader(), adapter.getFragmentClass(i).getName());
                    transaction.add(R.id.ts0723_tab_content, fragment, TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        adapter.onTabSelected(position);
    }
}
