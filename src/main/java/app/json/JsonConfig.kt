package app.json

typealias JsonConfig = json.JsonConfig
