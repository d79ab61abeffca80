/*
 * Callback interface through which each encoded video frame is handed to a consumer.
 */
package app.camera.stream;

import app.media.frame.FrameData;

public interface EncodedFrameListener {
    void onFrameEncoded(FrameData frameData);
}
