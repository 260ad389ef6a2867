/*
 * Carries a Visibility as an integer code that the shared JSON component can encode; toVisibility
 * maps it back.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class VisibilitySerializable(
    val type: Int
) {
    /**
     * Any code besides 0 or 1 throws IllegalArgumentException.
     */
    fun toVisibility(): Visibility = when (type) {
        0 -> Visibility.NoRestriction
        1 -> Visibility.HiddenFromMain
        else -> throw IllegalArgumentException("VisibilitySerializable toVisibility with type $type")
    }

    fun stringify(): String = JSON.stringify(serializer(), this)
}
