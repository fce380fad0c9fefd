// Plain stand-in for the feature-flag SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.lambdas2

/** A condition of a flag segment, named in evaluation log messages. */
class AnchorRange
