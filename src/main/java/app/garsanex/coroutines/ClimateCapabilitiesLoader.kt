package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.ClimateBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.lib.model.ResultType

class ClimateCapabilitiesLoader(
	private val viewModel: ClimateBottomSheetViewModel,
	private val isAnotherCommandInProgress: Boolean
) {

	suspend fun load() {
		// A null VIN is sent as an empty string rather than skipping the fetch. The fetcher's
		// success payload is the vehicle's RemoteCommandCapabilities.
		@Suppress("UNCHECKED_CAST")
		when (val result = viewModel.capabilitiesUseCase.fetchCapabilities(viewModel.currentVin ?: "") as ResultType<RemoteCommandCapabilities>) {
			is ResultType.Success -> {
				viewModel.isElectric = result.data.isElectric
				// Receives the caller's flag for a command already in progress.
				viewModel.handleCapabilitiesSuccess(result, isAnotherCommandInProgress)
			}
			is ResultType.Error -> viewModel.handleCapabilitiesError(result.state)
		}
	}
}
