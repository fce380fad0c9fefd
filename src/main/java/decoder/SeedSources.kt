package decoder

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias AlphaKey = SeedGenerator
typealias BaseKey = SeedGenerator
typealias BetaKey = SeedGenerator
typealias DeltaKey = SeedGenerator
typealias EpsilonKey = SeedGenerator
typealias EtaKey = SeedGenerator
typealias GammaKey = SeedGenerator
typealias KeyCounter = SeedGenerator
typealias KeyRegister = SeedGenerator
typealias KeySource = SeedGenerator
typealias KeyState = SeedGenerator
typealias MaskKey = SeedGenerator
typealias NoiseSource = SeedGenerator
typealias NonceSource = SeedGenerator
typealias OffsetKey = SeedGenerator
typealias RandomSource = SeedGenerator
typealias SaltSource = SeedGenerator
typealias ShiftKey = SeedGenerator
typealias ShiftSource = SeedGenerator
typealias XorKey = SeedGenerator
typealias ZetaKey = SeedGenerator
