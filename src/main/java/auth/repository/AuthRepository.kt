package auth.repository

import app.checklist.flow.DriverDataAdapter

/**
 * The IAM side of login: the adapter's delegate is the IAM auth API (see BearerTokenCall).
 */
class AuthRepository(val iamAuthApi: DriverDataAdapter)
