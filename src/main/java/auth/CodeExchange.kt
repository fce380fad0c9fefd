package auth

/**
 * The authorization-code exchange use case handed to the splash view model. The view model calls
 * none of its members: it exchanges the code through DataRepositoryHolder.getAccessToken.
 */
class CodeExchange
