package com.bumptech.glide.manager

import app.storage2.CacheEntryKey
import app.storage2.ResourceCache

/** An edit of one entry ([b]) of the disk cache [d_2]. */
class p_2(@JvmField val d_2: ResourceCache, @JvmField val b: CacheEntryKey) {
    private var done = false

    init {
        b.currentEditor = this
    }

    /** Ends the edit: with [success] the written files are published, otherwise dropped. */
    fun b(success: Boolean) {
        synchronized(d_2) {
            check(!done) { "editor is closed" }
            if (b.currentEditor === this) {
                d_2.completeEdit(this, success)
            }
            done = true
        }
    }
}
