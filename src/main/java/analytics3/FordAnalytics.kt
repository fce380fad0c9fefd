package analytics3

typealias FordAnalytics = app.analytics3.ProductAnalytics
