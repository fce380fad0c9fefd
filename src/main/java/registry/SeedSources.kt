package registry

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias AlphaSeed = SeedGenerator
typealias BaseSeed = SeedGenerator
typealias BetaSeed = SeedGenerator
typealias Cache = SeedGenerator
typealias Cipher = SeedGenerator
typealias DecoderSeed = SeedGenerator
typealias DeltaSeed = SeedGenerator
typealias EpsilonSeed = SeedGenerator
typealias GammaSeed = SeedGenerator
typealias Hasher = SeedGenerator
typealias KeySource = SeedGenerator
typealias MaskGenerator = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias MaskSource = SeedGenerator
typealias MixSeed = SeedGenerator
typealias MixSource = SeedGenerator
typealias OffsetSeed = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias PadSeed = SeedGenerator
typealias SaltGenerator = SeedGenerator
typealias SaltSeed = SeedGenerator
typealias SeedSource = SeedGenerator
typealias SeedSource2 = SeedGenerator
typealias SeedSource3 = SeedGenerator
typealias SeedSourceFallback = SeedGenerator
typealias ShiftSeed = SeedGenerator
typealias ZetaSeed = SeedGenerator
