package decoding

import app.registry.ShortTable

// Number tables under the names that this package's users call them by; each is ShortTable.

typealias KeyTable = ShortTable
typealias ShiftTable = ShortTable
