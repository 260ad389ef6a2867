/*
 * Adds this use case's filter to the single aiding of type 0, which holds NoteFilters info. It
 * saves the rebuilt record with the repositories' encryption setting, then announces the change
 * before returning Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.AidingFactory
import entity.support.aiding.AidingInfo
import entity.support.aiding.EntityFilter
import operation.aiding.GetSingleAidingOfType
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus

internal suspend fun AidingUseCase.AddNoteFilter.execution(): UseCaseResult {
    val filter = GetSingleAidingOfType(0, repositories).run()

    repositories.aidings.save(AidingFactory.updateInfo<AidingInfo.NoteFilters>(filter, encryption = repositories.shouldEncrypt) {
        // The existing entries come first, so distinctBy keeps them, and re-adding a known filter
        // keeps its weight; a new filter starts at 0.0.
        it.copy(filters = (it.filters + EntityFilter(this.filter, 0.0)).distinctBy { it.filter })
    })

    EventBus.notifyDatabaseChanged(AidingModel)
    return AidingUseCase.AddNoteFilter.Success
}
