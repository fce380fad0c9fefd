/*
 * Wraps a MultiTypeHolder and exposes it publicly as repository.
 */
package vehicle2

import app.core.MultiTypeHolder

class VehicleRepositoryHolder(val repository: MultiTypeHolder)
