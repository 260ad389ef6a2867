package operation.externalCalendar

import entity.KeyPlannerItem
import entity.asPlannerItem
import entity.withNeedUpdateToExternalCalendarFlag
import org.welvitra.diary.core.data.Repositories

internal suspend fun KeyPlannerItem.clearNeedUpdateGoogleCalendarFlagAndSave(repositories: Repositories) {
    // Clearing the flag keeps the item out of later needs-update queries.
    val updated = withNeedUpdateToExternalCalendarFlag(false, repositories.shouldEncrypt)

    repositories.scheduledItems.save(updated.asPlannerItem)
}
