package paths

import storage.AmplitudeExperiments
import javax.inject.Inject

/** The shared-preferences file in which the main screen keeps its update check time. */
class PathProvider @Inject constructor(@JvmField val store: AmplitudeExperiments)
