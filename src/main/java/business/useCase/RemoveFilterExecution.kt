/*
 * Fetches one aiding record and rewrites its note-filter info through AidingFactory.updateInfo. It
 * then saves the result and notifies the event bus that AidingModel data changed before returning
 * Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.AidingFactory
import entity.support.aiding.AidingInfo
import operation.aiding.GetSingleAidingOfType
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus

// Drops every stored note filter equal to this use case's filter.
internal suspend fun AidingUseCase.RemoveFilter.executeBody(): UseCaseResult {
	val aiding = GetSingleAidingOfType(0, repositories).run()
	repositories.aidings.save(AidingFactory.updateInfo(aiding, repositories.shouldEncrypt) { noteFilters: AidingInfo.NoteFilters ->
		noteFilters.copy(filters = noteFilters.filters.filter { it.filter != this@executeBody.filter })
	})
	EventBus.notifyDatabaseChanged(AidingModel)
	return AidingUseCase.RemoveFilter.Success
}
