package strings

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias CharShiftDecoder = LookupDecoder
typealias DualKeyDecoder = LookupDecoder
typealias GlyphDecoder = LookupDecoder
typealias MixedDecoder = LookupDecoder
typealias OffsetDecoder = LookupDecoder
typealias PairKeyDecoder = LookupDecoder
typealias RotatingDecoder = LookupDecoder
typealias ShortKeyDecoder = LookupDecoder
typealias SingleKeyDecoder = LookupDecoder
typealias SwapDecoder = LookupDecoder
typealias TableDecoder = LookupDecoder
typealias TextDecoder = LookupDecoder
