/*
 * Serializes a String as a primitive string, handing it straight to the encoder and reading it
 * back from the decoder unchanged.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MyStringSerializer : KSerializer<String> {
    /**
     * Formats rely on the serial name to tell descriptors apart, and kind STRING makes them treat
     * the value as a primitive.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyStringSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }
}
