package codec

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias KeySource = SeedGenerator
typealias MaskKey = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias MaskSource = SeedGenerator
typealias OffsetKey = SeedGenerator
typealias OffsetSeed = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias PairSource = SeedGenerator
typealias PivotSeed = SeedGenerator
typealias PrimaryKey = SeedGenerator
typealias SaltSeed = SeedGenerator
typealias SaltSource = SeedGenerator
typealias SecondaryKey = SeedGenerator
typealias SeedSource = SeedGenerator
typealias SeedSourceHolder = SeedGenerator
typealias ShiftKey = SeedGenerator
typealias ShiftSeed = SeedGenerator
typealias ShiftSource = SeedGenerator
typealias StepKey = SeedGenerator
typealias TwistSeed = SeedGenerator
