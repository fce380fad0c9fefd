package mainui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A main-activity screen whose content is the data-bound layout [layoutId]: the common body of the
 * screens' own bases, which keep only their layout, their hook and their injected fields.
 *
 * [onBindingViewCreated] runs once the view exists. With [bindsLifecycle] the binding observes the view's lifecycle. The binding is dropped
 * when the view is destroyed, unless [keepsBinding]: then the last one stays until the next view.
 */
abstract class DataBoundScreenFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val bindsLifecycle: Boolean = true,
    private val keepsBinding: Boolean = false,
) : MainScreenFragment() {

    private var currentBinding: B? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        if (bindsLifecycle) {
            created.lifecycleOwner = viewLifecycleOwner
        }
        currentBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!keepsBinding) {
            currentBinding = null
        }
    }

    /** The binding of the current view; throws while there is none. */
    fun requireBinding(): B =
        checkNotNull(currentBinding) { "No binding while the view does not exist" }

    /** The binding of the current view; null while there is none. */
    protected fun bindingOrNull(): B? = currentBinding

    /** Runs once the view and its binding exist. */
    protected open fun onBindingViewCreated() {
    }
}
