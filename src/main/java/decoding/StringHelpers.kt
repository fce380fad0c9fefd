package decoding

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias CycleDecoder = LookupDecoder
typealias DualKeyDecoder = LookupDecoder
typealias Entry = LookupDecoder
typealias EntryCipher = LookupDecoder
typealias FieldCipher = LookupDecoder
typealias FieldDecoder = LookupDecoder
typealias FormatCipher = LookupDecoder
typealias FormatDecoder = LookupDecoder
typealias KeyCipher = LookupDecoder
typealias KeyDecoder = LookupDecoder
typealias KeyedDecoder = LookupDecoder
typealias LabelCipher = LookupDecoder
typealias LabelDecoder = LookupDecoder
typealias LineDecoder = LookupDecoder
typealias LiteralDecoder = LookupDecoder
typealias MaskDecoder = LookupDecoder
typealias MessageCipher = LookupDecoder
typealias MessageDecoder = LookupDecoder
typealias NameCipher = LookupDecoder
typealias NameDecoder = LookupDecoder
typealias NullDecoder = LookupDecoder
typealias OffsetDecoder = LookupDecoder
typealias PairDecoder = LookupDecoder
typealias ParamCipher = LookupDecoder
typealias PhraseDecoder = LookupDecoder
typealias PropertyDecoder = LookupDecoder
typealias RecordWriter = LookupDecoder
typealias RotateDecoder = LookupDecoder
typealias ShiftDecoder = LookupDecoder
typealias StepDecoder = LookupDecoder
typealias StringDecoder = LookupDecoder
typealias SymbolDecoder = LookupDecoder
typealias TableDecoder = LookupDecoder
typealias TermDecoder = LookupDecoder
typealias TextCipher = LookupDecoder
typealias TextDecoder = LookupDecoder
typealias TokenDecoder = LookupDecoder
typealias TypeDecoder = LookupDecoder
typealias ValueCipher = LookupDecoder
typealias ValueDecoder = LookupDecoder
typealias WordDecoder = LookupDecoder
