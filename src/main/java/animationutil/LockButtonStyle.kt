package animationutil

/**
 * The look of the lock and unlock buttons.
 */
enum class LockButtonStyle(val dimens: ButtonDimens) {
    DEFAULT(LockUnlockButtonDimens);

    companion object {
        val defaultDimens: ButtonDimens
            get() = DEFAULT.dimens
    }
}
