// Stand-in for the camera vendor's native H.264 encoder: it hands each NV21 frame on as it is (no
// compression), a key frame once a second at the frame rate it was set up with.
package com.video.h264;

import com.Player.TFrameInfo;

public class H264VideoEncode {

    private int fps;
    /** The frames encoded since start. */
    public int frames;

    public void init(int width, int height, int fps) {
        this.fps = Math.max(fps, 1);
    }

    public void start() {
        frames = 0;
    }

    public int encode(byte[] nv21, int length, byte[] out, int outCapacity, TFrameInfo info) {
        if (length > outCapacity) {
            return 0;
        }
        System.arraycopy(nv21, 0, out, 0, length);
        info.frameType = frames++ % fps == 0 ? 1 : 2;
        return length;
    }

    public void release() {
    }
}
