package codec

import app.registry.CharReader

// Code point readers under the names that this package's users call them by; each is CharReader.

typealias CharCursor = CharReader
typealias CodePointCursor = CharReader
typealias CodePointIterator = CharReader
