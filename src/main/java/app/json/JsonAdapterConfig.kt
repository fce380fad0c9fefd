package app.json

typealias JsonAdapterConfig = json.JsonAdapterFactory
