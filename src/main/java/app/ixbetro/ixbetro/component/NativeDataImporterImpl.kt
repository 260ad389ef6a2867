/*
 * Restores a user's data from a zip backup stream into the local repositories. import copies the
 * stream to a zip file, unpacks the JSON entry to firebase.json and every other entry to a photo
 * file, then parses the JSON and builds a decryptor from the backup's user info. For each entity
 * model it then decrypts the backup items and saves them, grouping all saves for one model under a
 * single transaction id. Photo entities are also re-saved marked unsynced unless the local copy is
 * kept, and afterwards unsynced photos with an unusable full file get their thumbnail copied in
 * its place. cleanUp empties the backup folder once the import is done with it.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.MyApplication
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfError
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.onErrorResumeNext
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleFromFunction
import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.business.operation.EncryptionPassphraseNotCorrectException
import org.welvitra.diary.appcore.business.operation.FailedToDecryptDataException
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.core.KInputStream
import org.welvitra.diary.core.KOutputStreamImpl
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.toZipInputStream_
import org.welvitra.diary.core.writeFromZipInputStreamThenCloseZipEntry
import org.welvitra.diary.core.writeToOutputStream
import org.welvitra.diary.core.component.AllRemoteUserDataJson
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.DecryptorImpl
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.deleteAllFileInFolder
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.fileName
import org.welvitra.diary.core.extensionFunction.isUsable
import org.welvitra.diary.core.extensionFunction.kodein
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getBackupFile
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import org.kodein.di.instance
import timber.log.Timber

/**
 * getPassphrase is called only when the backup's user info has encryption enabled; if it completes
 * empty, the import fails with FailedToDecryptDataException.
 */
class NativeDataImporterImpl(
    val repositories: Repositories,
    val getPassphrase: (UserInfoFB) -> Maybe<String>
) : NativeDataImporter {
    private val context: MyApplication = getAppContext()

    /**
     * The steps run strictly in sequence, and a failure at any step (bad archive, unparsable JSON,
     * wrong passphrase) errors the returned Completable, so later steps, including the thumbnail
     * handling, do not run.
     */
    override fun import(inputStream: KInputStream): Completable {
        return copyToBackupFolder(inputStream)
            .flatMap {
                unzipAndGetRealmOrJsonBackupFile(it)
            }
            .flatMapCompletable {
                val allRemoteUserDataJson = getAllDataFromJson(it.file)
                val userInfo = allRemoteUserDataJson.userInfo
                // This is true only when the backup has an email and it equals the stored
                // preference email; a null backup email gives false, and restoreSingleItem then
                // never skips re-marking a photo.
                val isTheSameUserEmail = userInfo.email?.let {
                    it == kodein.instance<Preferences>().userEmail
                } == true
                importBackupJsonToCurrentDatabase(allRemoteUserDataJson, userInfo, isTheSameUserEmail)
            }
            .andThen(handlePhotosWithOnlyThumbnail())
    }

    private fun handlePhotosWithOnlyThumbnail(): Completable {
        // Only photos with isSync false are queried; the query also passes the current time, with
        // timezone, under dateLastChanged.
        return repositories.photos.query(QuerySpec(
            null,
            hashMapOf("isSync" to false),
            null,
            hashMapOf("dateLastChanged" to DateTimeDate().withTzMillis)
        )).flatMapCompletable {
            loge { "NativeDataImporterImpl uploadForPhotosWithOnlyThumbnail: photos count: ${it.size}" }
            it.map { photo ->
                val photoStorage = repositories.photoStorage
                val photoFile = photoStorage.getLocalFileUncheckedBlocking(photo.title)
                val thumbnailFile = photoStorage.getLocalFileUncheckedBlocking(photo.thumbnailTitle())
                Pair(photoFile, thumbnailFile)
            }
                .filter {
                    // Only pairs whose full photo file is unusable but whose thumbnail is usable
                    // pass; for example, a missing photo with a good thumbnail is copied, while a
                    // photo whose two files are both usable, or both unusable, is left alone.
                    !it.first.isUsable() && it.second.isUsable()
                }
                .toIterableObservable()
                .flatMapCompletable { (photoFile, thumbnailFile) ->
                    // the full photo is missing, so the thumbnail stands in for it
                    com.badoo.reaktive.completable.completableFromFunction {
                        loge { "NativeDataImporterImpl uploadForPhotosWithOnlyThumbnail: copy from ${thumbnailFile.path} to ${photoFile.path}" }
                        // `copyTo` with overwrite replaces a photo file that exists but is not usable.
                        thumbnailFile.copyTo(photoFile, overwrite = true)
                    }
                }
        }
    }

    private fun importBackupJsonToCurrentDatabase(
        allRemoteUserDataJson: AllRemoteUserDataJson,
        userInfoFB: UserInfoFB,
        isTheSameUser: Boolean
    ): Completable {
        // An empty decryptor, for example when no passphrase is supplied, becomes
        // FailedToDecryptDataException, so no model is imported without a decryptor.
        return getDecryptor(allRemoteUserDataJson.userInfo)
            .switchIfEmpty(maybeOfError(FailedToDecryptDataException))
            .asSingleOrError()
            .flatMapCompletable { decryptor ->
                EntityModel.all.toIterableObservable().doOnBeforeNext {
                    Timber.e("importBackupJson start for dataModel: ${it.modelType}")
                }.flatMapCompletable { dataModel ->
                    val repositoryForModel = repositories.forModel(dataModel)
                    // The current time makes the id differ between runs, and the same id is given
                    // to every save below and to doInTransaction, which ties those saves to one
                    // transaction per model.
                    val transactionId = "importBackupJsonToCurrentDatabase ${dataModel.modelType} ${currentTime()}"
                    val dataModelCompletable = allRemoteUserDataJson.dataForModel(dataModel).toIterableObservable()
                        .filter {
                            // Corrupted records are dropped silently instead of failing the whole
                            // import.
                            !it.isCorrupted
                        }
                        .map {
                            it.firebaseItem
                        }
                        .doOnBeforeNext {
                            Timber.e("importBackupJson start for item: ${it.modelType} id: ${it.id}")
                        }
                        .map {
                            val entity = it.toEntity(decryptor)
                                .resolveInconsistencies(decryptor)
                            // Items are stored decrypted locally, so the flag is cleared here
                            // whatever resolveInconsistencies returned.
                            entity.encryption = false
                            entity
                        }
                        .flatMapCompletable {
                            // The cast is unchecked and relies on forModel returning the
                            // repository that matches dataModel.
                            restoreSingleItem(
                                repositoryForModel as Repository<Entity>,
                                it,
                                transactionId,
                                isTheSameUser
                            )
                        }
                        .doOnBeforeError { error ->
                            loge { "error when working on $dataModel $error" }
                        }
                        .doInTransaction(repositoryForModel, transactionId)
                    dataModelCompletable
                }
            }
    }

    /**
     * When the backup is not encrypted but an item still claims to be, this returns a clone with
     * the flag cleared and leaves the original instance untouched; in every other case it returns
     * the same instance.
     */
    private fun Entity.resolveInconsistencies(decryptor: Decryptor): Entity {
        return if (decryptor is DecryptorNoEncryption) {
            if (this.encryption) {
                loge { "NativeDataImporterImpl resolveInconsistencies: this item is not encrypted: ${this.toItem()}" }
                this.clone().also {
                    it.encryption = false
                }
            } else this
        } else this
    }

    private fun restoreSingleItem(
        repository: Repository<Entity>,
        backupItem: Entity,
        transactionId: String,
        isTheSameUser: Boolean
    ): Completable {
        // A missing local item is paired with null, so the Single always emits a value and a
        // missing item is handled as new.
        return repository.getLocalItem(backupItem.id)
            .map {
                Pair(backupItem, it)
            }
            .switchIfEmpty(maybeOf(Pair(backupItem, null)))
            .asSingleOrError()
            .doOnBeforeSuccess { (backupItem, currentItem) ->
                loge { "importBackupJson backupItem: ${backupItem.id} currentItem: ${currentItem?.id}" }
            }
            .flatMapCompletable { (backupItem, currentItem) ->
                val saveCompletable = if (shouldAddOrUpdateToRepository(currentItem, backupItem)) {
                    repository.save(backupItem, transactionId)
                        .doOnBeforeComplete {
                            Timber.e("importBackupJson update local item ${backupItem::class.java.simpleName} with id: ${backupItem.id}")
                        }
                } else {
                    completableOfEmpty()
                }
                // This photo save runs after the general save, so its copy with reset sync fields
                // is what remains stored for the photo.
                val uploadPhotoCompletable =
                    if (backupItem is Photo) {
                        // same account and the current photo is synced and not older than the backup: keep it
                        val skip = if (isTheSameUser) {
                            val remotePhoto = (currentItem as Photo?)
                            // Example: same user, local photo synced and changed at 200, backup
                            // changed at 150, so the photo is skipped; with the backup at 250, or
                            // the local photo not synced, the copy below is saved.
                            remotePhoto != null &&
                                    remotePhoto.isSync &&
                                    currentItem!!.dateLastChanged >= backupItem.dateLastChanged
                        } else false
                        if (skip) {
                            completableOfEmpty()
                        } else {
                            // Clearing both drive ids and setting isSync to false marks the photo
                            // as not uploaded yet, and fromDevice records this device as its
                            // source.
                            val newPhoto = backupItem.applyChangeCopy {
                                isSync = false
                                syncState = PhotoSyncState.WaitingForWifi
                                fromDevice = DI.environment.deviceId
                                driveId = null
                                thumbnailDriveId = null
                            }
                            (repository as PhotoRepository)
                                .save(newPhoto, transactionId)
                                .doOnBeforeComplete {
                                    loge { "NativeDataImporterImpl restoreSingleItem: set photo state for : ${repository.getBlocking(newPhoto.id)}" }
                                }
                        }
                    } else completableOfEmpty()
                // Nothing is written when the local item is newer or equal and the item is not a
                // photo.
                return@flatMapCompletable saveCompletable
                    .andThen(uploadPhotoCompletable)
            }
    }

    private fun shouldAddOrUpdateToRepository(currentItem: Entity?, backupItem: Entity): Boolean {
        Timber.e("shouldAddOrUpdateToRepository item: ${backupItem::class.java.simpleName} id: ${backupItem.id} \ncurrent date = ${currentItem?.dateLastChanged} backupDate = ${backupItem.dateLastChanged} ")
        // Ties keep the local item: local 100 against backup 100 gives false, while local 90
        // against backup 100 gives true.
        return currentItem == null || currentItem.dateLastChanged < backupItem.dateLastChanged
    }

    private fun unzipAndGetRealmOrJsonBackupFile(zipFile: File): Single<TextDataFile> {
        return singleFromFunction {
            zipFile.toZipInputStream_().use { zipInputStream ->
                zipInputStream.iterateThroughEntries { entry ->
                    val newFile = if (entry.name.endsWith(".json")) {
                        context.getBackupFile("firebase.json")
                    } else {
                        val photoFileName = entry.fileName
                        // The name must have no directory part and must not be "." or "..", so a
                        // photo entry can only name a file directly inside the photo location;
                        // otherwise IllegalArgumentException fails the Single.
                        require(File(photoFileName).name == photoFileName && photoFileName != "." && photoFileName != "..") {
                            "Invalid photo entry name in backup archive: $photoFileName"
                        }
                        context.getPhotoFileUnchecked(photoFileName)
                    }
                    loge { "unzipAndGetRealmOrJsonBackupFile unzip file: ${newFile.name}" }
                    // Each entry's bytes are written before the next entry is read, because the
                    // zip stream is read in order.
                    newFile.writeFromZipInputStreamThenCloseZipEntry(zipInputStream)
                }
            }
            // The result always points at firebase.json, whether or not an archive entry was
            // written to it.
            TextDataFile.Json(context.getBackupFile("firebase.json"))
        }
    }

    private fun copyToBackupFolder(inputStream: KInputStream): Single<File> {
        return singleFromFunction {
            context.getBackupFolder().delete()
            // The archive is written under a fixed name, so any earlier import's zip is removed
            // before the new bytes are written.
            val file = context.getBackupFile("nativeImport.zip")
            if (file.exists()) file.delete()
            // The whole stream is copied before the file is returned, so unzipping reads a
            // complete archive.
            inputStream.writeToOutputStream(KOutputStreamImpl(FileOutputStream(file)))
            file
        }
    }

    private fun getAllDataFromJson(jsonFile: File): AllRemoteUserDataJson {
        val jsonData = jsonFile.readText()
        // The whole file is read into memory, and content that is not a JSON object makes parsing
        // throw, which fails the import.
        val jsonObject = Json.parse(JsonObject.serializer(), jsonData)
        return AllRemoteUserDataJson(jsonObject)
    }

    private fun getDecryptor(userInfoFB: UserInfoFB): Maybe<Decryptor> {
        loge { "NativeDataImporter getDecryptor: $userInfoFB" }
        return if (userInfoFB.encryptionEnabled) {
            // The passphrase source is subscribed on the main scheduler, while the decryption
            // steps after it run on the sync scheduler.
            getPassphrase(userInfoFB)
                .subscribeOn(DI.schedulers.main)
                .observeOn(DI.schedulers.sync)
                .map {
                    // The stored key is decrypted with the user's passphrase; this requires
                    // passphraseEncryptedKey to be non-null.
                    DI.cryptLib.decryptCipherTextWithRandomIV(userInfoFB.passphraseEncryptedKey!!, it)
                }
                .map {
                    DecryptorImpl(it!!) { DI.cryptLib }
                }
                .onErrorResumeNext {
                    maybeOfError(EncryptionPassphraseNotCorrectException(userInfoFB.toEntity()))
                }
        } else {
            maybeOf(DecryptorNoEncryption)
        }
    }

    /**
     * Only the Json variant is created in this class, and import reads only its file.
     */
    sealed class TextDataFile(val file: File) {
        class Realm(file: File) : TextDataFile(file)
        class Json(file: File) : TextDataFile(file)
    }

    /**
     * This removes the files left in the backup folder, such as nativeImport.zip and
     * firebase.json.
     */
    override suspend fun cleanUp() {
        context.getBackupFolder().deleteAllFileInFolder()
    }
}
