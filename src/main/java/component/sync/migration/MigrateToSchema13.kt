package component.sync.migration

import entity.Aiding
import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MigrateToSchema13(val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        if (fromSchema >= 13) return
        val aiding = repositories.aidings.getItem("preferences") ?: return
        // Without a stored preferences item there is nothing to reset.
        aiding.apply {
            // Throws if this item's info is not Preferences.
            val info = info as AidingInfo.Preferences
            // The preferences no longer hold the personal terms flag that this step reset.
            repositories.aidings.save(copy(info = info))
        }
    }
}
