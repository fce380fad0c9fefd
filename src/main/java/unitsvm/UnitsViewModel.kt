package unitsvm

/** The units view model under the name the units fragment imports. */
typealias UnitsViewModel = unitsviewmodel.UnitsViewModel
