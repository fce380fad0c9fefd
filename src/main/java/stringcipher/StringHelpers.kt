package stringcipher

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias OffsetCipher = LookupDecoder
typealias PairCipher = LookupDecoder
typealias RotateCipher = LookupDecoder
typealias ShiftCipher = LookupDecoder
typealias StepCipher = LookupDecoder
typealias TextCipher = LookupDecoder
