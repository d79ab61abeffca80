package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import i.a0.a.a.e.c;
import i.a0.a.a.k.g_2;
import i.a0.a.a.k.m.i_2;

/**
 * Stand-in for DBFlow's FlowManager, under the member names that the app calls: the app's one
 * database, and each table model's generated adapter (the class "<model>Adapter" of the database
 * holder's package).
 */
public class FlowManager {
    private static FlowConfig config;
    private static c database;
    private static final Map<Class<?>, g_2<?>> adapters = new HashMap<>();

    /** init(FlowConfig). */
    public static void A(FlowConfig flowConfig) {
        config = flowConfig;
        if (database != null) {
            database.wrapper.database.close();
        }
        database = null;
        adapters.clear();
    }

    /** getDatabase(holder). */
    public static synchronized c e(Class<?> holder) {
        if (database == null) {
            database = new c(new i_2(config.context.openOrCreateDatabase("tseye.db", Context.MODE_PRIVATE, null)));
        }
        return database;
    }

    /** getModelAdapter(model). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> g_2<T> k(Class<T> model) {
        if (!adapters.containsKey(model)) {
            try {
                adapters.put(model, (g_2<?>) Class.forName("app.db.model." + model.getSimpleName() + "Adapter")
                        .getConstructor(c.class).newInstance(e(model)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no adapter for " + model, e);
            }
        }
        return (g_2<T>) adapters.get(model);
    }
}
