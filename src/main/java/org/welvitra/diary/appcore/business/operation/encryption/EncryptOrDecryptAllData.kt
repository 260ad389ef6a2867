/*
 * Encrypts or decrypts every stored item of each entity model from getAllExceptLocalOnly, and
 * reports progress as a flow of percentages. First it counts the items to change, then it handles
 * one model at a time. For each model, it rewrites the items whose encryption flag differs from
 * the target with fresh metadata, all in one transaction. If that fails, it cancels the model's
 * transaction and rethrows, but models already committed stay changed.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import common.currentThreadName
import common.currentTime
import data.Percentage
import data.repository.toNewQuerySpec
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAllExceptLocalOnly
import org.welvitra.diary.appcore.entity.support.getModelType
import org.welvitra.diary.core.data.ProcessProgress
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.startTransaction
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class EncryptOrDecryptAllData(val encrypt: Boolean,
                              val repositories: Repositories,
                              val userDAO: UserDAO): Operation {
    fun run(): Flow<Percentage> = flow {
        val (totalDecrypted, totalEncrypted) = CalculateEncryptedAndNotEncryptedItems(repositories).run()
        val totalItems = if (encrypt) totalEncrypted else totalDecrypted
        // Progress starts at zero and is emitted before any work, so collectors see 0% first, or
        // 100% when there is nothing to do.
        var progress = ProcessProgress(totalValue = totalItems, currentValue = 0)
        emit(progress.toPercentage())
        for (model in EntityModel.getAllExceptLocalOnly()) {
            val repository = repositories.forModel(model)
            // Only items whose flag is the opposite of the target are selected, so items already
            // converted are skipped and a rerun picks up only what is left.
            val storingDatas = repository.queryStoringData(OldQuerySpec(
                    equalsTo = hashMapOf("encryption" to !encrypt)
            ).toNewQuerySpec())
            loge { "EncryptEntireExistingData forSingleModel: encrypt ${storingDatas.size} of $model" }
            // The id holds the model type and current time, and every save passes it so the writes
            // join this transaction.
            val id = "encryptOrDecryptAllForModel ${model.getModelType()} ${currentTime()}"
            repositories.startTransaction(id)
            try {
                storingDatas.forEach {
                    it.updateMetadata(
                            it.metaData.copy(
                                    dateLastChanged = dateTimeNow(),
                                    encryption = encrypt
                            )
                    ).also { storingDataToSave ->
                        repository.saveStoringData(storingDataToSave, id)
                    }
                    // Progress rises once per saved item, so 250 items done out of 1000 emits
                    // Percentage(250, 1000).
                    progress = progress.copy(currentValue = progress.currentValue + 1)
                    emit(progress.toPercentage())
                }
                repositories.commitTransaction(id)
                loge { " doInTransaction: completed: $id thread name: ${currentThreadName()}" }
            }
            catch (e: Throwable){
                // NonCancellable lets the cancel run even when the collector's coroutine was
                // cancelled, which would otherwise abort this suspending cleanup.
                withContext(NonCancellable){
                    repositories.cancelTransaction(id)
                }
                throw e
            }

        }
    }

    private fun ProcessProgress.toPercentage(): Percentage {
        return if (totalValue == 0L) Percentage(1.0)        //avoid divide by zero
        else Percentage(currentValue, totalValue)
    }

    data class Progress(val model: EntityModel<*>, val progress: Int, val total: Int)

}
