/*
 * Looks up the single aiding record for a given integer type through GetSingleAidingOfType and
 * returns only its info payload.
 */
package operation.aiding

import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetAidingInfoOfType(val type: Int,
                          val repositories: Repositories): Operation {

    suspend fun run(): AidingInfo {
        val aiding = GetSingleAidingOfType(type, repositories).run()
        return aiding.info
    }
}
