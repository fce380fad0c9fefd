package jalrerel

/** The diesel exhaust fluid details screen's calls on its view model. */
interface JalreRelDetailsViewModel {
    fun loadJalreRel()

    fun refreshJalreRel()
}
