// Stand-in for the camera vendor SDK's encoded frame info bean.
package com.Player;

public class TFrameInfo {
    /** 1 = key frame. */
    public int frameType;
}
