package C

/** A value computed on first read, under the name the productivity screen's float readers import. */
typealias LazyValue = Lazy<Any?>
