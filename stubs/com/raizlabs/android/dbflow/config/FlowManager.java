package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's FlowManager: the app's one database, and each table model's generated
 * adapter (the class "<model>Adapter" of the database holder's package).
 */
public class FlowManager {
    private static FlowConfig config;
    private static DatabaseDefinition database;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /**
     * openDatabasesOnInit is ignored in this stub, and the database opens on first use, while the
     * library opens it here when that flag is set.
     */
    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
        if (database != null) {
            database.wrapper.database.close();
        }
        database = null;
        adapters.clear();
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> holder) {
        if (database == null) {
            database = new DatabaseDefinition(new DatabaseWrapper(config.context.openOrCreateDatabase("tseye.db", Context.MODE_PRIVATE, null)));
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        if (!adapters.containsKey(model)) {
            try {
                adapters.put(model, (ModelAdapter<?>) Class.forName("app.db.model." + model.getSimpleName() + "Adapter")
                        .getConstructor(DatabaseDefinition.class).newInstance(getDatabase(model)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no adapter for " + model, e);
            }
        }
        return (ModelAdapter<T>) adapters.get(model);
    }
}
