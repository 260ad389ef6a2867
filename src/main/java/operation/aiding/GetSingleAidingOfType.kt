/*
 * Returns the stored aiding that matches the given aiding info type, found with a query spec; if
 * none matches, builds one from new info of that type without saving it, so the caller still gets
 * an Aiding.
 */
package operation.aiding

import component.factory.AidingFactory

import entity.Aiding
import entity.entityData.AidingData
import entity.support.aiding.AidingInfo

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetSingleAidingOfType(val aidingInfoType: Int, val repositories: Repositories): Operation {
    suspend fun run(): Aiding {
        val aidings = repositories.aidings
        // The spec filters on the type id alone, and firstDeprecated takes the first match it
        // returns.
        val spec = QueryBuilder.aidingOfType(aidingInfoType)
        // Fall back to a fresh aiding of this type when none is stored yet
        return aidings.firstDeprecated(spec)?:AidingFactory.fromData(AidingData(info = AidingInfo.newOfType(aidingInfoType)), null, repositories.shouldEncrypt)
    }

}
