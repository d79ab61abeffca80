/*
 * Adds the request's two fields, Operation and Request_Type, to the base command model. Both stay
 * 0 until set, so a caller must set Operation itself.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * Asks a device for its ability flags (Operation 109).
 */
public class Ac0723ReqDevAbilityLevel extends Ac0723BaseCommandModel {
    private int Operation;
    private int Request_Type;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }
}
