package stringcipher

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias BiasSeed = SeedGenerator
typealias BuildSeed = SeedGenerator
typealias FrameSeed = SeedGenerator
typealias ModuleSeed = SeedGenerator
typealias PadSeed = SeedGenerator
typealias SessionSeed = SeedGenerator
typealias StepSeed = SeedGenerator
