/*
 * Maps EmbeddingParent variants to and from a serializable record keyed by an integer code: Home
 * is 0, Drawer is 1 and Entity is 2. Only Entity carries a serialized item, and both directions
 * take their codes from the KClass intValue lookup.
 */
package serializable

import entity.support.embedding.EmbeddingParent
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class EmbeddingParentSerializable(
        val type: Int,
        val entity: ItemSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toEmbeddingParent(): EmbeddingParent {
        // An unknown code throws IllegalArgumentException, and for code 2 a missing entity makes
        // the !! throw a NullPointerException.
        return when (type) {
            EmbeddingParent.Home::class.intValue -> {
                EmbeddingParent.Home
            }
            EmbeddingParent.Drawer::class.intValue -> {
                EmbeddingParent.Drawer
            }
            EmbeddingParent.Entity::class.intValue -> {
                EmbeddingParent.Entity(entity!!.toItem())
            }
            else -> throw IllegalArgumentException("EmbeddingParentSerializable toEmbeddingParent with type $type")
        }
    }
}

val EmbeddingParent.intValue: Int
    get() = this::class.intValue

/**
 * Matching is by exact class, so any class other than the three listed throws
 * IllegalArgumentException.
 */
val <T : EmbeddingParent> KClass<T>.intValue: Int
    get() = when (this) {
        EmbeddingParent.Home::class -> 0
        EmbeddingParent.Drawer::class -> 1
        EmbeddingParent.Entity::class -> 2
        else -> throw IllegalArgumentException()
    }

/**
 * The when has no else, so it compiles only while every subtype is covered. For example, Drawer
 * yields type 1, which toEmbeddingParent maps back to Drawer.
 */
fun EmbeddingParent.toSerializable(): EmbeddingParentSerializable {
    return when(this) {
        is EmbeddingParent.Home -> EmbeddingParentSerializable(type = EmbeddingParent.Home::class.intValue)
        is EmbeddingParent.Drawer -> EmbeddingParentSerializable(type = EmbeddingParent.Drawer::class.intValue)
        is EmbeddingParent.Entity -> EmbeddingParentSerializable(
                type = EmbeddingParent.Entity::class.intValue,
                entity = entity.toSerializable()
        )
    }
}
