/*
 * Sealed root of every event the scheduled-item edit screen can fire.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import org.welvitra.diary.core.component.architecture.Event

sealed class EditScheduledItemEvent : Event()
