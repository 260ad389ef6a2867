package operation.localOnly

import common.currentTime
import data.StoringDataUtils
import data.repository.QuerySpec
import data.storingEntity.AssetStoringData
import data.storingEntity.StoringEntityMetaData
import entity.Entity
import entity.EntityStoringData
import entity.UserInfo
import entity.support.asset.AssetMetadata
import operation.search.IndexAllEntitiesUpToDate
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.component.localOnlyMigrationComplete
import org.welvitra.diary.core.component.localOnlySourceDbCanBeDeletedAt
import org.welvitra.diary.core.component.newUserConfigsData
import org.welvitra.diary.core.component.setLocalOnlyMigrationComplete
import org.welvitra.diary.core.component.setLocalOnlySourceDbCanBeDeletedAt
import org.welvitra.diary.core.component.setNewUserConfigsData
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.encryption.ReplaceEncryptionIfNeeded

/**
 * Copies every non-local-only model from the source to the target repositories. run() always
 * closes the source database, so an instance serves one run.
 */
class MigrateLocalOnlyDataToRealUser(
        private val sourceRepositories: Repositories,
        private val targetRepositories: Repositories,
        private val preferences: Preferences,
        private val progressReporter: (Int, Int) -> Unit = { _, _ -> },
) {

    companion object {
        const val MIGRATION_TARGET_USER_NOT_REGISTERED =
                "local-only migration blocked: target user not yet registered"
        const val MIGRATION_ENCRYPTION_KEY_MISSING =
                "local-only migration blocked: encryption key required"

        // 7 days before the local-only source DB may be deleted.
        private const val LOCAL_ONLY_DB_RETENTION_MILLIS = 7L * 24L * 60L * 60L * 1000L
    }

    /**
     * Run the local-only → real-user migration, copying entities and assets
     * through StoringData in chunks.
     *
     * Throws if the target user isn't registered yet or its encryption key is missing.
     */
    suspend fun run() {
        try {
            // Runs first, so a missing user or key stops the migration before the source is
            // rewritten or anything is copied.
            bootstrapTargetUser()

            val allModels = EntityModel.allExceptLocalOnly.toList()

            // Bring every row to current schema before counting and copying.
            allModels.forEach { model ->
                StoringDataUtils.migrateEntitiesToLatestSchema(model, QuerySpec.allItems(), sourceRepositories)
            }

            // Counted after the schema pass, which keeps the total in step with the rows copied.
            // Example: models of 1000, 2500 and 500 rows give 4000.
            val totalEntities = allModels.sumOf {
                sourceRepositories.forModel(it).count(QuerySpec.allItems()).toInt()
            }
            progressReporter(0, totalEntities)

            var copied = 0
            allModels.forEach { model ->
                val all = sourceRepositories.forModel(model).queryStoringData(QuerySpec.allItems())
                        .map { it.forMigration(targetShouldEncrypt = targetRepositories.shouldEncrypt,
                                targetDeviceId = targetRepositories.deviceIdNN) }
                // Example: 7000 rows save as 3000, 3000 and 1000, with progress reported after
                // each chunk.
                all.splitToChunks(3000).forEach { chunk ->
                    targetRepositories.forModel(model).saveStoringDataToLocal(chunk, markAsChanged = true)
                    copied += chunk.size
                    progressReporter(copied, totalEntities)
                }
            }

            // Reindex all entities of the target.
            IndexAllEntitiesUpToDate(targetRepositories, forceReindexAll = true).run()

            // Completion flags are set only after copying and reindexing succeed; if an exception
            // is thrown they stay unset.
            preferences.newUserConfigsData = null
            preferences.localOnlyMigrationComplete = true

            // Persist the time after which the local-only source DB may be deleted.
            preferences.localOnlySourceDbCanBeDeletedAt = currentTime() + LOCAL_ONLY_DB_RETENTION_MILLIS
        } finally {
            // Close the source Repositories' database handle whether or not the migration succeeded.
            sourceRepositories.localDatabase.close()
        }
    }

    /**
     * Save the target user's remote info locally and set up its encryption
     * before any data is copied into the target.
     */
    private suspend fun bootstrapTargetUser() {
        val userInfo = targetRepositories.userDAO.getRemoteUserInfo()
                ?: error(MIGRATION_TARGET_USER_NOT_REGISTERED)
        // Checked before saveUserInfoToLocal, so a blocked migration leaves no user info in the
        // target.
        if (userInfo.encryptionEnabled && preferences.encryptionKey == null) {
            error(MIGRATION_ENCRYPTION_KEY_MISSING)
        }
        targetRepositories.userDAO.saveUserInfoToLocal(userInfo)
        ReplaceEncryptionIfNeeded(userInfo, preferences, DI.environment, targetRepositories.encryptionHolder, forceReplace = true).run()
    }

    // Only the encryption flag (and the device id for assets) changes. The other metadata is kept, so
    // rows are stored under the target's encryption setting.
    private fun <T : Entity> EntityStoringData<out T>.forMigration(
            targetShouldEncrypt: Boolean,
            targetDeviceId: String,
    ): EntityStoringData<T> {
        @Suppress("UNCHECKED_CAST")
        val updated = updateMetadata(metaData.copy(encryption = targetShouldEncrypt)) as EntityStoringData<T>
        return when (updated) {
            is AssetStoringData -> {
                // Assets take the target's device id.
                updated.copy(assetMetadata = updated.assetMetadata.copy(originalDevice = targetDeviceId)) as EntityStoringData<T>
            }

            else -> updated
        }
    }
}
