package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * Changes the device user's password (Operation 2, Request_Type 1). Result 1 done, 2 wrong old
 * password.
 */
public class DevPasswordReq extends Ac0723BaseCommandModel {
    public int Operation = 2;
    public int Request_Type = 1;
    public int Result;
    public ValueBean Value = new ValueBean();

    public static class ValueBean {
        public String User;
        public String Old_Pwd;
        public String New_Pwd;
    }
}
