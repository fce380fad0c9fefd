/*
 * Service-level component that only keeps a reference to the application component it was created
 * from and declares no bindings of its own.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.messages.mapping2.ServiceComponentBuilder;

public final class ServiceComponentImpl implements ServiceComponentBuilder, GeneratedComponent {
    
    public final AppComponent singletonComponent;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.singletonComponent = appComponent;
    }
}
