package authorization

/** The store of the signed-in user's tokens, under the name some of its users import. */
typealias AuthorizationRepository = app.auth.AuthorizationRepository
