package decoder

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias CharDecoder = LookupDecoder
typealias ConfigStrings = LookupDecoder
typealias KeyDecoder = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias LiteralDecoder = LookupDecoder
typealias MessageDecoder = LookupDecoder
typealias PairDecoder = LookupDecoder
typealias ShortKeyDecoder = LookupDecoder
typealias StringDecoder = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TagDecoder = LookupDecoder
typealias TokenDecoder = LookupDecoder
