/*
 * Builds display wrappers for item references and entities, and reads the title and swatch from
 * either a wrapper or its render-data form. toUI resolves a reference through the repositories and
 * falls back to NotFound when the lookup gives null. toUIItem builds a Valid wrapper directly from
 * an entity already in hand. The list helpers then pick objectives or a habit id out of resolved
 * wrappers.
 */
package entity.support

import entity.DayThemeInfo
import entity.Entity
import entity.HasSwatch
import entity.HasTitle
import entity.Objective
import entity.toItem
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.ObjectiveModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import presentation.communication.renderData.RDSwatch
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.getSubTypeInt
import presentation.communication.renderData.toRD

val UIItem<*>.id: String get() = item.id

val RDUIItem.titleOrNotFound: String
    get() {
        return when (this) {
            is RDUIItem.Valid -> {
                title
            }
            is RDUIItem.NotFound -> {
                "Not found"
            }
        }
    }

val RDUIItem.swatchOrNull: RDSwatch?
    get() = when (this) {
        is RDUIItem.Valid -> swatch
        is RDUIItem.NotFound -> null
    }

/**
 * This goes through the render-data form, so a NotFound item yields the text "Not found".
 */
val UIItem<*>.titleOrNotFound: String get() = toRD().titleOrNotFound
val UIItem<*>.swatchOrNull: Swatch? get() = when (val uiItem = this) {
    is UIItem.Valid -> uiItem.swatch
    is UIItem.NotFound -> null
}


suspend fun <T: Entity> Item<T>.getEntity(repositories: Repositories): T? {
    return repositories.getItem(this)
}

suspend fun <T: Entity> Item<T>.toUI(repositories: Repositories): UIItem<T> {
    return toValidUIItem(repositories) ?: UIItem.NotFound(this)
}

suspend fun <T: Entity> Item<T>.toValidUIItem(repositories: Repositories): UIItem.Valid<T>? {
    val entity = repositories.getItem(this) ?: return null
    // Entities without a title get "No title". Emoji is set only for day themes, and swatch only
    // for entities that carry one.
    return UIItem.Valid(
            item = this,
            title = (entity as? HasTitle)?.title ?: "No title",
            emoji = if (entity is DayThemeInfo) entity.emoji else null,
            swatch = if (entity is HasSwatch) entity.swatch else null,
            subTypeInt = entity.getSubTypeInt()
    )
}

fun <T: Entity> T.toUIItem(): UIItem.Valid<T> {
    return UIItem.Valid(
            item = this.toItem(),
            title = (this as? HasTitle)?.title ?: "No title",
            emoji = if (this is DayThemeInfo) emoji else null,
            swatch = if (this is HasSwatch) swatch else null,
            subTypeInt = this.getSubTypeInt()
    )
}


@Suppress("UNCHECKED_CAST")
fun List<UIItem.Valid<*>>.getObjectives(): List<UIItem.Valid<Objective>> {
    // The cast is unchecked at runtime. It relies on the filter keeping only items whose model is
    // an ObjectiveModel.
    return this.filter { it.item.model is ObjectiveModel } as List<UIItem.Valid<Objective>>
}

fun List<UIItem.Valid<*>>.owningHabitIdOrNull(): String? {
    // Returns the id of the first habit in the list, or null when the list has no habit or is
    // empty.
    return firstOrNull { it.item.model is HabitModel }?.item?.id
}

fun <T: Entity> List<UIItem<T>>.asItems(): List<Item<T>> {
    return map { it.item }
}
