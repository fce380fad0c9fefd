package dagger.hilt.android.internal.managers;

import android.app.Activity;

import app.di.AppComponent;
import app.di.ComponentImpl;
import app.di.ViewModelRegistry;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity's component manager: builds the activity's component (ViewModelRegistry) on first
 * use, from the application's component, and keeps the holder of the activity's saved-state
 * extras.
 */
public final class b implements GeneratedComponentManager<Object> {
    public final Activity activity;
    public final h savedStateHandleHolder = new h();
    private final Object componentLock = new Object();
    private volatile Object component;

    public b(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The application must be the one that holds the app-wide component.
                    GeneratedComponentManager<?> application = (GeneratedComponentManager<?>) activity.getApplication();
                    AppComponent appComponent = (AppComponent) application.generatedComponent();
                    component = new ViewModelRegistry(appComponent, new ComponentImpl(appComponent));
                }
            }
        }
        return component;
    }

    public final h b() {
        return savedStateHandleHolder;
    }
}
