/*
 * Keeps a byte count and a byte array as two separate fields; setting one leaves the other
 * unchanged, and nothing checks that they agree.
 */
package app.media.frame;

/**
 * One encoded video frame.
 */
public class FrameData {
    private int length;
    private byte[] payload;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
