/*
 * Pairs a resource provider with a category mapper as two read-only properties.
 */
package app.mapping3

import categories.CategoryMapper as DeleteIssueContinuation
import providers.ResourceProvider

class CategoryResources(
    val resourceProvider: ResourceProvider,
    val categoryMapper: DeleteIssueContinuation
)
