package org.welvitra.diary.core.component

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializer

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Entity

/**
 * Stores an Item as a JSON object string holding only "modelType" and "id", for example
 * {"modelType":"x","id":"1"}, wrapped in one string primitive. Deserialize must read those same
 * two keys.
 */
@Serializer(forClass = Item::class)
actual object ItemSerializer : KSerializer<Item<out Entity>> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("ItemSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Item<Entity> {
        val json = decoder.decodeString()
        // A missing or non-string "modelType" or "id" makes the casts below throw rather than
        // return an Item.
        val dict = JSON.parseJson(json).asSimpleSerializableObject() as Map<String, Any?>
        val modelType = dict["modelType"] as String
        val id = dict["id"] as String
        return Item(modelType, id)
    }

    override fun serialize(encoder: Encoder, value: Item<out Entity>) {
        val mappedValue = mapOf(
            "modelType" to value.modelType,
            "id" to value.id
        )
        val string = mappedValue.toJson()
        encoder.encodeString(string)
    }

}
