package logbook.data

import app.core.MultiTypeHolder

/**
 * The logbook details repository is the holder that the app component provides for it, the same
 * one that logbook.api.LogbookDetailsHolder wraps.
 */
typealias LogbookDetailsRepository = MultiTypeHolder
