/*
 * Identifies an entity by its model type string and id, with a "modelType/id" text form that parse
 * reads back.
 */
package entity.support

import entity.Entity
import entity.HasId
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.modelType

data class Item<out T: Entity>(val modelType: String, override val id: String): HasId {
    constructor(model: EntityModel<T>, id: String) : this(model.modelType, id)

    /**
     * Resolved from the string on every access, not cached.
     */
    val model: EntityModel<T> get() = EntityModel.fromModelType(modelType)

    override fun toString(): String {
        return "$modelType/$id"
    }

    fun asString() = toString()

    /**
     * Only the id is checked, so an empty item of any model type counts as empty.
     */
    fun isEmpty(): Boolean {
        return id == "empty"
    }

    companion object {
        fun parse(itemChars: String): Item<Entity> {
            // Needs at least one slash: "a" makes list[1] throw, and "a/b/c" keeps "b" as the id
            // and drops "c".
            val list = itemChars.split("/")
            return Item(EntityModel.fromModelType(list[0]), list[1])
        }

        fun <T : Entity> empty(model: EntityModel<T>): Item<T> {
            return Item(model, "empty")
        }

    }
}
