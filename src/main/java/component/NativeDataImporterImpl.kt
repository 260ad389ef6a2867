/*
 * Restores a native backup zip into the current database and reports progress as a flow of
 * ImportProgress. import extracts the archive into a cache folder, copies its photos into asset
 * storage, parses firebase.json, and then writes every non-local-only model's items, with one
 * transaction per model. After that it sets the force-reupload flag, runs the schema migration and
 * deletes the extraction folder. Whether the backup comes from the same cloud account or storage
 * decides how each item is adjusted before it is saved.
 */
package component

import common.currentThreadName
import common.currentTime
import common.name_
import component.backend.Backend
import component.backupAndRestore.ImportProgress
import component.platform.FileHelper
import component.platform.OS
import component.platform.deleteAllFileInFolder
import component.platform.listFilesIfExist
import component.sync.migration.MigrateDataToLatestSchemaIfNeededAndFixProblems
import data.storingEntity.AidingStoringData
import data.storingEntity.AssetStoringData
import data.storingEntity.JIFileStoringData
import entity.Entity
import entity.EntityStoringData
import entity.support.aiding.AidingInfo
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.welvitra.diary.appcore.component.sync.EncryptionPassphraseNotCorrectException
import org.welvitra.diary.appcore.component.sync.FailedToDecryptDataException
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.component.getSignInProvider
import org.welvitra.diary.core.component.needForceReupload
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.DecryptorImpl
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.data.startTransaction
import org.welvitra.diary.core.data.sync.AllRemoteDataNew
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path
import serializable.SignInProviderSerializable

/**
 * getPassphrase may return null. In that case getDecryptor returns null, and the import fails with
 * FailedToDecryptDataException before any item is written.
 */
class NativeDataImporterImpl(
    val repositories: Repositories,
    val getPassphrase: suspend (UserInfoFB) -> String?,
    val preferences: Preferences,
    val notificationScheduler: NotificationScheduler,
    val backend: Backend,
    val os: OS,
) : NativeDataImporter {

    /**
     * Read from repositories on every access rather than cached.
     */
    private val fileHelper: FileHelper
        get() = repositories.fileHelper

    /**
     * The steps must run in this order: extraction supplies the folder that the photo copy and the
     * JSON parse read, and migration runs only after all model transactions have committed. The
     * final emit bypasses the 50 ms gate, so the last counts are always delivered.
     */
    override fun import(file: File): Flow<ImportProgress> = flow {
        var progress = ImportProgress(0, 0)
        var lastEmit: TimeMark? = null

        // Emits the current progress at most once every 50 ms
        suspend fun gatedEmit() {
            val last = lastEmit
            // The first call always emits because lastEmit is null. For example, if it emits at 0
            // ms, an update at 30 ms is dropped and one at 55 ms is emitted, which restarts the
            // timer.
            if (last == null || last.elapsedNow() >= 50.milliseconds) {
                emit(progress)
                lastEmit = TimeSource.Monotonic.markNow()
            }
        }
        gatedEmit()
        val backupFolder = unzipAndGetBackupFolder(file)
        loge { "NativeDataImporterImpl import: got backup folder" }
        val mediaFiles = fileHelper.listFilesIfExist(File(backupFolder, "Photos"))
        loge { "NativeDataImporterImpl import: got media files: ${mediaFiles.size}" }
        mediaFiles.forEach { mediaFile ->
            fileHelper.copy(
                mediaFile,
                fileHelper.getAssetFileUnchecked(mediaFile.name_)
            )
            // photosCount counts files copied from the backup's Photos folder, one per file.
            progress = progress.copy(photosCount = progress.photosCount + 1)
            gatedEmit()
        }
        val ardn = getAllDataFromJson(File(backupFolder, "firebase.json"))
        val fb = ardn.userInfo!!
        val oldUserProvider = preferences.getSignInProvider(repositories.uid)
        val newUserProvider = fb.provider?.let { SignInProviderSerializable(it).toSignInProvider() }
        // Both checks need a non-null backup email equal to the stored one. The account check also
        // needs equal providers, while the storage check accepts a backup with no provider. For
        // example, with the same email, no provider in the backup and a locally stored provider,
        // the account check is false and the storage check is true.
        val isTheSameCloudAccount = fb.email != null && fb.email == preferences.userEmail && oldUserProvider == newUserProvider
        val isTheSameCloudStorage = fb.email != null && fb.email == preferences.userEmail && (newUserProvider == null || oldUserProvider == newUserProvider)
        importBackupJsonToCurrentDatabase(ardn, isTheSameCloudAccount, isTheSameCloudStorage).collect { count ->
            progress = progress.copy(entriesCount = progress.entriesCount + count)
            gatedEmit()
        }
        // Set only after every model has been written, so it is not set if an item fails to
        // import.
        preferences.needForceReupload = true
        gatedEmit()
        MigrateDataToLatestSchemaIfNeededAndFixProblems(
            repositories,
            31,
            backend,
            notificationScheduler,
            os,
            0,
        ).run()
        deleteExtractionRootTree()
        emit(progress)
    }

    /**
     * Clears fileHelper.backupFolder, which is a different folder from the importNative cache tree
     * that deleteExtractionRootTree removes.
     */
    override suspend fun cleanUp() {
        fileHelper.deleteAllFileInFolder(fileHelper.backupFolder)
    }

    /**
     * Deletes the contents first and then the importNative folder itself.
     */
    private suspend fun deleteExtractionRootTree() {
        val extractRoot = fileHelper.getCacheFile(Path("importNative"), true)
        fileHelper.deleteAllFileInFolder(extractRoot)
        fileHelper.delete(extractRoot)
    }

    private suspend fun getAllDataFromJson(file: File): AllRemoteDataNew {
        loge { "NativeDataImporterImpl getAllDataFromJson: starting" }
        val backupJSON = JSON
        return fileHelper.parseJsonFile(file, AllRemoteDataNew.serializer(), backupJSON).also {
            loge { "NativeDataImporterImpl getAllDataFromJson: completed" }
        }
    }

    /**
     * Leftovers from an earlier run are removed first, so stale files cannot mix with this
     * archive. resolveBackupDataFolder then picks the folder that holds Photos and firebase.json.
     */
    private suspend fun unzipAndGetBackupFolder(zipFile: File): File {
        deleteExtractionRootTree()
        val extractDir = fileHelper.getCacheFile(Path("importNative"), true)
        fileHelper.extractZipFile(zipFile, extractDir)
        return resolveBackupDataFolder(fileHelper, extractDir)
    }

    /**
     * Emits 1 for each restored item. If an item fails, only the current model's transaction is
     * cancelled, and models committed earlier stay saved. The cancel runs under NonCancellable so
     * the rollback still happens when the collecting coroutine is being cancelled, and the error
     * is then rethrown.
     */
    private fun importBackupJsonToCurrentDatabase(
        ardn: AllRemoteDataNew,
        isTheSameCloudAccount: Boolean,
        isTheSameCloudStorage: Boolean
    ) = flow {
        // Resolved once, before any transaction starts, and shared by all models.
        val decryptor = getDecryptor(ardn.userInfo!!)
            ?: throw FailedToDecryptDataException
        EntityModel.allExceptLocalOnly.forEach { model ->
            val repository = repositories.forModel(model)
            val transactionId = "importBackupJsonToCurrentDatabase ${model.modelType} ${currentTime()}"
            repositories.startTransaction(transactionId)
            try {
                val items = ardn.getForModel(model).values
                items.forEach { item ->
                    val storingData = item.toStoringData(decryptor)
                    val normalizedItem = storingData
                    restoreSingleItem(repository, normalizedItem, transactionId, isTheSameCloudAccount, isTheSameCloudStorage)
                    emit(1)
                }
                repositories.commitTransaction(transactionId)
                loge { " doInTransaction: completed: $transactionId thread name: ${currentThreadName()}" }
            } catch (t: Throwable) {
                withContext(NonCancellable) { repositories.cancelTransaction(transactionId) }
                throw t
            }
        }
    }

    /**
     * Returns DecryptorNoEncryption when the backup is unencrypted, and null when no passphrase is
     * supplied. If decrypting the stored key fails or yields null, it throws
     * EncryptionPassphraseNotCorrectException instead.
     */
    private suspend fun getDecryptor(userInfo: UserInfoFB): Decryptor? {
        loge { "NativeDataImporter getDecryptor: $userInfo" }

        if (!userInfo.hasEncryptionSet) {
            return DecryptorNoEncryption
        }

        try {
            val password = getPassphrase(userInfo) ?: return null
            val passphrase = DI.cryptLib.decryptCipherTextWithRandomIV(userInfo.passphraseEncryptedKey!!, password)!!
            return DecryptorImpl(passphrase) { DI.cryptLib }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that it is not reported as a wrong passphrase.
            if (t is CancellationException) throw t
        }

        throw EncryptionPassphraseNotCorrectException(userInfo.toEntity())
    }

    /**
     * Looks up the local copy by id, adjusts the backup item, then either merges aiding units or
     * saves the item only if shouldSaveImportedItem allows it.
     */
    private suspend fun <T : Entity> restoreSingleItem(
        repository: Repository<T>,
        backupItem: EntityStoringData<out T>,
        transactionId: String,
        isTheSameCloudAccount: Boolean,
        isTheSameCloudStorage: Boolean
    ) {
        val localStoringData = repository.getLocalStoringData(backupItem.id)
        // Only items carrying a file from another cloud account need a local file lookup
        val importedAsset =
            if (!isTheSameCloudAccount &&
                (backupItem is AssetStoringData || (backupItem is JIFileStoringData && backupItem.migrationData != null))
            ) {
                // The lookup uses the item's title. A null result is passed on as "no usable local
                // file" to both the adjustment and the save decision.
                repositories.fileStorage.getUsableLocalFile(backupItem.title)
            } else {
                null
            }
        // The device id and whether a local file was found feed the adjustment along with the two
        // account flags.
        val adjustedBackupItem = adjustBackupItemForImport(
            backupItem,
            isTheSameCloudAccount,
            isTheSameCloudStorage,
            importedAsset != null,
            repositories.deviceIdNN
        )
        // Unit-based aiding items merge their unit lists instead of replacing them. The local copy
        // is assumed to be AidingStoringData with Units. For example, local units {a, b} and
        // imported units {b, c} give {a, b, c}. distinctBy keeps the first occurrence, so the
        // local b and the local item's other fields win. This save does not pass the transaction
        // id.
        if (adjustedBackupItem is AidingStoringData && adjustedBackupItem.info is AidingInfo.Units) {
            val mergedItem = if (localStoringData != null) {
                val localAiding = localStoringData as AidingStoringData
                val localInfo = localAiding.info as AidingInfo.Units
                val localUnits = localInfo.units
                val importedUnits = (adjustedBackupItem.info as AidingInfo.Units).units
                val uniqueUnits = (localUnits + importedUnits).distinctBy { it.id }
                localAiding.copy(info = localInfo.copy(uniqueUnits))
            } else {
                adjustedBackupItem
            }
            repositories.save(mergedItem)
        } else if (shouldSaveImportedItem(localStoringData, adjustedBackupItem, importedAsset != null)) {
            repositories.save(adjustedBackupItem, transactionId)
        }
    }
}
