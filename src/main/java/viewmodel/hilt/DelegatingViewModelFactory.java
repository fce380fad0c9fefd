/*
 * Chooses, for each requested class, between HiltViewModelFactory and a fallback factory. A class
 * whose fully qualified name is a key of the map from the activity's ViewModelRegistry goes to the
 * Hilt factory, and any other class goes to the fallback. fromActivity gathers that map and both
 * components from the activity's Hilt entry point.
 */
package viewmodel.hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.core.MultiTypeHolder;
import app.di.ViewModelRegistry;
import app.viewmodel.ViewModelMapHolder;

import dagger.hilt.EntryPoints;

import java.util.Map;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;
    public final Map hiltViewModelKeys;
    /**
     * Shared key that HiltViewModelFactory uses to read a creation callback from CreationExtras.
     */
    public static final ViewModelKey creationCallbackKey = new ViewModelKey();

    public DelegatingViewModelFactory(ViewModelMapHolder hiltViewModelKeys, ViewModelProvider.Factory fallbackFactory, MultiTypeHolder multiTypeHolder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.fallbackFactory = fallbackFactory;
        this.hiltFactory = new HiltViewModelFactory(multiTypeHolder);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Only the key set is consulted, matched on getName, so a class missing from it goes to
        // the fallback even if it has a supplier.
        return this.hiltViewModelKeys.keySet().contains(modelClass.getName()) ? this.hiltFactory.create(modelClass, extras) : this.fallbackFactory.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return this.hiltViewModelKeys.keySet().contains(modelClass.getName()) ? this.hiltFactory.create(modelClass) : this.fallbackFactory.create(modelClass);
    }

    public static DelegatingViewModelFactory fromActivity(ComponentActivity activity, ViewModelProvider.Factory fallbackFactory) {
        HiltEntryPoint entryPoint = (HiltEntryPoint) EntryPoints.get(activity, HiltEntryPoint.class);
        // The entry point must also be a ViewModelRegistry, or this cast throws
        // ClassCastException.
        ViewModelRegistry registry = (ViewModelRegistry) entryPoint;
        return new DelegatingViewModelFactory(registry.createViewModelMap(), fallbackFactory, new MultiTypeHolder(8, registry.singletonComponent, registry.activityComponent));
    }
}
