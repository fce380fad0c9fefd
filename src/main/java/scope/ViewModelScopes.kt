package scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Coroutine scopes of view models. */
object ViewModelScopes {
    /** The scope tied to [viewModel], cancelled when it is cleared. */
    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
