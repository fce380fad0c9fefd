package navigation.action

/**
 * Which request of the vehicle search screen failed: loading the vehicle list or associating a
 * vehicle. NO_ERROR when neither did.
 */
enum class AssociationErrorType {
    NO_ERROR,
    VEHICLE_LIST_ERROR,
    ASSOCIATION_ERROR
}
