// Stand-in for the camera vendor SDK's video-call media info bean.
package com.Player.Source;

public class MediaTalkInfo {
    public int iVideoWidth;
    public int iVideoHeight;
    public int iVideoFrameRate;
}
