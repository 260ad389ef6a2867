package serializable

import entity.support.embedding.EmbeddingParent
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * entity is only read when type equals the Entity code. Home and Drawer ignore it.
 */
@Serializable
data class EmbeddingParentSerializable(
        val type: Int,
        val entity: ItemSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toEmbeddingParent(): EmbeddingParent {
        // A type matching none of the three codes throws IllegalArgumentException.
        return when (type) {
            getIntValue(EmbeddingParent.Home::class) -> {
                EmbeddingParent.Home
            }
            getIntValue(EmbeddingParent.Drawer::class) -> {
                EmbeddingParent.Drawer
            }
            getIntValue(EmbeddingParent.Entity::class) -> {
                // The Entity type requires entity to be present. A null entity throws
                // NullPointerException here.
                EmbeddingParent.Entity(entity!!.toItem())
            }
            else -> throw IllegalArgumentException("EmbeddingParentSerializable toEmbeddingParent with type $type")
        }
    }
}
