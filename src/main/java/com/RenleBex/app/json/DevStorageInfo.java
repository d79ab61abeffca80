package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * The device's SD card and recording switch (Operation 5). Request_Type 0 reads; 1 writes the
 * values that are set (Record_Switch), or formats the card (Format 1).
 */
public class DevStorageInfo extends Ac0723BaseCommandModel {
    public int Operation = 5;
    public int Request_Type;
    public int Result;
    public ValueBean Value;

    public static class ValueBean {
        /** 1 when a card is in and ready. */
        public Integer SD_Status;
        /** Sizes in MB. */
        public Integer SD_Total;
        public Integer SD_Free;
        public Integer Record_Switch;
        public Integer Format;
    }
}
