package lib.util.helper;

/**
 * Stand-in for the camera vendor SDK's bootstrap thread: the stand-in SDK needs no background
 * service, so the thread ends at once.
 */
public class SdkStarter extends Thread {
    public static boolean running;

    @Override
    public void run() {
        running = true;
    }
}
