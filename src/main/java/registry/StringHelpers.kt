package registry

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias AlphaDecoder = LookupDecoder
typealias BetaDecoder = LookupDecoder
typealias CategoryEffectLambda = LookupDecoder
typealias ConfigStrings = LookupDecoder
typealias DeltaDecoder = LookupDecoder
typealias DistributionBatch = LookupDecoder
typealias DualKeyStrings = LookupDecoder
typealias Entry = LookupDecoder
typealias EpsilonDecoder = LookupDecoder
typealias GammaDecoder = LookupDecoder
typealias GlyphDecoder = LookupDecoder
typealias IndexDecoder = LookupDecoder
typealias KeyDecoder = LookupDecoder
typealias KeyedDecoder = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias LiteralDecoder = LookupDecoder
typealias MaskDecoder = LookupDecoder
typealias MessageDecoder = LookupDecoder
typealias MixDecoder = LookupDecoder
typealias NameDecoder = LookupDecoder
typealias OffsetDecoder = LookupDecoder
typealias PairDecoder = LookupDecoder
typealias PairSource = LookupDecoder
typealias PhraseDecoder = LookupDecoder
typealias RecordWriter = LookupDecoder
typealias RotDecoder = LookupDecoder
typealias ScriptDecoder = LookupDecoder
typealias SeedDecoder = LookupDecoder
typealias ShiftDecoder = LookupDecoder
typealias SlotCipher = LookupDecoder
typealias StepDecoder = LookupDecoder
typealias StringDecoder = LookupDecoder
typealias StringUtils = LookupDecoder
typealias StringUtils2 = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TableDecoder = LookupDecoder
typealias TextDecoder = LookupDecoder
typealias TokenDecoder = LookupDecoder
typealias WordDecoder = LookupDecoder
typealias ZetaDecoder = LookupDecoder
