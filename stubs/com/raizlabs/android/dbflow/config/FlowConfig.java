package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Stand-in for DBFlow's configuration and its Builder: the context and whether to open the
 * database at once.
 */
public class FlowConfig {
    public final Context context;
    public final boolean openDatabasesOnInit;

    public FlowConfig(Context context, boolean openDatabasesOnInit) {
        this.context = context;
        this.openDatabasesOnInit = openDatabasesOnInit;
    }

    /**
     * Unlike DBFlow's, this builder has no database configs or holders.
     */
    public static class Builder {
        private final Context context;
        private boolean openDatabasesOnInit;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(context, openDatabasesOnInit);
        }
    }
}
