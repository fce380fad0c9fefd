package consent

/**
 * Argument checks, under the name the consent and cache holders call them by.
 */
typealias Checks = com.bumptech.glide.util.Preconditions
