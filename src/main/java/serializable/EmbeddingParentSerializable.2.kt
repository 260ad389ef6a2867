package serializable

import entity.support.embedding.EmbeddingParent
import kotlin.reflect.KClass

val EmbeddingParent.intValue: Int
    get() = this::class.intValue

/**
 * Codes are stored in EmbeddingParentSerializable.type, so renumbering one changes how existing
 * serialized parents decode. Unlisted classes throw.
 */
val <T : EmbeddingParent> KClass<T>.intValue: Int
    get() = when (this) {
        EmbeddingParent.Home::class -> 0
        EmbeddingParent.Drawer::class -> 1
        EmbeddingParent.Entity::class -> 2
        else -> throw IllegalArgumentException()
    }

fun EmbeddingParent.toSerializable(): EmbeddingParentSerializable {
    // Only Entity also stores its entity; Home and Drawer are identified by type alone.
    return when(this) {
        is EmbeddingParent.Home -> EmbeddingParentSerializable(type = EmbeddingParent.Home::class.intValue)
        is EmbeddingParent.Drawer -> EmbeddingParentSerializable(type = EmbeddingParent.Drawer::class.intValue)
        is EmbeddingParent.Entity -> EmbeddingParentSerializable(
                type = EmbeddingParent.Entity::class.intValue,
                entity = entity.toSerializable()
        )
    }
}
