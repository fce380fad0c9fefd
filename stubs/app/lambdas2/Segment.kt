// Plain stand-in for the feature-flag SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.lambdas2

/** A segment of a flag's evaluation rules, named in evaluation log messages. */
class Segment
