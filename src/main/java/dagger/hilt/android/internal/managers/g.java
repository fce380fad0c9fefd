package dagger.hilt.android.internal.managers;

import android.content.Context;

import alverio.FleetModule;
import app.di.AppComponent;
import app.notify.NotificationHelper;
import app.telemetry.bridge.Logger2;
import context.ContextHolder;
import databasemodule.ChecklistDatabaseModule;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.AppModule;

/**
 * The application's component manager: builds the app-wide component (AppComponent) on first use,
 * from the application that componentCreator holds, and returns that same component afterwards.
 */
public final class g implements GeneratedComponentManager<Object> {
    public final Logger2 componentCreator;
    private final Object componentLock = new Object();
    private volatile Object component;

    public g(Logger2 componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Context context = (Context) componentCreator.delegate;
                    component = new AppComponent(new ContextHolder(context), new AppModule(),
                            new ChecklistDatabaseModule(), new FleetModule(), new NotificationHelper(0));
                }
            }
        }
        return component;
    }
}
