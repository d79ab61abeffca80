package common.sdk.session;

import android.app.Activity;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;

/**
 * Stand-in for the camera vendor SDK's recording search on a device.
 */
public class SearchSession {

    public SearchSession(Activity activity) {
    }

    /** Above zero when the search has started. */
    public long startSearch(String connParams, Date_Time start, Date_Time end, int fileType, int alarmType, int channel, int stream) {
        throw new UnsupportedOperationException("not yet");
    }

    /** The next file found, or null at the end. */
    public TVideoFile nextFile() {
        throw new UnsupportedOperationException("not yet");
    }

    public void stopSearch() {
        throw new UnsupportedOperationException("not yet");
    }
}
