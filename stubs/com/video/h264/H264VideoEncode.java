// Stand-in for the camera vendor's native H.264 encoder.
package com.video.h264;

import com.Player.TFrameInfo;

public class H264VideoEncode {

    public void init(int width, int height, int fps) {
        throw new UnsupportedOperationException("not yet");
    }

    public void start() {
        throw new UnsupportedOperationException("not yet");
    }

    public int encode(byte[] nv21, int length, byte[] out, int outCapacity, TFrameInfo info) {
        throw new UnsupportedOperationException("not yet");
    }

    public void release() {
        throw new UnsupportedOperationException("not yet");
    }
}
