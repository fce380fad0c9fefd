package stringguard

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias BaseSeed = SeedGenerator
typealias KeySeed = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias OffsetSeed = SeedGenerator
typealias PivotSeed = SeedGenerator
typealias SaltSeed = SeedGenerator
typealias ShiftSeed = SeedGenerator
