/*
 * Wraps the given cross-device preferences in aiding data, builds an aiding through the factory
 * and saves it in one step.
 */
package operation.aiding

import component.factory.AidingFactory

import entity.entityData.AidingData
import entity.support.aiding.AidingInfo

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class UpdateCrossDevicePreferences(val preferences: AidingInfo.Preferences, val repositories: Repositories) : Operation {
    suspend fun run() {
        // The repository's shouldEncrypt flag goes to the factory, so the saved aiding follows
        // that setting.
        repositories.aidings.save(AidingFactory.fromData(AidingData.fromInfo(preferences), null, repositories.shouldEncrypt))
    }

}
