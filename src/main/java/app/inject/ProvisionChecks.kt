package app.inject

typealias ProvisionChecks = app.reflect.CommonUtils
