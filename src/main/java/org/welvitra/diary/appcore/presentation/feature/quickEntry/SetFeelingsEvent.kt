/*
 * Quick-entry event carrying a list of feelings as its payload.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.entity.feel.Feel

data class SetFeelingsEvent(val feelings: List<Feel>): QuickEntryEvent()
