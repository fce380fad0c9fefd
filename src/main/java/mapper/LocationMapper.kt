package mapper

/** The location converter slot of the location details mapper; nothing is called on it. */
interface LocationMapper
