package mapper

/**
 * The oil life screen's error mapper, as its view model takes it. The view model maps its errors
 * itself, so this declares no members.
 */
class OilLifeErrorMapper
