package datapresence

/** Why a screen has no data to show; BACKGROUND: the cached data was missing when the screen came back. */
enum class DataNotPresentType {
    BACKGROUND
}
