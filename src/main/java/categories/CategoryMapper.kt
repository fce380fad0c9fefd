package categories

/**
 * The category mapper paired with the resource provider in CategoryResources.
 */
class CategoryMapper
