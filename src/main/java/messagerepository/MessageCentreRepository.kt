package messagerepository

/* The message centre repository under the name that the message view models use */
typealias MessageCentreRepository = evtalia.EvtaLiaRepository
