package com.raizlabs.android.dbflow.config;

/**
 * Stand-in for DBFlow's FlowManager, under the member names that the app calls.
 */
public class FlowManager {
    private static FlowConfig config;

    /** init(FlowConfig). */
    public static void A(FlowConfig flowConfig) {
        config = flowConfig;
    }
}
