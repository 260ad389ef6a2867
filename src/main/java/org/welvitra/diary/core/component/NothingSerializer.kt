/*
 * Serializer for Kotlin's Nothing type, which has no values. Decoding always throws
 * UnsupportedOperationException. Encoding writes a JSON null through the JsonElement serializer.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@ExperimentalSerializationApi
object NothingSerializer : KSerializer<Nothing> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NothingSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Nothing {
        // No Nothing value can be produced, so every decode attempt fails here.
        throw UnsupportedOperationException()
    }

    override fun serialize(encoder: Encoder, value: Nothing) {
        // This body can only be reached through unchecked casts, since no Nothing value exists.
        // JsonElement.serializer works only with a Json encoder, so other formats fail here.
        encoder.encodeSerializableValue(JsonElement.serializer(), JsonNull)
    }

}
