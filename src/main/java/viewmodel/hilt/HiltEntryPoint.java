package viewmodel.hilt;

/**
 * Marker type passed to ImageKt2.get to obtain an activity's entry point.
 */
public interface HiltEntryPoint {
}
