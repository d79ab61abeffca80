package cn.jpush.android.api;

/**
 * Stand-in for the push SDK's command result.
 */
public class CmdMessage {
    public int cmd;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", msg=" + msg + "}";
    }
}
