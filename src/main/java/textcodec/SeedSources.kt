package textcodec

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias AlphaKey = SeedGenerator
typealias AlphaSeed = SeedGenerator
typealias AshKey = SeedGenerator
typealias BetaKey = SeedGenerator
typealias BetaSeed = SeedGenerator
typealias BirchKey = SeedGenerator
typealias CedarKey = SeedGenerator
typealias CharKey = SeedGenerator
typealias DeltaKey = SeedGenerator
typealias DeltaSeed = SeedGenerator
typealias DispatchKey = SeedGenerator
typealias ElmKey = SeedGenerator
typealias EpsilonKey = SeedGenerator
typealias EpsilonSeed = SeedGenerator
typealias EtaKey = SeedGenerator
typealias EtaSeed = SeedGenerator
typealias FirKey = SeedGenerator
typealias GammaKey = SeedGenerator
typealias GammaSeed = SeedGenerator
typealias HazelKey = SeedGenerator
typealias KeyAnchor = SeedGenerator
typealias KeyBase = SeedGenerator
typealias KeyBias = SeedGenerator
typealias KeyMask = SeedGenerator
typealias KeyOffset = SeedGenerator
typealias KeyOrigin = SeedGenerator
typealias KeyPad = SeedGenerator
typealias KeySalt = SeedGenerator
typealias KeySeed = SeedGenerator
typealias KeyShift = SeedGenerator
typealias KeySpread = SeedGenerator
typealias OakKey = SeedGenerator
typealias OffsetKey = SeedGenerator
typealias ShiftKey = SeedGenerator
typealias ThetaKey = SeedGenerator
typealias ThetaSeed = SeedGenerator
typealias ZetaKey = SeedGenerator
typealias ZetaSeed = SeedGenerator
