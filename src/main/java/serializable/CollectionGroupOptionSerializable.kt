/*
 * Serializable form of a CollectionGroupOption, holding an integer type tag and an optional
 * property id, which can be written as JSON and turned back into the value type.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.CollectionGroupOption

@Serializable
data class CollectionGroupOptionSerializable(
    val type: Int,
    val propertyId: String? = null
) {
    //json
    fun stringify(): String = stringify(JSON, serializer(), this)

    /**
     * The tag is matched against each subtype's KClass intValue. A Property tag with a null
     * propertyId fails at the !! assertion, and an unknown tag throws IllegalArgumentException.
     */
    fun toCollectionGroupOption(): CollectionGroupOption = when (type) {
        CollectionGroupOption.Property::class.intValue -> CollectionGroupOption.Property(propertyId!!)
        CollectionGroupOption.CompletableState::class.intValue -> CollectionGroupOption.CompletableState
        else -> throw IllegalArgumentException("CollectionGroupOptionSerializable toCollectionGroupOption with type $type")
    }

}
