package listreducers

/** The state reducers chosen by case index, under the name the vehicle search screen imports. */
typealias VehicleItemsReducer = app.lambdas.SwitchLambda
