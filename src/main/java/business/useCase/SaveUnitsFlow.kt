/*
 * Adds new units to the single aiding record of the given type, with new entries placed ahead of
 * existing ones. It then saves the record through the repositories and announces a change to the
 * "units" item on the EventBus.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.AidingFactory

import entity.support.toItem
import entity.support.aiding.AidingInfo

import operation.aiding.GetSingleAidingOfType

import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.save

internal suspend fun saveUnitsFlow(units: AidingUseCase.SaveUnits): UseCaseResult {
    val aiding = GetSingleAidingOfType(2, units.repositories).run()
    // The shouldEncrypt flag goes to updateInfo along with the transform, and the merged list
    // replaces the old units through copy.
    val updated = AidingFactory.updateInfo(aiding, units.repositories.shouldEncrypt) { info: AidingInfo.Units ->
        // New units come first; only the first unit with a given id is kept
        info.copy((units.newUnits + info.units).distinctBy { it.id })
    }
    units.repositories.save(updated)
    EventBus.notifyItemChanged("units".toItem(AidingModel))
    return AidingUseCase.SaveUnits.Success
}
