/*
 * Sealed setup for editing a calendar session: either an existing scheduled item, found by its
 * identifier, or a new item made quickly, duplicated, built from a base, or placed under a parent
 * objective.
 */
package presentation.screen.editScheduledDateItem

import entity.Objective
import entity.support.Item
import entity.support.ScheduledDateItemIdentifier
import org.welvitra.diary.core.data.NewItemInfo

sealed class EditCalendarSessionConfigs {
 data class Existing(val identifier: ScheduledDateItemIdentifier): EditCalendarSessionConfigs()

 /**
  * Each subclass overrides newItemInfo in its own data-class constructor, so equals, copy and
  * toString include it.
  */
 sealed class New(open val newItemInfo: NewItemInfo): EditCalendarSessionConfigs() {
  data class Quick(override val newItemInfo: NewItemInfo): New(newItemInfo)
  data class Duplicate(val from: ScheduledDateItemIdentifier, override val newItemInfo: NewItemInfo): New(newItemInfo)
  data class WithBase(val base: ScheduledDateItemIdentifier.Base, override val newItemInfo: NewItemInfo): New(newItemInfo)
  data class ForParent(val parent: Item<Objective>, override val newItemInfo: NewItemInfo): New(newItemInfo)
 }
}
