package lib.database.flow.core.config.builder;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;

/**
 * Stand-in for DBFlow's FlowConfig.Builder.
 */
public class DatabaseConfigBuilder {
    private final Context context;
    private boolean openOnInit;

    public DatabaseConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public DatabaseConfigBuilder setOpenOnInit(boolean openOnInit) {
        this.openOnInit = openOnInit;
        return this;
    }

    public FlowConfig build() {
        return new FlowConfig(context, openOnInit);
    }
}
