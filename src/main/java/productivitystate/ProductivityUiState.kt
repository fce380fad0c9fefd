package productivitystate

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The productivity screen's state; callers change single fields with copy(). */
data class ProductivityUiState(
    val isLoading: Boolean,
    val vin: String,
    val status: ProductivityStatus,
    val appError: ErrorState?
)
