/*
 * Application base that creates a Hilt component manager and, just before super.onCreate, fills
 * the App subclass's analytics, privacy and config fields from the application component. Every
 * entry point first asks ProcessInspector.isMatchedProcess. In a matched process the manager is
 * never created, the getters return null and injection is skipped. Elsewhere, injection runs at
 * most once.
 */
package app.di;

import android.app.Application;

import com.melbevan.weldevex.App;

import app.config4.BuildConfigProvider;
import app.config4.ConfigProvider;
import app.analytics3.ProductAnalytics;
import app.registry.ProcessInspector;
import app.telemetry.bridge.Logger2;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FcsApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Set to true before any field is filled, so a repeat call to hiltInternalInject returns
     * without touching the component.
     */
    public boolean injected;
    public dagger.hilt.android.internal.managers.g componentManager;

    private boolean isMatched() {
        return ProcessInspector.isMatchedProcess();
    }

    public final dagger.hilt.android.internal.managers.g getComponentManager() {
        return isMatched() ? null : componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return isMatched() ? null : getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> componentManager() {
        return isMatched() ? null : getComponentManager();
    }

    public FcsApplication() {
        if (!isMatched()) {
            injected = false;
            componentManager = new dagger.hilt.android.internal.managers.g(new Logger2(this));
        }
    }

    public void hiltInternalInject() {
        if (!isMatched()) {
            if (!injected) {
                injected = true;
                // The component is cast to AppComponentInjector and then to AppComponent; the
                // manager must produce an AppComponent, or a ClassCastException is thrown.
                AppComponentInjector appComponent = (AppComponentInjector) generatedComponent();
                // This cast needs the running application to be an App; any other subclass fails
                // here.
                App app = (App) this;
                AppComponent appComponent1 = (AppComponent) appComponent;
                app.amplitudeAnalytics = (ProductAnalytics) appComponent1.analyticsProvider.get();
                app.dataDogAnalytics = new Logger2((BuildConfigProvider) appComponent1.analyticsConfigProvider.get());
                app.privacySettings = appComponent1.provideAnalyticsSettings();
                app.configProvider = (ConfigProvider) appComponent1.configProvider.get();
            }
        }
    }

    @Override
    public void onCreate() {
        boolean matched = isMatched();
        if (!matched) {
            hiltInternalInject();
        }
        super.onCreate();
    }
}
