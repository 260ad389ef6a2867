/*
 * Stores a sticker source as an integer type code plus an optional id, and turns it back into a
 * source. Tenor uses code 0 and keeps its id, while Custom uses code 1 with no id. Decoding
 * matches codes through the KClass table, but encoding writes the numbers directly.
 */
package serializable

import entity.support.StickerSource
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class StickerSourceSerializable(
        val type: Int,
        val id: String? = null
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * A code outside the table, for example 2, reaches the else branch and throws
     * IllegalArgumentException.
     */
    fun toStickerSource(): StickerSource {
        return when (type) {
            // A Tenor code stored without an id throws NullPointerException here.
            StickerSource.Tenor::class.getIntValue() -> StickerSource.Tenor(id!!)
            StickerSource.Custom::class.getIntValue() -> StickerSource.Custom
            else -> throw IllegalArgumentException("StickerSourceSerializable toStickerSource with type $type")
        }
    }
}

fun StickerSource.getIntValue(): Int = this::class.getIntValue()

/**
 * Any class other than these two throws IllegalArgumentException.
 */
fun <T: StickerSource> KClass<T>.getIntValue(): Int = when (this) {
    StickerSource.Tenor::class -> 0
    StickerSource.Custom::class -> 1
    else -> throw IllegalArgumentException()
}

fun StickerSource.toSerializable(): StickerSourceSerializable = when (this) {
    is StickerSource.Tenor -> StickerSourceSerializable(0, id)
    is StickerSource.Custom -> StickerSourceSerializable(1)
}
