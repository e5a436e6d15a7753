package com.hb.gc.app;

import android.app.Application;

/**
 * The application start: sets the app up once, as the manifest starts it.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GraffitiCreator.setup(this);
    }
}
