package stringcodec

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias AdditiveDecoder = LookupDecoder
typealias CaptionDecoder = LookupDecoder
typealias DecoderAlpha = LookupDecoder
typealias DecoderBeta = LookupDecoder
typealias DecoderDelta = LookupDecoder
typealias DecoderEpsilon = LookupDecoder
typealias DecoderEta = LookupDecoder
typealias DecoderGamma = LookupDecoder
typealias DecoderZeta = LookupDecoder
typealias DualKeyDecoder = LookupDecoder
typealias Entry = LookupDecoder
typealias ErrorDecoder = LookupDecoder
typealias FieldDecoder = LookupDecoder
typealias KeyDecoder = LookupDecoder
typealias KeyPairDecoder = LookupDecoder
typealias KeyedDecoder = LookupDecoder
typealias KeyedStringDecoder = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias LiteralDecoder = LookupDecoder
typealias MaskDecoder = LookupDecoder
typealias MaskedStringDecoder = LookupDecoder
typealias MessageDecoder = LookupDecoder
typealias MixingDecoder = LookupDecoder
typealias NameDecoder = LookupDecoder
typealias OffsetDecoder = LookupDecoder
typealias PairedStringDecoder = LookupDecoder
typealias PhraseDecoder = LookupDecoder
typealias PropertyDecoder = LookupDecoder
typealias RotatingDecoder = LookupDecoder
typealias SaltedStringDecoder = LookupDecoder
typealias ShiftedStringDecoder = LookupDecoder
typealias SingleKeyDecoder = LookupDecoder
typealias StepDecoder = LookupDecoder
typealias StringCipher = LookupDecoder
typealias StringDecoder = LookupDecoder
typealias StringUtils = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TagDecoder = LookupDecoder
typealias TermDecoder = LookupDecoder
typealias TextDecoder = LookupDecoder
typealias TokenDecoder = LookupDecoder
typealias WordDecoder = LookupDecoder
typealias XorDecoder = LookupDecoder
