// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

import tracing.PropagationStyle

/** Keeps the first-party hosts and the tracing header styles sent to each of them. */
class FirstPartyHostDetector(val hosts: Map<String, Set<PropagationStyle>>)
