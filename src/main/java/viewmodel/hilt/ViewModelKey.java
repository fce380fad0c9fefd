/*
 * CreationExtras key type; DelegatingViewModelFactory.creationCallbackKey is the instance
 * HiltViewModelFactory reads.
 */
package viewmodel.hilt;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelKey implements CreationExtras.Key {}
