package strings

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias MaskProvider = SeedGenerator
typealias MaskSource = SeedGenerator
typealias NonceProvider = SeedGenerator
typealias OffsetProvider = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias PadProvider = SeedGenerator
typealias SaltProvider = SeedGenerator
typealias SaltSource = SeedGenerator
typealias SeedProvider = SeedGenerator
typealias SeedSource = SeedGenerator
typealias ShiftProvider = SeedGenerator
typealias ShiftSource = SeedGenerator
typealias TweakProvider = SeedGenerator
