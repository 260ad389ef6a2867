/*
 * Runs an action until one call completes; if the action throws, the flag stays unconsumed.
 */
package presentation.screen.user

data class DoOnce(private var done: Boolean = false) {
    val isConsumed get() = done

    fun doOnce(action: () -> Unit) {
        if (!done) {
            action()
            done = true
        }
    }
}
