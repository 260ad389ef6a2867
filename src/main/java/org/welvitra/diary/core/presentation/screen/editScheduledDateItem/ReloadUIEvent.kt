/*
 * Edit-screen event that holds only a string id and has no serialization annotation.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

data class ReloadUIEvent(val id: String): EditScheduledDateItemEvent()
