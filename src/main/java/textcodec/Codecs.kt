package textcodec

import app.registry.CodePointCodec

// Code point codecs under the names that this package's users call them by; each is CodePointCodec.

typealias CharCodec = CodePointCodec
typealias CharMapper = CodePointCodec
typealias GlyphMapper = CodePointCodec
