/*
 * Event replacing the quick-entry feelings; data class, so events with equal lists compare equal.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.entity.feel.Feel

data class SetFeelingsEvent(val feelings: List<Feel>): QuickEntryEvent()
