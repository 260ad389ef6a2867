/*
 * Fetches one aiding record and rewrites its note-filter info through AidingFactory.updateInfo. It
 * then saves the record and announces an AidingModel change before returning Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.AidingFactory
import entity.support.aiding.AidingInfo
import entity.support.aiding.EntityFilter
import operation.aiding.GetSingleAidingOfType
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus

// Replaces the stored note filters with one filter per given organizer item.
internal suspend fun AidingUseCase.SaveFilters.executeBody(): UseCaseResult {
	val aiding = GetSingleAidingOfType(0, repositories).run()
	// Old filters are discarded, not merged, so an empty input list clears all note filters.
	repositories.aidings.save(AidingFactory.updateInfo(aiding, repositories.shouldEncrypt) { noteFilters: AidingInfo.NoteFilters -> noteFilters.copy(filters = filters.map { filter -> EntityFilter(filter) }) })
	// Runs only after save returns, so a failed save sends no change notice.
	EventBus.notifyDatabaseChanged(AidingModel)
	return AidingUseCase.SaveFilters.Success
}
