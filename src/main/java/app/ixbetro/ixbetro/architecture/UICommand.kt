/*
 * Sealed set of instructions addressed to a screen by its id: render it with parameters, finish
 * it, or navigate to another screen.
 */
package app.ixbetro.ixbetro.architecture

sealed class UICommand(open val screenId: String) {
    data class Render(override val screenId: String, val params: Map<String, Any?>) :
        UICommand(screenId)

    data class Finish(override val screenId: String) : UICommand(screenId)

    data class Navigate(
        override val screenId: String,
        val navigateCommand: NavigateCommand
    ) : UICommand(screenId) {
        /**
         * Flattens the wrapped command into a two-key map under "screenType" and "params".
         */
        fun getCommandMap(): Map<String, Any> = mapOf(
            "screenType" to navigateCommand.screenType,
            "params" to navigateCommand.params
        )
    }
}
