/*
 * Fetches the aiding record stored under type code 1 and returns its info as Preferences.
 */
package operation.aiding

import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetCrossDevicesPreferences(val repositories: Repositories): Operation {

    suspend fun run(): AidingInfo.Preferences {
        val aiding = GetSingleAidingOfType(1, repositories).run()
        // Info of any other kind makes this cast throw ClassCastException.
        return aiding.info as AidingInfo.Preferences
    }
}
