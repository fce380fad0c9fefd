package observer

/** The API error observer under the name the productivity and checklist screens import; see [observers.ViewModelErrorObserver]. */
typealias ApiErrorObserver = observers.ViewModelErrorObserver
