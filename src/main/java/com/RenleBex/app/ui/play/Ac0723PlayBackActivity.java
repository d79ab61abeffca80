/*
 * Hosts playback for one device node with two tabs, device storage playback and cloud playback,
 * each shown as a fragment in the content area. The launching intent supplies the node and the
 * time window; initData reads them and shows the storage tab. Tab selection swaps fragments
 * through showFragment, which creates each fragment once and then reuses it. The title-bar menu
 * opens a node picker whose result goes back to whichever fragment matches the request code.
 * Rotating to landscape hides the title and tabs and enters full screen.
 */
package com.RenleBex.app.ui.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.TDateTime;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723AcAddToPlay;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 回放
 */
public class Ac0723PlayBackActivity extends Ac0723WithBackActivity {
    @BindView(R.id.id__tabLayout)
    public CommonTabLayout tabLayout;


    @BindView(R.id.ts0723_title_layout)
    public RelativeLayout title_layout;


    /**
     * Set from the launch intent in initData and passed to whichever fragment is created; both
     * fragments receive the same startTime and endTime.
     */
    public Ac0723PlayNode playNode;
    public TDateTime startTime, endTime;
    public Ac0723RemotePlayFragment remotePlayFragment;
    public Ac0723CloudStoragePLayFragment cloudStorageFragment;

    /**
     * Extras are read back with getSerializableExtra in initData, so the node and both times
     * travel as Serializable values under the keys playNode, startTime and endTime.
     */
    public static void start(Context context, Ac0723PlayNode playNode, TDateTime startTime, TDateTime endTime) {
        Intent intent = new Intent(context, Ac0723PlayBackActivity.class);
        intent.putExtra("playNode", playNode);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    public void updateLayoutForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            title_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            enterFullScreen();
        } else {
            // 竖屏
            title_layout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            exitFullScreen();
        }
    }

    /**
     * Page 0 is device storage playback and any other value falls to cloud playback. Fragments are
     * cached in fields, so switching back reuses the same instance, and replace tags it with its
     * class name. Example: selecting tab 1 creates the cloud fragment on the first visit, and
     * selecting tab 0 again shows the remote fragment built during initData.
     */
    public void showFragment(int page) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment;
        String tag;
        switch (page) {
            case 0: // 录像回放
                if (remotePlayFragment == null) {
                    // The remote fragment takes a list of nodes; here it starts with only the
                    // launch node.
                    List<Ac0723PlayNode> playNodes = new ArrayList<>(4);
                    playNodes.add(playNode);
                    remotePlayFragment = new Ac0723RemotePlayFragment(playNodes, startTime, endTime);
                }
                fragment = remotePlayFragment;
                tag = Ac0723RemotePlayFragment.class.getName();
                break;
            default:// 云回放
                if (cloudStorageFragment == null) {
                    cloudStorageFragment = new Ac0723CloudStoragePLayFragment(playNode, startTime, endTime);
                }
                fragment = cloudStorageFragment;
                tag = Ac0723CloudStoragePLayFragment.class.getName();
                break;
        }
        transaction.replace(R.id.ll_content, fragment, tag);
        transaction.commit();
    }

    @OnClick({R.id.ts0723_iv_full_screen, R.id.ts0723_menu_btn1})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ts0723_iv_full_screen:
                switchFullScreen();
                break;
            case R.id.ts0723_menu_btn1:
                // Tab 0 asks for a multi-node pick under request 3; the cloud tab asks for a
                // single node under request 5, and onActivityResult uses these codes to choose the
                // fragment.
                if (tabLayout.getCurrentTab() == 0) {
                    Intent intent = new Intent(this, Ac0723AcAddToPlay.class)
                            .putExtra("isPlayBack", true);
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(this, Ac0723AcAddToPlay.class)
                            .putExtra("isPlayBack", true)
                            .putExtra("isSingleSelect", true);
                    startActivityForResult(intent, 5);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode != RESULT_OK) return;

        // remotePlayFragment exists here because initData shows page 0 before any menu click can
        // happen. A missing or empty node list is ignored.
        if (requestCode == 3) {
            List<Ac0723PlayNode> playNodes = (List<Ac0723PlayNode>) data.getSerializableExtra("playNodes");
            TDateTime start = (TDateTime) data.getSerializableExtra("startDateTime");
            TDateTime end = (TDateTime) data.getSerializableExtra("endTDateTime");
            List lists = (List) data.getSerializableExtra("videoList");
            // Stream type defaults to 0 when the picker leaves it unset.
            int tmpStreamType= data.getIntExtra("tmpStreamType",0);
            if (playNodes != null && playNodes.size()>0) {
                remotePlayFragment.playRemoteFiles(playNodes, start, end,tmpStreamType, lists);
            }
        } else if (requestCode == 5) {
            Ac0723PlayNode playNode = (Ac0723PlayNode) data.getSerializableExtra("playNode");
            TDateTime start = (TDateTime) data.getSerializableExtra("startDateTime");
            TDateTime end = (TDateTime) data.getSerializableExtra("endTDateTime");
            if (playNode != null) {
                cloudStorageFragment.playCloudFiles(playNode, start, end);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Layout is adjusted before the base class handles the change.
        updateLayoutForOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        playNode = (Ac0723PlayNode) intent.getSerializableExtra("playNode");
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        tabLayout.setVisibility(View.VISIBLE);
        showFragment(0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A recreated activity is closed rather than restored; the tab setup below still runs
        // before the finish takes effect.
        if (savedInstanceState != null) {
            finish();
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Tab order fixes the page numbers used by showFragment: storage is 0 and cloud is 1. Both
        // tabs are created without icons.
        tabs.add(new TabItem(getString(R.string.ts0723_storage_playback), 0, 0));
        tabs.add(new TabItem(getString(R.string.ts0723_Cloud_playback), 0, 0));
        tabLayout.setTabData(tabs);
        // onTabSelect switches to the fragment at index i. onTabReselect is left empty.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                showFragment(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_video_playback;
    }

    /**
     * Tab entry for CommonTabLayout; the title is fixed at construction unless setDate replaces
     * it.
     */
    public static class TabItem implements CustomTabEntity {
        private TDateTime date;
        private String title;
        private int selectedIcon;
        private int unselectedIcon;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }

        public TDateTime getDate() {
            return date;
        }

        /**
         * Rewrites the title as zero-padded month/day; for example, month 3 and day 7 give 03/07.
         * A null date throws on the field access.
         */
        public void setDate(TDateTime date) {
            this.date = date;
            title = String.format(Locale.getDefault(), "%02d/%02d", date.iMonth, date.iDay);
        }
    }

}
