package app.memory

typealias CacheValue = coil.memory.MemoryCache.Value
