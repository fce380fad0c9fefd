package repository

import javax.inject.Inject

/** The splash screen's repository, used through this interface. */
interface Repository

/** The injected [Repository]. */
class RepositoryImpl @Inject constructor() : Repository
