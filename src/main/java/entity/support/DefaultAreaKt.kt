/*
 * Gives each built-in area a title from the injected strings and a fixed color. It also turns an
 * area into an unselected suggestion item. The reverse lookup matches by title alone.
 */
package entity.support

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.repository.IdGenerator

val DefaultArea.title: String
    get() = when (this) {
        DefaultArea.WORK -> DI.strings.default_category_work
        DefaultArea.HEALTH -> DI.strings.default_category_health
        DefaultArea.FINANCE -> DI.strings.default_category_finance
        DefaultArea.FAMILY -> DI.strings.default_category_family
        DefaultArea.RELATIONSHIPS -> DI.strings.default_category_relationships
        DefaultArea.PERSONAL -> DI.strings.default_category_personal
        DefaultArea.HOME -> DI.strings.default_category_home
    }

val DefaultArea.color: Color
    get() = when (this) {
        DefaultArea.WORK -> Color.blue
        DefaultArea.HEALTH -> Color.mediumSeaGreen
        DefaultArea.FINANCE -> Color.green
        DefaultArea.FAMILY -> Color.lightPink
        DefaultArea.RELATIONSHIPS -> Color.coral
        DefaultArea.PERSONAL -> Color.purple
        DefaultArea.HOME -> Color.gold
    }

/**
 * Each call draws a new id and starts with no linked areas, so two suggestions made from one area
 * are distinct items.
 */
fun DefaultArea.createSuggestionItem(): SuggestionItem {
    return SuggestionItem(
        id = IdGenerator.newId(),
        title = title,
        selected = false,
        areaIds = emptyList(),
        color = color
    )
}


/**
 * Returns null when no area's current title equals the item's title exactly. If two areas ever
 * shared a title, the first in declaration order would win.
 */
val SuggestionItem.asDefaultArea: DefaultArea?
    get() = DefaultArea.entries.find {
        it.title == title
    }
