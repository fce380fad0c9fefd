package cipher

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias ConstantScrambler = LookupDecoder
typealias DecoderAlpha = LookupDecoder
typealias DecoderBeta = LookupDecoder
typealias DecoderEpsilon = LookupDecoder
typealias DecoderGamma = LookupDecoder
typealias DecoderZeta = LookupDecoder
typealias HiddenText = LookupDecoder
typealias KeyedCipher = LookupDecoder
typealias LiteralScrambler = LookupDecoder
typealias ObscuredText = LookupDecoder
typealias PairKeyText = LookupDecoder
typealias SealedText = LookupDecoder
typealias StringCipher = LookupDecoder
typealias StringScrambler = LookupDecoder
typealias TextCipher = LookupDecoder
typealias TextScrambler = LookupDecoder
