// Stand-in for the JPush SDK's command result.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public String msg;
    public Bundle extra;

    public CmdMessage(int cmd, String msg, Bundle extra) {
        this.cmd = cmd;
        this.msg = msg;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", msg=" + msg + ", extra=" + extra + "}";
    }
}
