package viewmodel.hilt;

/**
 * Marker type passed to ImageKt2.get. The result is then cast to ViewModelFactory.
 */
public interface ViewModelEntryPoint {
}
