package strings

import app.resources.StringResources

// The text resource identifiers, under the name that this package's users call them by.
typealias StringRes = StringResources
