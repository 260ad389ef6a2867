/*
 * Sealed base for events of the edit-scheduled-date-item screen.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import org.welvitra.diary.core.component.architecture.Event

sealed class EditScheduledDateItemEvent: Event()
