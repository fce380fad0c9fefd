package app.di2

import app.database.TaskHost

/**
 * Holds one TaskHost and exposes it unchanged as repository.
 */
class SplashRepositoryHolder(val repository: TaskHost)
