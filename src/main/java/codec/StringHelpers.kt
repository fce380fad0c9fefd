package codec

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias DualKeyDecoder = LookupDecoder
typealias FieldDecoder = LookupDecoder
typealias KeyDecoder = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias NameDecoder = LookupDecoder
typealias PairDecoder = LookupDecoder
typealias PhraseDecoder = LookupDecoder
typealias ShiftDecoder = LookupDecoder
typealias StringDecoder = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TableDecoder = LookupDecoder
typealias TextDecoder = LookupDecoder
typealias WordDecoder = LookupDecoder
