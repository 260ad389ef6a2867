/*
 * Converts entity update requests to and from a flat serializable form tagged by an integer type:
 * 0 for Update, 1 for Delete. An Update keeps its entity as a string in data, and decoding uses
 * the item's model to pick the matching serializer. A Delete needs only the item and its change
 * time.
 */
package serializable

import entity.Entity
import component.backend.EntityUpdateRequest
import entity.toItem
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.getEntityFBSerializer
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class EntityUpdateRequestSerializable(
    val type: Int,
    val item: ItemSerializable,
    val dateLastChanged: DateTimeTzSerializable,
    val data: String? = null
) {

    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * Dispatches on the stored tag through the same class-to-int mapping used for encoding, so any
     * unknown tag throws.
     */
    fun toEntityUpdateRequest(): EntityUpdateRequest {
        return when (type) {
            EntityUpdateRequest.Update::class.intValue -> {
                val serializer = getEntityFBSerializer(model = item.model.toEntityModel())
                // data must be non-null for an Update; a record missing it fails here with a
                // NullPointerException.
                val fb = parse(serializer, data!!)
                EntityUpdateRequest.Update(fb, dateLastChanged.toDateTimeTz())
            }
            EntityUpdateRequest.Delete::class.intValue -> {
                EntityUpdateRequest.Delete(item.toItem<Entity>(), dateLastChanged.toDateTimeTz())
            }
            else -> {
                throw IllegalArgumentException("EntityUpdateRequestSerializable toEntityUpdateRequest with type $type")
            }
        }
    }
}

fun EntityUpdateRequest.toSerializable(): EntityUpdateRequestSerializable {
    return when (this) {
        is EntityUpdateRequest.Update -> {
            val data = this.data.stringify()
            EntityUpdateRequestSerializable(
                type = 0,
                item = this.data.toItem().toSerializable(),
                data = data,
                dateLastChanged = this.dateLastChanged.toSerializable()
            )
        }
        is EntityUpdateRequest.Delete -> {
            EntityUpdateRequestSerializable(
                type = 1,
                item = this.item.toSerializable(),
                dateLastChanged = this.dateLastChanged.toSerializable()
            )
        }
    }
}

val EntityUpdateRequest.intValue: Int
    get() = this::class.intValue

val <T : EntityUpdateRequest> KClass<T>.intValue: Int
    get() = when (this) {
        EntityUpdateRequest.Update::class -> 0
        EntityUpdateRequest.Delete::class -> 1
        else -> throw IllegalArgumentException()
    }
