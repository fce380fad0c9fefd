package viewmodel.hilt;

/**
 * Marker type passed to EntryPoints.get. The result is then cast to ViewModelFactory.
 */
public interface ViewModelEntryPoint {
}
