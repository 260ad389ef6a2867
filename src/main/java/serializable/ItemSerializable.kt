/*
 * Holds an item's model and id in a JSON-serializable form, converting to and from an Item and a
 * JSON string through the shared JSON component.
 */
package serializable

import entity.Entity
import entity.support.Item

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class ItemSerializable(val model: EntityModelSerializable, val id: String) {
    fun stringify(): String = JSON.stringify(ItemSerializable.serializer(), this)
    /**
     * T is picked by the caller; nothing here checks the rebuilt model against it.
     */
    fun <T : Entity> toItem(): Item<T> = Item(model.toEntityModel(), id)

    companion object {
        fun parse(jsonString: String): ItemSerializable = parse(serializer(), jsonString)
    }
}
