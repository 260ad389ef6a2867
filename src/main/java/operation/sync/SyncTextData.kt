package operation.sync

import entity.Entity
import entity.EntityStoringData
import org.welvitra.diary.core.data.Repositories

/**
 * If current data was encrypted but encryption is turned off now,
 * update it so that it's not encrypted.
 * If encryption is turned on, still keep data encrypted.
 */
fun <T : Entity> EntityStoringData<out T>.updateEncryptionFlagIfNeededBeforeSavingToRemote(
    repositories: Repositories
): EntityStoringData<T> {
    // Only ever clears the flag; data is never encrypted here, and anything else is returned
    // unchanged.
    return if (metaData.encryption && !repositories.encryption.shouldEncrypt) {
         updateMetadata(metaData.updateEntity(encryption = false)) as EntityStoringData<T>
    } else this as EntityStoringData<T>
}
