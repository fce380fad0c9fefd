package com.bumptech.glide.manager

/** The merged holder that a composition creates with its [kind]; nothing else is read from it. */
class q_2(@JvmField val kind: Int)
