package stringguard

import app.registry.LookupDecoder

// String helpers under the names that this package's users call them by; each is LookupDecoder.

typealias FieldCipher = LookupDecoder
typealias KeyCipher = LookupDecoder
typealias LabelCipher = LookupDecoder
typealias NameCipher = LookupDecoder
typealias PhraseCipher = LookupDecoder
typealias SymbolCipher = LookupDecoder
typealias TextCipher = LookupDecoder
typealias TokenCipher = LookupDecoder
typealias WordCipher = LookupDecoder
