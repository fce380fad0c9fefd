package guard

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias Hasher = SeedGenerator
typealias KeySource = SeedGenerator
typealias MaskSource = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias SaltSource = SeedGenerator
typealias SeedSource = SeedGenerator
typealias SeedSource2 = SeedGenerator
typealias SeedSource3 = SeedGenerator
