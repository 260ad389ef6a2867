/*
 * Render form of a view controller identifier: a view type plus an optional differentiator.
 */
package presentation.communication.renderData

data class RDViewControllerId(
    val viewType: String,
    val differentiator: String?
)
