package privacymode

/** Going back, under the name the driver privacy mode view model uses; see [app.api.NavigateBack]. */
typealias NavigateBack = app.api.NavigateBack
