package Wa

/**
 * One cached lookup result. The serializer may be null, so a class without one is cached too.
 */
class k_2<T>(@JvmField val a: Sa.a_2<T>?)
