/*
 * Serializable render-side label scope, either Global or Private, with one object per case.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDLabelType {
    @Serializable
    object Global : RDLabelType()
    @Serializable
    object Private : RDLabelType()
}
