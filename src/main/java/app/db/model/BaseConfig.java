package app.db.model;

/**
 * Passed as the database class to FlowManager.getDatabase in ModelNotifier.
 */
public class BaseConfig {
    public static final String LOG_TAG = "TSEyeBase";
    public static final int COUNT = 5;
}
