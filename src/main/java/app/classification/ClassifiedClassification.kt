package app.classification

/**
 * The classified trips tab; its label is the trip filter sent for it.
 */
object ClassifiedClassification : ClassificationType("HAS_CLASSIFICATION") {
    override fun toString(): String = "Classified"
}
