/*
 * Encodes each SubtaskDisplayMode as an integer code for JSON, Bullet as 0 and Checkbox as 1. Both
 * decoding and encoding read these codes from the KClass extension getIntValue, so a change there
 * affects both directions.
 */
package serializable

import entity.support.habit.SubtaskDisplayMode
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class SubtaskDisplayModeSerializable(
        val type: Int
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * An unknown code, for example type 2 in stored JSON, matches no branch and throws
     * IllegalArgumentException.
     */
    fun toSubtaskDisplayMode(): SubtaskDisplayMode = when (type) {
        SubtaskDisplayMode.Bullet::class.getIntValue() -> SubtaskDisplayMode.Bullet
        SubtaskDisplayMode.Checkbox::class.getIntValue() -> SubtaskDisplayMode.Checkbox
        else -> throw IllegalArgumentException("SubtaskDisplayModeSerializable toSubtaskDisplayMode with type $type")
    }
}

fun SubtaskDisplayMode.getIntValue(): Int = this::class.getIntValue()
/**
 * Compares the class object itself, so only the exact Bullet or Checkbox class matches, and any
 * other class throws.
 */
fun <T: SubtaskDisplayMode> KClass<T>.getIntValue(): Int = when (this) {
    SubtaskDisplayMode.Bullet::class -> 0
    SubtaskDisplayMode.Checkbox::class -> 1
    else -> throw IllegalArgumentException()
}

fun SubtaskDisplayMode.toSerializable(): SubtaskDisplayModeSerializable = when (this) {
    is SubtaskDisplayMode.Bullet -> SubtaskDisplayModeSerializable(SubtaskDisplayMode.Bullet::class.getIntValue())
    is SubtaskDisplayMode.Checkbox -> SubtaskDisplayModeSerializable(SubtaskDisplayMode.Checkbox::class.getIntValue())
}
