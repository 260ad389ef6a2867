/*
 * Fetches the aiding record stored under type code 7 and returns its info as InAppGuide.
 */
package operation.aiding

import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetInAppGuideCompletedSteps(val repositories: Repositories): Operation {

    suspend fun run(): AidingInfo.InAppGuide {
        val aiding = GetSingleAidingOfType(7, repositories).run()
        // Info of any other kind makes this cast throw ClassCastException.
        return aiding.info as AidingInfo.InAppGuide
    }
}
