package viewmodel.hilt;

/**
 * Marker type passed to EntryPoints.get to obtain the activity component that lists the view
 * model keys (ViewModelRegistry).
 */
public interface ViewModelKeys {
}
