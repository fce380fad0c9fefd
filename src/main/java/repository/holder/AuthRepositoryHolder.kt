/*
 * Holds one AuthRepository, exposed read-only as authRepository.
 */
package repository.holder

import auth.repository.AuthRepository

class AuthRepositoryHolder(val authRepository: AuthRepository)
