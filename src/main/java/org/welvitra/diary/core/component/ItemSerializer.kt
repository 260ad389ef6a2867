/*
 * Serializes an Item as a single string that holds a JSON object with its modelType and id.
 * Decoding parses that inner text back into the same two fields.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Entity

object ItemSerializer : KSerializer<Item<out Entity>> {
    /**
     * Declared as a primitive string, so the outer format sees only a string and the object
     * structure lives inside it.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ItemSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Item<Entity> {
        val json = decoder.decodeString()
        // Every value must be a JSON primitive, or jsonPrimitive throws. Non-string primitives
        // such as numbers map to null.
        val dict: Map<String, Any?> = JSON.parseToJsonElement(json).jsonObject.mapValues { it.value.jsonPrimitive.takeIf { value -> value.isString }?.content }
        // A missing key or a non-string value gives null here, and the cast to String then throws,
        // so decoding fails.
        val modelType = dict["modelType"] as String
        val id = dict["id"] as String
        return Item(modelType, id)
    }

    override fun serialize(encoder: Encoder, value: Item<out Entity>) {
        val mappedValue = mapOf(
            "modelType" to value.modelType,
            "id" to value.id
        )
        // For example, modelType "Note" and id "42" encode as the text
        // {"modelType":"Note","id":"42"} inside the string.
        val string = JSON.stringify(MapSerializer(String.serializer(), String.serializer()), mappedValue)
        encoder.encodeString(string)
    }

}
