package stringcodec

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias BaseSeed = SeedGenerator
typealias CharSeed = SeedGenerator
typealias DispatchSeed = SeedGenerator
typealias EncodingSeed = SeedGenerator
typealias FieldKeySource = SeedGenerator
typealias KeySchedule = SeedGenerator
typealias KeySeed = SeedGenerator
typealias KeySource = SeedGenerator
typealias LabelKeySource = SeedGenerator
typealias LabelSeed = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias MaskSource = SeedGenerator
typealias MessageKeySource = SeedGenerator
typealias MessageSeed = SeedGenerator
typealias MixSeed = SeedGenerator
typealias ModulusSeed = SeedGenerator
typealias NameKeySource = SeedGenerator
typealias NameSeed = SeedGenerator
typealias OffsetSeed = SeedGenerator
typealias OffsetSource = SeedGenerator
typealias OptionSeed = SeedGenerator
typealias PadSeed = SeedGenerator
typealias PadSource = SeedGenerator
typealias PropertyKeySource = SeedGenerator
typealias PropertySeed = SeedGenerator
typealias RandomSource = SeedGenerator
typealias RotationSeed = SeedGenerator
typealias SaltSeed = SeedGenerator
typealias SeedAlpha = SeedGenerator
typealias SeedBeta = SeedGenerator
typealias SeedCounter = SeedGenerator
typealias SeedDelta = SeedGenerator
typealias SeedEpsilon = SeedGenerator
typealias SeedEta = SeedGenerator
typealias SeedGamma = SeedGenerator
typealias SeedMixer = SeedGenerator
typealias SeedProvider = SeedGenerator
typealias SeedSource = SeedGenerator
typealias SeedState = SeedGenerator
typealias SeedStore = SeedGenerator
typealias SeedSupplier = SeedGenerator
typealias SeedTheta = SeedGenerator
typealias SeedZeta = SeedGenerator
typealias ShiftSeed = SeedGenerator
typealias TweakSeed = SeedGenerator
typealias TwistSource = SeedGenerator
typealias ValueSeed = SeedGenerator
typealias WriterSeed = SeedGenerator
typealias XorSeed = SeedGenerator
