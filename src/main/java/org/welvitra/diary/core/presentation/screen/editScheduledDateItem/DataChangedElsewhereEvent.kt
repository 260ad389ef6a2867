/*
 * Fired by the coordinator when the stored item was updated elsewhere.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

data class DataChangedElsewhereEvent(val id: String) : EditScheduledDateItemEvent()
