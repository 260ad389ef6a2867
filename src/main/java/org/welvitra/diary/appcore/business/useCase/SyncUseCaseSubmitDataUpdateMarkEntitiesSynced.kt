/*
 * Marks each entity in a server update result as synced in the repository for its model, recording
 * the transaction id and the saved time.
 */
package org.welvitra.diary.appcore.business.useCase

import component.backend.UpdateServerDataResult
import org.welvitra.diary.core.data.forModel

internal suspend fun SyncUseCase.SubmitDataUpdate.markEntitiesSynced(result: UpdateServerDataResult, transactionId: String) {
    result.entities.forEach { (item, savedTime) ->
        repositories.forModel(item.model).markNeedCheckSyncFalse(item.id, transactionId, savedTime)
    }
}
