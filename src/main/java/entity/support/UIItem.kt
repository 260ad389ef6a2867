/*
 * Wraps an item reference for display: Valid carries the resolved title, emoji, swatch and subtype
 * code, while NotFound keeps only the reference.
 */
package entity.support

import entity.Entity
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class UIItem<out T: Entity>(open val item: Item<T>) {
    data class NotFound<out T: Entity>(override val item: Item<T>): UIItem<T>(item)
    data class Valid<out T: Entity>(override val item: Item<T>, val title: String, val emoji: String?, val swatch: Swatch?, val subTypeInt: Int?): UIItem<T>(item)
}
