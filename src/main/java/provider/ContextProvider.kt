package provider

import android.content.Context

/**
 * Hands out the context that view models need to read themed resources.
 */
class ContextProvider(val context: Context)
