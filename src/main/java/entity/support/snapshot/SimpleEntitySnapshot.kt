/*
 * Holds an entity item with its display title, an optional swatch and an optional subtype number.
 */
package entity.support.snapshot

import entity.Entity
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

data class SimpleEntitySnapshot<T: Entity>(
    val item: Item<T>,
    val title: String,
    val swatch: Swatch?,
    val subTypeInt: Int?
)
