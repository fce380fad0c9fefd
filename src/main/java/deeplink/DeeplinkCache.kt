package deeplink

/** The deep link cache under the name the productivity view model imports; see [DeepLinkCache]. */
typealias DeeplinkCache = DeepLinkCache
