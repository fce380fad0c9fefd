package app.di;

import app.hilt.HiltMarker;
import app.messages.mapping2.ServiceComponentBuilder;

public final class ServiceComponentImpl implements ServiceComponentBuilder, HiltMarker {
    
    public final AppComponent singletonComponent;

    /**
     * Keeps only the app-wide component and no other state.
     */
    public ServiceComponentImpl(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }
}
