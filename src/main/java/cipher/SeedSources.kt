package cipher

import app.registry.SeedGenerator

// Seed and key sources under the names that this package's users call them by; each is SeedGenerator.

typealias AdapterKey = SeedGenerator
typealias FieldKey = SeedGenerator
typealias MaskBase = SeedGenerator
typealias MaskKey = SeedGenerator
typealias MaskOffset = SeedGenerator
typealias MaskPivot = SeedGenerator
typealias MaskSalt = SeedGenerator
typealias MaskSeed = SeedGenerator
typealias MaskShift = SeedGenerator
typealias MaskTweak = SeedGenerator
typealias NameKey = SeedGenerator
typealias NonceKey = SeedGenerator
typealias PadKey = SeedGenerator
typealias ReaderKey = SeedGenerator
typealias SaltKey = SeedGenerator
typealias SeedAlpha = SeedGenerator
typealias SeedBeta = SeedGenerator
typealias SeedDelta = SeedGenerator
typealias SeedEpsilon = SeedGenerator
typealias SeedKey = SeedGenerator
typealias SeedZeta = SeedGenerator
typealias ShiftKey = SeedGenerator
typealias WriterKey = SeedGenerator
