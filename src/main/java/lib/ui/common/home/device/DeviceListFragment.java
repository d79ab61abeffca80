package lib.ui.common.home.device;

import androidx.fragment.app.Fragment;

/**
 * The device list tab of the home screen.
 */
public class DeviceListFragment extends Fragment {
}
