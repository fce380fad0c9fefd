/*
 * Declares two top-level string constants, TERMS and PRIVACY, for the termsprivacy model.
 */
package com.melbevan.weldevex.lib.model.termsprivacy

const val TERMS = ""

const val PRIVACY = ""
