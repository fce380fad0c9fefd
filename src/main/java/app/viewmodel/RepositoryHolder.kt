/*
 * Holds a MultiTypeHolder in a single read-only repository property.
 */
package app.viewmodel

import app.core.MultiTypeHolder

internal class RepositoryHolder(
	val repository: MultiTypeHolder
)
