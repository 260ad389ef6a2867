/*
 * Refreshes the local day theme, day block and day item databases once for installs coming from
 * schema 16 or lower, with a boolean preference recording completion so later runs skip the work.
 */
package component.sync.migration

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class MigrateToSchema16(val fromSchema: Int, val repositories: Repositories): Operation {

    suspend fun run() {
        // The check uses > rather than >=, so fromSchema 16 still runs the refresh.
        if (fromSchema > 16) return
        if (repositories.preferences.getBoolean(KEY, false)) return
        loge { "MigrateToSchema16 run: start refreshing local databases" }
        MigrationHelper.refreshLocalDatabaseForModel(model = DayThemeInfoModel, repository = repositories.dayThemeInfos)
        MigrationHelper.refreshLocalDatabaseForModel(model = DayBlockInfoModel, repository = repositories.dayBlockInfos)
        MigrationHelper.refreshLocalDatabaseForModel(model = DayItemModel, repository = repositories.dayItems)
        // The flag is set only after all three refreshes return, so if any of them throws, it
        // stays false and the next run repeats all three.
        repositories.preferences.setBoolean(KEY, true)
    }
    companion object {
        private const val KEY = "MigratedToSchema16_v2"
    }
}
