@file:JvmName("EntityArgumentKt")

package operation

import entity.Entity
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

fun <T: Entity> Item<T>.toEntityArgument(): EntityArgument.Item<T> {
    return EntityArgument.Item(this)
}

fun <T: Entity> T.toEntityArgument(): EntityArgument.Data<T> {
    return EntityArgument.Data(this)
}

/**
 * Data is returned as given without touching repositories; only Item is resolved through getItem
 * (null when no entity has that item).
 */
suspend fun <T: Entity> Repositories.getEntity(argument: EntityArgument<T>): T?{
    return when(argument) {
        is EntityArgument.Data -> argument.entity
        is EntityArgument.Item -> getItem(argument.item)
    }
}
