/*
 * Wraps an in-app guide step as one integer code that kotlinx.serialization can encode, and turns
 * that code back into the matching step object. Encoding uses the shared JSON component, and
 * decoding reads the intValue table kept next to this class.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.InAppGuideStep

@Serializable
data class InAppGuideStepSerializable(val type: Int) {
    fun stringify(): String = JSON.stringify(InAppGuideStepSerializable.serializer(), this)

    /**
     * Branches are tried from top to bottom, and each one works out its code through the KClass
     * lookup. A code outside 0 to 8, such as 9, falls through to the else branch and throws
     * IllegalArgumentException.
     */
    fun toInAppGuideStep(): InAppGuideStep {
        return when (type) {
            InAppGuideStep.Search.Filter::class.intValue -> InAppGuideStep.Search.Filter
            InAppGuideStep.Search.Expand::class.intValue -> InAppGuideStep.Search.Expand
            InAppGuideStep.Entry.Organize::class.intValue -> InAppGuideStep.Entry.Organize
            InAppGuideStep.Entry.TopPhotos::class.intValue -> InAppGuideStep.Entry.TopPhotos
            InAppGuideStep.Entry.MiddlePhotos::class.intValue -> InAppGuideStep.Entry.MiddlePhotos
            InAppGuideStep.Entry.Menu::class.intValue -> InAppGuideStep.Entry.Menu
            InAppGuideStep.Entry.MoodAndFeels::class.intValue -> InAppGuideStep.Entry.MoodAndFeels
            InAppGuideStep.Entry.AddPlaces::class.intValue -> InAppGuideStep.Entry.AddPlaces
            InAppGuideStep.Entry.ViewModeOrganize::class.intValue -> InAppGuideStep.Entry.ViewModeOrganize
            else -> throw IllegalArgumentException("InAppGuideStepSerializable toInAppGuideStep with type $type")
        }
    }
}
