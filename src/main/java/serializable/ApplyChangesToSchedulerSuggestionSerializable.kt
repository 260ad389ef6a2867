/*
 * Carries a scheduler string plus serializable scheduled-item info, and rebuilds an
 * ApplyChangesToSchedulerSuggestion by converting the nested info back.
 */
package serializable

import entity.support.dateScheduler.ApplyChangesToSchedulerSuggestion
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ApplyChangesToSchedulerSuggestionSerializable(
        val scheduler: String,
        val suggestInfo: ScheduledItemInfoSerializable
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * The scheduler string passes through unchanged; only suggestInfo needs converting.
     */
    fun toApplyChangesToSchedulerSuggestion() = ApplyChangesToSchedulerSuggestion(scheduler, suggestInfo.toScheduledItemInfo())
}
