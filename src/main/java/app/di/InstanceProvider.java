/*
 * Provider that builds a new ViewModelCloseables on every get and caches nothing itself.
 */
package app.di;

import javax.inject.Provider;
import viewmodel.hilt.ViewModelCloseables;

@SuppressWarnings("rawtypes")
public final class InstanceProvider implements Provider {

    @Override
    public final Object get() {
        return new ViewModelCloseables();
    }
}
