package textcodec

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias AlderDecoder = LookupDecoder
typealias AlphaDecoder = LookupDecoder
typealias BetaDecoder = LookupDecoder
typealias CodedStrings = LookupDecoder
typealias DeltaDecoder = LookupDecoder
typealias DualKeyDecoder = LookupDecoder
typealias EpsilonDecoder = LookupDecoder
typealias EtaDecoder = LookupDecoder
typealias FieldDecoder = LookupDecoder
typealias GammaDecoder = LookupDecoder
typealias GuardedStrings = LookupDecoder
typealias HiddenStrings = LookupDecoder
typealias IotaDecoder = LookupDecoder
typealias KappaDecoder = LookupDecoder
typealias KeyPairDecoder = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias LambdaDecoder = LookupDecoder
typealias LarchDecoder = LookupDecoder
typealias LiteralDecoder = LookupDecoder
typealias MaskDecoder = LookupDecoder
typealias MessageDecoder = LookupDecoder
typealias MuDecoder = LookupDecoder
typealias NameDecoder = LookupDecoder
typealias NuDecoder = LookupDecoder
typealias PackedStrings = LookupDecoder
typealias PairDecoder = LookupDecoder
typealias PoplarDecoder = LookupDecoder
typealias RotateDecoder = LookupDecoder
typealias ScrambledStrings = LookupDecoder
typealias SealedStrings = LookupDecoder
typealias ShiftDecoder = LookupDecoder
typealias ShroudedStrings = LookupDecoder
typealias ShuffledStrings = LookupDecoder
typealias SpruceDecoder = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TextDecoder = LookupDecoder
typealias ThetaDecoder = LookupDecoder
typealias TokenDecoder = LookupDecoder
typealias VeiledStrings = LookupDecoder
typealias WillowDecoder = LookupDecoder
typealias WrappedStrings = LookupDecoder
typealias XiDecoder = LookupDecoder
typealias XorDecoder = LookupDecoder
typealias ZetaDecoder = LookupDecoder
