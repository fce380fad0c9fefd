package app.di;

import app.di.builders.ActivityComponentBuilder;
import app.hilt.HiltMarker;
import app.viewmodel.Provider;
import app.viewmodel.Providers;

public final class ComponentImpl implements ActivityComponentBuilder, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e, HiltMarker {

    public final AppComponent singletonComponent;

    /**
     * self always refers to this same instance.
     */
    public final ComponentImpl self = this;

    public final Provider providerFactory;

    public ComponentImpl(AppComponent appComponent) {
        this.singletonComponent = appComponent;
        // The provider goes through Providers.wrap. InstanceProvider alone creates a new object on
        // every get.
        this.providerFactory = Providers.wrap(new InstanceProvider());
    }
}
