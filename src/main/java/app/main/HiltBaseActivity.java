/*
 * Base activity wired to Hilt. It creates its component manager lazily and serves the generated
 * component through it. It wraps the default ViewModel factory in a DelegatingViewModelFactory
 * built from an entry point's view-model map. The constructor registers a listener that injects
 * fields once a context is available.
 */
package app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.MultiTypeHolder;
import app.di.ViewModelRegistry;

import com.melbevan.weldevex.main.view.MainActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import viewmodel.hilt.DelegatingViewModelFactory;
import viewmodel.hilt.ViewModelKeys;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.h savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();
        ViewModelKeys keys = EntryPoints.get(this, ViewModelKeys.class);
        ViewModelRegistry registry = (ViewModelRegistry) keys;
        // Objects.requireNonNull makes a null default factory fail here with NullPointerException
        // rather than inside the delegate.
        return new DelegatingViewModelFactory(registry.createViewModelMap(), Objects.requireNonNull(original), new MultiTypeHolder(8, ((ViewModelRegistry) keys).singletonComponent, ((ViewModelRegistry) keys).activityComponent));
    }

    public final dagger.hilt.android.internal.managers.b getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, the holder is never fetched and
        // savedStateHandleHolder stays null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.h holder = this.getComponentManager().b();
            this.savedStateHandleHolder = holder;

            // The holder's field is filled with the default creation extras only while it is
            // empty, and onDestroy sets it back to null.
            if (holder.a == null) {
                holder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.h holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    public HiltBaseActivity() {
        // The cast to MainActivity means that constructing any other subclass throws
        // ClassCastException.
        this.addOnContextAvailableListener(new InjectOnContextAvailableListener((MainActivity) this));
    }
}
