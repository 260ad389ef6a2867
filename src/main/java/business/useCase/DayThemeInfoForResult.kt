/*
 * Discards an update result and returns the day theme info entity this was built with.
 */
package business.useCase

import entity.DayThemeInfo
import operation.UpdateEntityResult

class DayThemeInfoForResult(val entity: DayThemeInfo) : (UpdateEntityResult) -> DayThemeInfo {
    override fun invoke(p1: UpdateEntityResult): DayThemeInfo {
        return entity
    }

}
