package serializable

import entity.support.StickerSource
import kotlin.reflect.KClass

/**
 * Only the exact Tenor and Custom classes map; any other class throws IllegalArgumentException.
 */
fun StickerSource.getIntValue(): Int = this::class.getIntValue()
fun <T: StickerSource> KClass<T>.getIntValue(): Int = when (this) {
    StickerSource.Tenor::class -> 0
    StickerSource.Custom::class -> 1
    else -> throw IllegalArgumentException()
}

fun StickerSource.toSerializable(): StickerSourceSerializable = when (this) {
    is StickerSource.Tenor -> StickerSourceSerializable(0, id)
    is StickerSource.Custom -> StickerSourceSerializable(1)
}
