package app.config

/**
 * A plugin that a monitoring feature's configuration lists.
 */
interface Plugin
