package repository

/**
 * The source of the app's requirements (such as the lowest supported version).
 */
interface AppRequirementsRepository
