package app.json

typealias JsonTypes = com.squareup.moshi.Types
