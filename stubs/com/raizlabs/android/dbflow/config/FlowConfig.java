package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Stand-in for DBFlow's configuration: the context and whether to open the database at once.
 */
public class FlowConfig {
    public final Context context;
    public final boolean openDatabasesOnInit;

    public FlowConfig(Context context, boolean openDatabasesOnInit) {
        this.context = context;
        this.openDatabasesOnInit = openDatabasesOnInit;
    }
}
