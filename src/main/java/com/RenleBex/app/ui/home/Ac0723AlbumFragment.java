package com.RenleBex.app.ui.home;

import androidx.fragment.app.Fragment;

/**
 * The album tab of the home screen.
 */
public class Ac0723AlbumFragment extends Fragment {
}
