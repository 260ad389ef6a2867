/*
 * Builds and reads EntityOrNotFound values: a repository lookup turns an Item into Valid or
 * NotFound, and the helpers expose the entity, id, title and swatch, giving null or a not-found
 * title when the entity is missing.
 */
package ui

import entity.Entity
import entity.support.Item
import entity.support.UIItem
import entity.support.titleOrNotFound
import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.getSwatchOrNull

fun <T: Entity> EntityOrNotFound<T>.toUIItem(): UIItem<T> {
    return when (this) {
        is EntityOrNotFound.Valid -> entity.toUIItem()
        is EntityOrNotFound.NotFound -> UIItem.NotFound(item)
    }
}

suspend fun <T: Entity> Item<T>.toEntityOrNotFound(repositories: Repositories): EntityOrNotFound<T> {
    // A null result from the repository is the only path to NotFound, which keeps the original
    // item so its id survives.
    val entity = repositories.getItem(this)
    return if (entity != null) {
        EntityOrNotFound.Valid(entity)
    }else {
        EntityOrNotFound.NotFound(this)
    }
}

fun <T: Entity> T.toEntityOrNotFound(): EntityOrNotFound<T> {
    return EntityOrNotFound.Valid(this)
}

fun <T: Entity> EntityOrNotFound<T>.getEntityOrNull(): T? {
    return if (this is EntityOrNotFound.Valid) {
        this.entity
    }else null
}

/**
 * The renamed JVM getter keeps it from clashing with the getEntityOrNull function's signature.
 */
@get:JvmName("entityOrNullProperty")
val <T: Entity> EntityOrNotFound<T>.entityOrNull: T? get() = getEntityOrNull()

fun <T: Entity> EntityOrNotFound<T>.getId() = item.id

fun <T: Entity> EntityOrNotFound<T>.isNotFound() = this is EntityOrNotFound.NotFound<*>

fun <T: Entity> EntityOrNotFound<T>.getTitleOrNotFound(): String = toUIItem().titleOrNotFound

fun <T: Entity> EntityOrNotFound<T>.getSwatchOrNull(): Swatch? = getEntityOrNull()?.getSwatchOrNull()
