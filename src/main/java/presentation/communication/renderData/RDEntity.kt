/*
 * Holds the render data for one entity: id, model, display title and an optional subtype code.
 */
package presentation.communication.renderData

data class RDEntity(
        val id: String,
        val model: RDEntityModel,
        val title: String,
        val subType: Int?
) {

}
