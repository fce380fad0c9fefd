package U

/** The keys of the analytics client's stored values (last event time, ids, ...). */
typealias e = com.amplitude.core.Storage.Constants
