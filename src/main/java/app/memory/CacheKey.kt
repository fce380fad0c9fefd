package app.memory

typealias CacheKey = coil.memory.MemoryCache.Key
