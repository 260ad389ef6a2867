/*
 * Pairs a scheduler name with the scheduled-item info suggested for it.
 */
package entity.support.dateScheduler

import value.ScheduledItemInfo

data class ApplyChangesToSchedulerSuggestion(
        val scheduler: String,
        val suggestInfo: ScheduledItemInfo
)
