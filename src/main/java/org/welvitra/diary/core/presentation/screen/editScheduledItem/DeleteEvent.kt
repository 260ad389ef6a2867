/*
 * A serializable singleton event that asks the edit screen to deactivate its scheduled item.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : EditScheduledItemEvent()
