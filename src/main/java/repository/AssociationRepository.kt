package repository

import association.network.AssociationApi

/**
 * Holds the association API that the driver association requests are made on.
 */
class AssociationRepository(service: AssociationApi) : BaseRepository<AssociationApi>(service)
