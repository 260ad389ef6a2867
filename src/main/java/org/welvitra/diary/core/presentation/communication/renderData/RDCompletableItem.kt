/*
 * Holds a completable item's id, title, render state and optional reminder for display.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDCompletableItem(val id: String, val title: String, val state: RDCompletableItemState, val reminder: RDTaskReminder?)
