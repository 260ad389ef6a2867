/*
 * Maps each domain objective type to the render-data singleton of the same name; the when has no
 * else branch.
 */
package presentation.communication.renderData

import entity.support.objective.ObjectiveType

fun ObjectiveType.toRD() : RDObjectiveType = when(this)
{
	is ObjectiveType.Single -> RDObjectiveType.Single
	is ObjectiveType.Repeatable -> RDObjectiveType.Repeatable
}
