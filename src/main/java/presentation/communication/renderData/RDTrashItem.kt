/*
 * Render data for one trashed entity, with a nullable title and a degraded flag.
 */
package presentation.communication.renderData

data class RDTrashItem(
    val id: String,
    val title: String?,
    val entityModelType: String,
    val deletedOn: Long,
    val daysRemaining: Int,
    val degraded: Boolean
)
