/*
 * A serializable sealed set of two objective kinds, each a singleton.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDObjectiveType
{
	@Serializable
	object Single: RDObjectiveType()
	
	@Serializable
	object Repeatable: RDObjectiveType()
}
