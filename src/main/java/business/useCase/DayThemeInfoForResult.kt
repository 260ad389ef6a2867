package business.useCase

import entity.DayThemeInfo
import operation.UpdateDatabaseResult

/**
 * Ignores the database result and yields the entity that was written.
 */
class DayThemeInfoForResult(val entity: DayThemeInfo) : (UpdateDatabaseResult) -> DayThemeInfo {
    override fun invoke(p1: UpdateDatabaseResult): DayThemeInfo {
        return entity
    }

}
