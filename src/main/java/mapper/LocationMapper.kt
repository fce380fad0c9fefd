package mapper

/**
 * The location converter slot of the location details mapper; nothing is called on it. The app
 * component hands an [app.notify.RumEventMapper] in this role.
 */
interface LocationMapper
