/*
 * Carries a completable item's id, title and optional reminder, with no state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDCompletableItemInfo(val id: String, val title: String, val reminder: RDTaskReminder?)
