package viewmodel.hilt;

/**
 * Marker type passed to EntryPoints.get to obtain an activity's entry point.
 */
public interface HiltEntryPoint {
}
