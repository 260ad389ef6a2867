/*
 * Wraps a trash item for display, titled by its display title; toUITrashItem ignores both of its
 * arguments.
 */
package entity.support.ui

import entity.TrashItem
import org.welvitra.diary.core.data.Repositories

data class UITrashItem(override val entity: TrashItem) : UIEntity<TrashItem>(entity, entity.displayTitle)

suspend fun TrashItem.toUITrashItem(repositories: Repositories, detailed: Boolean = false) = UITrashItem(this)
