package com.bumptech.glide.manager

/**
 * Takes an item handed to [g]; implementations that need no item keep the default, which ignores
 * it.
 */
interface m_2 {
    fun g(item: Any?) {}
}
