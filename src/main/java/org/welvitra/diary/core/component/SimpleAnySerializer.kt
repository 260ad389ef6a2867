/*
 * Nullable counterpart of SimpleAnyNotNullSerializer: values pass through a JsonElement both ways,
 * and deserialize returns whatever asSimpleSerializableObject yields, null included.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

@ExperimentalSerializationApi
object SimpleAnySerializer: KSerializer<Any?> {

    /**
     * The descriptor declares a STRING primitive, while the actual payload can be any JsonElement.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SimpleAnySerializer",
            PrimitiveKind.STRING
        )

    override fun serialize(encoder: Encoder, value: Any?) {
        encoder.encodeSerializableValue(JsonElement.serializer(), toJsonElement(value))
    }

    override fun deserialize(decoder: Decoder): Any? {
        // Decoding the whole element first needs a Json decoder, so other formats fail at this
        // step.
        val json = decoder.decodeSerializableValue(JsonElement.serializer())

        return asSimpleSerializableObject(json)
    }
}
