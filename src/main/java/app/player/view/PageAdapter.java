/*
 * Each position's layout is added to the pager's container on demand and also serves as that
 * page's key object, so the pager matches pages to their keys by identity. The page count is fixed
 * by the array's length.
 */
package app.player.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows one RelativeLayout per page of the play layout.
 */
public class PageAdapter extends PagerAdapter {
    private final RelativeLayout[] pages;

    public PageAdapter(RelativeLayout[] pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so a reference comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A layout can have only one parent, so addView throws if this page is still attached to
        // another container.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
