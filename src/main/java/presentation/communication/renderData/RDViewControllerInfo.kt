/*
 * Render-data record of a view controller's id, optional parent id and parameters.
 */
package presentation.communication.renderData

data class RDViewControllerInfo(
    val id: RDViewControllerId,
    val parent: RDViewControllerId?,
    val params: Map<String, Any>
)
