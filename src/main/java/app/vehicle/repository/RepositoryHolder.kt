/*
 * Wrapper class exposing a single MultiTypeHolder through its repository property.
 */
package app.vehicle.repository

import app.core.MultiTypeHolder

class RepositoryHolder(
    val repository: MultiTypeHolder,
)
