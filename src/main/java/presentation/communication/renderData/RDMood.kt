/*
 * A serializable, closed set of five mood levels for rendering; each level is a singleton object,
 * so equality is identity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDMood {
    @Serializable
    object Wonderful : RDMood()
    @Serializable
    object Good : RDMood()
    @Serializable
    object Neutral: RDMood()
    @Serializable
    object Bad : RDMood()
    @Serializable
    object Terrible: RDMood()
}
