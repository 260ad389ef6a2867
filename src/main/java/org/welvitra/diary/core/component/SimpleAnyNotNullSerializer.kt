/*
 * Round-trips any non-null value through a JsonElement; JsonElement.serializer() needs a Json
 * encoder or decoder, so this serializer works only under the Json format.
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
object SimpleAnyNotNullSerializer: KSerializer<Any> {

    /**
     * The descriptor declares a STRING primitive, but the payload actually written is whatever
     * JsonElement toJsonElement produces.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SimpleAnyNotNullSerializer",
            PrimitiveKind.STRING
        )

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeSerializableValue(JsonElement.serializer(), toJsonElement(value))
    }

    override fun deserialize(decoder: Decoder): Any {
        // The !! throws NullPointerException whenever asSimpleSerializableObject returns null for
        // the decoded element.
        return asSimpleSerializableObject(decoder.decodeSerializableValue(JsonElement.serializer()))!!
    }
}
