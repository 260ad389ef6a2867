/*
 * Removes the requested units from the single aiding of type 2, which holds Units info. It saves
 * the rebuilt record with the repositories' encryption setting and emits a change event for the
 * "units" item before returning Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.AidingFactory
import entity.support.aiding.AidingInfo
import entity.support.toItem
import operation.aiding.GetSingleAidingOfType
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.save
import value.MeasureUnit

internal suspend fun AidingUseCase.DeleteUnits.execution(): UseCaseResult {
    val unitsAiding = GetSingleAidingOfType(2, repositories).run()
    val updated = AidingFactory.updateInfo<AidingInfo.Units>(unitsAiding, encryption = repositories.shouldEncrypt) {
        // A unit is dropped only when its id is in unitIds and it is not MeasureUnit.Base, so base
        // units survive and unknown ids are ignored.
        it.copy(units = it.units.filterNot { unitIds.contains(it.id) && it !is MeasureUnit.Base })
    }
    repositories.save(updated)
    EventBus.notifyItemChanged("units".toItem(AidingModel))
    return AidingUseCase.DeleteUnits.Success
}
