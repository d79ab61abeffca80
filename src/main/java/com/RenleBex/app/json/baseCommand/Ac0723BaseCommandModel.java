/*
 * Base for command models: it serialises the subclass's fields to JSON with Gson and exposes that
 * text as bytes.
 */
package com.RenleBex.app.json.baseCommand;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class Ac0723BaseCommandModel implements Serializable {
    public byte[] toBytes() {
        return this.toString().getBytes();
    }

    @Override
    public String toString() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }
}
