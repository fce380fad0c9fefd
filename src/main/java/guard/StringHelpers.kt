package guard

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias ConfigStrings = LookupDecoder
typealias DualKeyDecoder = LookupDecoder
typealias PairSource = LookupDecoder
typealias StringDecoderD = LookupDecoder
typealias StringUtils = LookupDecoder
typealias StringUtils2 = LookupDecoder
