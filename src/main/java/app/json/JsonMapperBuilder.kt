package app.json

typealias JsonMapperBuilder = json.JsonConfig
