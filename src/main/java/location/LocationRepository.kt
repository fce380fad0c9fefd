package location

/** The type under which the vehicle subscription and location sources are handed out; it declares no calls. */
interface LocationRepository
