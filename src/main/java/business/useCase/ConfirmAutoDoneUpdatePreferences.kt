package business.useCase

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable

import entity.ScheduledDateItem
import entity.support.aiding.AidingInfo

import operation.aiding.UpdateCrossDevicePreferences

internal class ConfirmAutoDoneUpdatePreferences(private val existing: AidingInfo.Preferences,
                                                private val ok: ScheduledDateItemUseCase.ConfirmAutoDoneOk
) : (List<ScheduledDateItem>) -> Completable {
    override fun invoke(remainingItems: List<ScheduledDateItem>): Completable {
        // autoDoneSessionsToReview is replaced with the remaining item ids rather than merged into the old
        // list. All other preferences are copied from existing, and an empty list clears it.
        val preferences = existing.copy(
                autoDoneSessionsToReview = remainingItems.map { it.id }
        )
        return completableFromCoroutine { UpdateCrossDevicePreferences(
                preferences,
                ok.repositories
        ).run() }
    }

}
