/*
 * Builds SimpleEntitySnapshot values from a UIItem, an entity or an EntityOrNotFound; a bare
 * entity is first turned into a UIItem, and both not-found variants give null instead of a
 * snapshot.
 */
@file:JvmName("SimpleEntitySnapshotKt")

package entity.support.snapshot

import entity.Entity
import entity.HasSwatch
import entity.HasTitle
import entity.support.UIItem
import entity.support.toUIItem
import presentation.communication.renderData.getSubTypeInt
import ui.EntityOrNotFound

fun <T: Entity> UIItem.Valid<T>.toSnapshotValid(): SimpleEntitySnapshot<T> = SimpleEntitySnapshot(item, title, swatch, subTypeInt)

fun <T: Entity> UIItem<T>.toSnapshot(): SimpleEntitySnapshot<T>? = when(this) {
    is UIItem.NotFound -> null
    is UIItem.Valid -> toSnapshotValid()
}

fun <T: Entity> T.toSnapshot(): SimpleEntitySnapshot<T> = toUIItem().toSnapshotValid()


fun <T: Entity> EntityOrNotFound<T>.toSnapshotOrNull(): SimpleEntitySnapshot<T>? {
    return when(this) {
        is EntityOrNotFound.NotFound -> null
        is EntityOrNotFound.Valid -> {
            val entity = entity
            // An entity without HasTitle gets an empty title, and one without HasSwatch gets a
            // null swatch, so any entity type still yields a snapshot.
            SimpleEntitySnapshot<T>(item, (entity as? HasTitle)?.title ?: "", (entity as? HasSwatch)?.swatch, entity.getSubTypeInt())
        }
    }
}
