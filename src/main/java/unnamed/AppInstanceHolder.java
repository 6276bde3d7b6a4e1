package unnamed;

import android.app.Application;

/**
 * The application; code that must not depend on a live activity reaches its context here.
 */
public class AppInstanceHolder extends Application {
    private static AppInstanceHolder instance;

    public static AppInstanceHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
