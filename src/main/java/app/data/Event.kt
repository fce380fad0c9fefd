package app.data

/** An event the monitoring SDK hands to a writer; any model its serializer accepts. */
typealias Event = Any
