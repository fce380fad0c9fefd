package app.config

/**
 * How many events the monitoring SDK puts in one upload batch.
 */
enum class CategoryEffectLambda {
    MEDIUM
}
