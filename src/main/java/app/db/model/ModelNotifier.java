package app.db.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide singleton. Listeners hear only about saves and deletes done through save() and
 * delete() here.
 */
public class ModelNotifier {

    public interface ModelListener<Data extends BaseModel> {

        /**
         * @param models The varargs of models which were deleted.
         */
        void onDelete(Data... models);

        /**
         * @param models The varargs of models which were saved.
         */
        void onSave(Data... models);
    }

    private static final ModelNotifier instance = new ModelNotifier();

    /**
     * Keyed by the exact model class, so a listener on one class is not told about another class's
     * models. The same listener added twice is stored once.
     */
    private final Map<Class<?>, Set<ModelListener>> listeners = new HashMap<>();

    private ModelNotifier() {

    }

    public static ModelNotifier getInstance() {
        return instance;
    }

    /**
     * A listener will get notified when the model changes. It won't get notified upon a save
     * or delete via an underlying query or delete, only change operations done through
     * {@link #save} or {@link #delete} calls.
     *
     * @param modelClass The model to listen for changes
     * @param listener   The listener for when the model changes.
     * @param <Model>    The type of model
     */
    @SuppressWarnings("WeakerAccess")
    public static <Model extends BaseModel> void addListener(Class<Model> modelClass,
                                                             ModelListener<Model> listener) {

        final ModelNotifier notifier = ModelNotifier.getInstance();
        Set<ModelListener> listeners = notifier.getListeners(modelClass);
        // The first listener for a class creates its set; the set stays in the map even after
        // every listener is removed.
        if (listeners == null) {
            listeners = new HashSet<>();
            notifier.listeners.put(modelClass, listeners);
        }

        listeners.add(listener);
    }

    /**
     * Deletes the collection of {@code models}.
     *
     * @param modelClass The class of the models
     * @param models    The list of models to delete.
     * @param <Model> The type of model.
     */
    public static <Model extends BaseModel> void delete(final Class<Model> modelClass, final Model... models) {
        // Null or empty input does nothing and notifies no one.
        if (models != null && models.length != 0) {
            FlowManager.getDatabase(BaseConfig.class)
                    .beginTransactionAsync(new ITransaction() {

                        @Override public void execute(DatabaseWrapper wrapper) {
                            FlowManager.getModelAdapter(modelClass).deleteAll(Arrays.asList(models));
                            // Listeners are notified only if the delete call above returns without
                            // throwing.
                            ModelNotifier.getInstance().dispatchDeleted(modelClass, models);
                        }
                    })
                    .build()
                    .execute();
        }
    }

    @SuppressWarnings("unchecked")
    private <Model extends BaseModel> Set<ModelListener> getListeners(
        Class<Model> modelClass) {
        // Returns null, not an empty set, when no listener was ever added; callers must check for
        // null.
        if (listeners.containsKey(modelClass)) {
            return listeners.get(modelClass);
        }
        return null;
    }

    private final <Model extends BaseModel> void dispatchDeleted(Class<Model> modelClass, Model... models) {
        final Set<ModelListener> availableListeners = getListeners(modelClass);
        if (availableListeners != null && availableListeners.size() > 0) {
            // The live set is iterated, so a callback must not add or remove listeners for the
            // same class.
            for (ModelListener listener : availableListeners) {
                listener.onDelete(models);
            }
        }
    }

    /**
     * The same models array is passed unchanged to every listener.
     */
    @SafeVarargs private final <Model extends BaseModel> void dispatchSaved(Class<Model> modelClass, Model... models) {
        final Set<ModelListener> availableListeners = getListeners(modelClass);
        if (availableListeners != null && availableListeners.size() > 0) {
            for (ModelListener listener : availableListeners) {
                listener.onSave(models);
            }
        }
    }

    /**
     * Removes the specified instance of the {@link ModelListener} from pushing state.
     *
     * @param listener   The listener for when the model changes.
     * @param modelClass The model to listen for changes
     * @param <Model>    The type of model
     * @see #addListener(Class, ModelListener)
     */
    public static <Model extends BaseModel> void removeListener(Class<Model> modelClass,
                                                                ModelListener<Model> listener) {

        final Set<ModelListener> listeners = ModelNotifier.getInstance().getListeners(modelClass);

        // Removing a listener that was never added is a no-op.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Saves the models and notifies the listeners.
     *
     * @param models     The list of models to save.
     * @param modelClass The model to listen for changes
     * @param <Model>    The type of model.
     * @see #addListener(Class, ModelListener)
     */
    public static  <Model extends BaseModel> void
    save(final Class<Model> modelClass,
         final Model... models) {
        if (models != null && models.length != 0) {
            FlowManager.getDatabase(BaseConfig.class)
                    .beginTransactionAsync(new ITransaction() {

                        @Override public void execute(DatabaseWrapper wrapper) {
                            FlowManager.getModelAdapter(modelClass).saveAll(Arrays.asList(models));
                            // Listeners are notified only if the save call above returns without
                            // throwing.
                            ModelNotifier.getInstance().dispatchSaved(modelClass, models);
                        }
                    })
                    .build()
                    .execute();
        }
    }
}
