/*
 * Imports a native backup archive. The incoming stream is first written to a zip in the backup
 * folder. The zip is then unpacked: its JSON entry goes to a fixed backup file and every other
 * entry becomes a photo file. The JSON is parsed into user data, a decryptor is chosen from the
 * backed-up user info, and each entity model's items are decrypted and saved through that model's
 * repository when the backup copy is newer. The steps run in strict order inside one Rx chain,
 * sharing only the app context and the backup folder paths.
 */
package org.welvitra.diary.business.importAndBackup.nativeImport

import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import org.welvitra.diary.appcore.business.encryption.CryptLib
import org.welvitra.diary.appcore.business.encryption.Decryptor
import org.welvitra.diary.appcore.business.encryption.DecryptorImpl
import org.welvitra.diary.appcore.business.encryption.DecryptorNoEncryption
import org.welvitra.diary.appcore.business.operation.FailedToDecryptDataException
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.appcore.data.firebase.AllRemoteUserDataJson
import org.welvitra.diary.appcore.data.repository.PhotoRepository
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.appcore.extensionFunction.deleteAllFileInFolder
import org.welvitra.diary.appcore.extensionFunction.getFileName
import org.welvitra.diary.appcore.extensionFunction.iterateThroughEntries
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toZipInputStream
import org.welvitra.diary.appcore.extensionFunction.writeFromZipInputStreamThenCloseZipEntry
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getBackupFile
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import timber.log.Timber

/**
 * getPassphrase is called only when the backup's user info says encryption is enabled; an empty
 * result from it makes the whole import fail.
 */
class NativeDataImporterImpl(
        val repositories: Repositories,
        val getPassphrase: (UserInfoFB) -> Maybe<String>
): NativeDataImporter {
    /**
     * Fetched once at construction and used for every backup and photo path below.
     */
    private val appContext = getAppContext()
    /**
     * Nothing runs until the returned Completable is subscribed; parsing happens inside the last
     * step, so a malformed file surfaces as an error of the Completable.
     */
    override fun import(inputStream: InputStream): Completable {
        return writeZipFile(inputStream)
                .flatMap { unzipBackup(it) }
                .flatMapCompletable { importUserData(parseJsonBackup(it.file)) }
    }

    /**
     * Reads the whole file into a Gson tree; asJsonObject throws if the top-level value is not an
     * object, for example a bare array.
     */
    private fun parseJsonBackup(file: File): AllRemoteUserDataJson {
        val parser = JsonParser()
        // use closes the reader even when parsing throws.
        val element = BufferedReader(FileReader(file)).use { parser.parse(it) }
        val json = element.asJsonObject
        return AllRemoteUserDataJson(json)
    }

    override fun cleanUp() {
        appContext.getBackupFolder().deleteAllFileInFolder()
    }
    private fun writeZipFile(inputStream: InputStream): Single<File> {
        return Single.fromCallable {
            // File.delete removes a folder only when it is already empty; otherwise the folder
            // stays, and the false result is ignored.
            appContext.getBackupFolder().delete()
            val file = appContext.getBackupFile("nativeImport.zip")
            if (file.exists()) file.delete()
            Utils.writeToOutputStream(inputStream, FileOutputStream(file))
            file
        }
    }
    /**
     * Only the Json variant is constructed in this file.
     */
    sealed class TextDataFile private constructor(val file: File) {
        class Realm(file: File): TextDataFile(file)
        class Json(file: File): TextDataFile(file)

    }
    private fun unzipBackup(file: File): Single<TextDataFile> {
        return Single.fromCallable {
            file.toZipInputStream().use { zipInputStream ->
                zipInputStream.iterateThroughEntries { zipEntry ->
                    // The JSON data goes to the backup file, everything else is treated as a photo
                    val unzippedFile =
                            if (zipEntry.name.endsWith(".json")) {
                                // Every entry ending in .json is written to this same file, so
                                // with several such entries the last one read wins; the check is
                                // case-sensitive, so a name ending in .JSON is treated as a photo.
                                appContext.getBackupFile("firebase.json")
                            } else {
                                // Photos keep only the last segment of the entry name.
                                photoFileForEntry(zipEntry.getFileName())
                            }

                    loge { "unzipAndGetRealmOrJsonBackupFile unzip file: ${unzippedFile.name}" }
                    unzippedFile.writeFromZipInputStreamThenCloseZipEntry(zipInputStream)
                }
            }

            // The path is returned without checking that any JSON entry was actually written to
            // it.
            return@fromCallable TextDataFile.Json(appContext.getBackupFile("firebase.json"))
        }
    }

    private fun photoFileForEntry(entryFileName: String): File {
        // Directory parts are stripped, so "a/b/c.jpg" and "../c.jpg" both become "c.jpg".
        val fileName = File(entryFileName).name
        // A failing require throws IllegalArgumentException, which fails the unzip Single and
        // therefore the import.
        require(fileName.isNotEmpty() && fileName != "." && fileName != "..") { "Invalid zip entry name: $entryFileName" }
        return appContext.getPhotoFileUnchecked(fileName)
    }

    private fun importUserData(data: AllRemoteUserDataJson): Completable {

        // An empty decryptor, meaning no passphrase was supplied, is turned into
        // FailedToDecryptDataException so that toSingle never sees an empty source.
        return getDecryptor(data.userInfo)
                .switchIfEmpty(Maybe.error(FailedToDecryptDataException))
                .toSingle()
                .flatMapCompletable { decryptor ->
                    Observable.fromIterable(EntityModel.getAll())
                            .doOnNext { Timber.e("importBackupJson start for dataModel: ${it.modelType}") }

                            .flatMapCompletable { dataModel ->
                                val list = data.dataForModel(dataModel as EntityModel<Entity>)
                                // The data and the repository are looked up with the same model,
                                // so item types match the repository they are saved to; the cast
                                // is unchecked. The first error from any model ends the whole
                                // import.
                                val repository = repositories.forModel(dataModel as EntityModel<Entity>)
                                // Each model's repository starts its transaction on subscribe and
                                // commits it when the model ends, on error too: these repositories
                                // have no rollback, and an open transaction would keep buffering
                                // the model's later saves. Corrupted items are dropped before
                                // conversion.
                                return@flatMapCompletable Observable.fromIterable(list)
                                        .filter { !it.isCorrupted }
                                        .map { it.itemData }
                                        .doOnNext { Timber.e("importBackupJson start for item: ${it.modelType} id: ${it.id}") }
                                        .map { it.toEntity(decryptor) }
                                        .flatMapCompletable { importItem(repository, it) }
                                        .doOnError { loge { "error when working on $dataModel $it" } }
                                        .doOnSubscribe { repository.startTransaction() }
                                        .doOnTerminate { repository.commitTransaction() }
                            }


                }
    }

    private fun getDecryptor(fb: UserInfoFB): Maybe<Decryptor> {
        loge { "NativeDataImporter getDecryptor: $fb" }

        return if (fb.encryptionEnabled) {
            // The passphrase is requested on the main scheduler, and decryption of the stored key
            // then runs on the sync scheduler; a null passphraseEncryptedKey throws at the !! and
            // errors the Maybe.
            getPassphrase(fb).subscribeOn(DI.schedulers.main).observeOn(DI.schedulers.sync)
                    .map { CryptLib().decryptCipherTextWithRandomIV(fb.passphraseEncryptedKey!!, it) }
                    .map<Decryptor> { DecryptorImpl(it) }
        } else {
            // Unencrypted backups use the pass-through decryptor, so the same toEntity call works
            // for both cases.
            Maybe.just(DecryptorNoEncryption)
        }
    }
    private fun importItem(repository: NewRepository<Entity>, backupItem: Entity): Completable {
        // A missing local item becomes a pair with null, so toSingle below always has a value.
        return repository.getLocalItem(backupItem.id)
                .map<Pair<Entity, Entity?>> { Pair(backupItem, it) }
                .switchIfEmpty(Maybe.just(Pair(backupItem, null)))
                .toSingle()

                .doOnSuccess { loge { "importBackupJson backupItem: ${it.first.id} currentItem: ${it.second?.id}" } }
                .flatMapCompletable {
                    val (item, currentItem) = it
                    // When the check returns false, the local item is kept unchanged and nothing
                    // is saved.
                    val updateLocal = if (shouldAddOrUpdateToRepository(currentItem, item)) {
                        repository.save(item).doOnComplete { Timber.e("importBackupJson update local item ${item.javaClass.simpleName} with id: ${item.id}") }
                    } else {
                        Completable.complete()
                    }

                    // For photos, the sync-state update runs after the save step whether or not
                    // that step saved anything; the cast assumes that Photo items only come with
                    // the photo repository.
                    updateLocal.andThen(
                            if (item is Photo) {
                                (repository as PhotoRepository).updateSyncState(item.id, 2, true)
                                        .doOnComplete { Timber.e("importBackupJson make sure to check file from Google Drive, mark as notSynced, id: ${item.id}, driveId: ${item.driveId}") }
                            } else {
                                Completable.complete()
                            }
                    )
                }

    }

    // A backup item is written only when there is no local item or the local one is older
    private fun shouldAddOrUpdateToRepository(current: Entity?, backupItem: Entity): Boolean {

        // The log prints both change dates that the comparison below uses.
        Timber.e("shouldAddOrUpdateToRepository item: ${backupItem.javaClass.simpleName} id: ${backupItem.id} \ncurrent date = ${current?.dateLastChanged} backupDate = ${backupItem.dateLastChanged} ")
        // For example, a local date of 100 and a backup date of 200 give a negative compare, so
        // the backup is written. Equal dates give 0, so the local item wins the tie.
        return if (current == null) true else {
            val compare = current.dateLastChanged.compareTo(backupItem.dateLastChanged)
            compare < 0
        }
    }
}
