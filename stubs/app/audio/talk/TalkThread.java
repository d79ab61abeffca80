// Stand-in for the camera vendor SDK's talk audio pump.
package app.audio.talk;

import app.sdk.player.NetSession;

public class TalkThread extends Thread {

    public TalkThread(NetSession session) {
        throw new UnsupportedOperationException("not yet");
    }
}
