/*
 * Cancels a repository transaction by its id through the repositories of the RestoreAnonymousData
 * use case.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.data.cancelTransaction

internal suspend fun cancelRestoreAnonymousDataTransaction(restore: SyncUseCase.RestoreAnonymousData, transactionId: String) {
    restore.repositories.cancelTransaction(transactionId)
}
