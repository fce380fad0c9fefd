package decoding

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias AltKey = SeedGenerator
typealias BaseKey = SeedGenerator
typealias BiasSource = SeedGenerator
typealias DispatchKey = SeedGenerator
typealias Hasher = SeedGenerator
typealias KeyBank = SeedGenerator
typealias KeyCache = SeedGenerator
typealias KeyHolder = SeedGenerator
typealias KeyPool = SeedGenerator
typealias KeyRing = SeedGenerator
typealias KeySeed = SeedGenerator
typealias KeySource = SeedGenerator
typealias KeyStash = SeedGenerator
typealias KeyVault = SeedGenerator
typealias LoopSeed = SeedGenerator
typealias MaskKey = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias MaskSource = SeedGenerator
typealias MixKey = SeedGenerator
typealias NonceSource = SeedGenerator
typealias OffsetKey = SeedGenerator
typealias OffsetSeed = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias PadSource = SeedGenerator
typealias PairSeed = SeedGenerator
typealias PrimarySeed = SeedGenerator
typealias SaltKey = SeedGenerator
typealias SaltSeed = SeedGenerator
typealias SaltSource = SeedGenerator
typealias SeedBank = SeedGenerator
typealias SeedCounter = SeedGenerator
typealias SeedHolder = SeedGenerator
typealias SeedKey = SeedGenerator
typealias SeedPool = SeedGenerator
typealias SeedRegister = SeedGenerator
typealias SeedSource = SeedGenerator
typealias SeedSource2 = SeedGenerator
typealias SeedSource3 = SeedGenerator
typealias SeedTable = SeedGenerator
typealias ShiftKey = SeedGenerator
typealias ShiftSeed = SeedGenerator
typealias ShiftSource = SeedGenerator
typealias StepKey = SeedGenerator
typealias StepSeed = SeedGenerator
typealias StepSource = SeedGenerator
typealias SwitchKey = SeedGenerator
typealias SwitchSeed = SeedGenerator
typealias TweakKey = SeedGenerator
typealias TweakSource = SeedGenerator
