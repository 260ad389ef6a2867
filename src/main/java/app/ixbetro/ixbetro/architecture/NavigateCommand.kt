/*
 * Pairs a target screen type with the arguments passed to it.
 */
package app.ixbetro.ixbetro.architecture

data class NavigateCommand(
    val screenType: String,
    val params: Map<String, Any>
)
