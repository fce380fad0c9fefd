package holder

/**
 * Holds one dependency, set after construction, for the object it is handed to.
 */
class DependencyHolder {
    var dependency: Any? = null
}
