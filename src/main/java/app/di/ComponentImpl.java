/*
 * Activity-level component that holds the application component and a provider of
 * ViewModelCloseables, wrapped by ScopedProvider.of in the constructor.
 */
package app.di;

import app.di.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import providers.ScopedProvider;

public final class ComponentImpl implements ActivityComponentBuilder, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e, GeneratedComponent {

    /**
     * The application component this one was built from, stored as given.
     */
    public final AppComponent singletonComponent;

    public final ComponentImpl self = this;

    public final Provider providerFactory;

    public ComponentImpl(AppComponent appComponent) {
        this.singletonComponent = appComponent;
        // The provider goes through ScopedProvider.of. InstanceProvider alone creates a new object on
        // every get.
        this.providerFactory = ScopedProvider.of(new InstanceProvider());
    }
}
