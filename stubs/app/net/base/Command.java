// Stand-in for the camera vendor SDK's video-call request callback.
package app.net.base;

import com.Player.Source.MediaTalkInfo;

/** Status 1: the device accepted the call; 108: the device is busy. */
public interface Command {
    boolean onReply(MediaTalkInfo info, int status);
}
