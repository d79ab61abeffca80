/*
 * Hosts two media pages, pictures then videos, in a ViewPager kept in step with a tab bar, and
 * forwards the edit bar's actions to whichever page is shown. Choosing a tab leaves edit mode
 * first, so the edit bar and the selections stay with the page being left. The pages are created
 * once with this fragment and returned by the pager adapter each time. Sharing builds content URIs
 * for the selected files of the shown page and sends them through a chooser.
 */
package com.RenleBex.app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.RenleBex.app.ui.play.Ac0723PlayBackActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ts.tseye.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.AlbumBinding;
import app.ui.binding.LocalMediaMenuBinding;

/**
 * The album tab of the home screen: a pictures page and a videos page, and the edit bar (select
 * all, share, delete, cancel) for the shown page.
 */
public class Ac0723AlbumFragment extends Fragment {
    /**
     * Index 0 is pictures and index 1 is videos. This matches the order in which the tabs are
     * added below and the current item that page() reads.
     */
    private final Ac0723MediaFragment[] pages = {new Ac0723MediaFragment(false), new Ac0723MediaFragment(true)};
    private AlbumBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlbumBinding.inflate(inflater, container, false);
        LocalMediaMenuBinding menu = LocalMediaMenuBinding.bind(binding.ts0723RlMenuLocalMedia);
        // With this behavior only the shown page is resumed. Since a page reloads its files in
        // onResume, moving to it refreshes its list.
        binding.ts0723ViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new Ac0723PlayBackActivity.TabItem(getString(R.string.ts0723_album_pictures), 0, 0));
        tabs.add(new Ac0723PlayBackActivity.TabItem(getString(R.string.ts0723_album_videos), 0, 0));
        binding.ts0723TabLayout.setTabData(tabs);
        binding.ts0723TabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // edit(false) runs before the pager moves, so it acts on the page being left: it
                // hides the edit bar and turns that page's edit mode off.
                edit(false);
                binding.ts0723ViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.ts0723ViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight to the new page.
                binding.ts0723TabLayout.setCurrentTab(position);
            }
        });
        binding.ts0723IbEdit.setOnClickListener(v -> edit(true));
        menu.cancelText.setOnClickListener(v -> edit(false));
        // Each bar action goes to page(), the page shown at the moment of the click.
        menu.selectText.setOnClickListener(v -> page().selectAll());
        menu.deleteText.setOnClickListener(v -> page().deleteSelected());
        menu.shareText.setOnClickListener(v -> share());
        return binding.getRoot();
    }

    private Ac0723MediaFragment page() {
        return pages[binding.ts0723ViewPager.getCurrentItem()];
    }

    private void edit(boolean on) {
        binding.ts0723RlMenuLocalMedia.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.ts0723IbEdit.setVisibility(on ? View.GONE : View.VISIBLE);
        page().setEditMode(on);
    }

    /** Sends the selected files to another app. */
    private void share() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : page().selected()) {
            uris.add(page().uri(file));
        }
        // With nothing selected, no intent is sent.
        if (uris.isEmpty()) {
            return;
        }
        // One file is sent with ACTION_SEND and a single stream; two or more go with
        // ACTION_SEND_MULTIPLE and the whole list. For example, three selected pictures give
        // ACTION_SEND_MULTIPLE with three URIs.
        Intent send = uris.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The MIME type follows the page. The read-grant flag lets the receiving app open the
        // FileProvider URIs.
        send.setType(page().isVideos() ? "video/*" : "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.ts0723_album_share)));
    }
}
