/*
 * Turns settings and backup requests into reactive streams of Result objects. The lock-timeout and
 * fingerprint actions each write one value to the PreferenceInterface they carry, inside a
 * Completable, and hand it to toSuccessOrError with a success value and an error factory. Export
 * first asks for storage permission, registers a background task with the ProcessKeeper, maps each
 * exporter status to a result and then updates or completes that task. Both import use cases
 * follow the same register, update, complete order with the ProcessKeeper: one around a
 * foreign-source importer, the other around a native-data import followed by a full sync.
 */
package org.welvitra.diary.business.usecase

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.process.BackgroundTask
import org.welvitra.diary.android.process.forExportToLocalStorage
import org.welvitra.diary.android.process.forImportFromForeignSource
import org.welvitra.diary.android.process.forImportFromNativeData
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.importAndBackup.export.ExportStatus
import org.welvitra.diary.business.importAndBackup.export.Exporter
import org.welvitra.diary.business.importAndBackup.foreignImport.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.business.importAndBackup.foreignImport.ForeignImportSource
import org.welvitra.diary.business.importAndBackup.foreignImport.ImportStatus
import org.welvitra.diary.business.importAndBackup.foreignImport.Importer
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.data.SyncAllOnProgressException
import org.welvitra.diary.data.sync.Sync
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class SettingsUseCase {
    /**
     * Each action carries its own preference object, so the composers keep no state of their own
     * and work on whatever instance the caller passes.
     */
    data class SetLockTimeout(val timeout: Long, val preference: PreferenceInterface) : Action()
    data class SetLockTimeoutSuccess(val timeout: Long) : Result()
    class SetLockTimeoutError(error: Throwable) : ErrorResult(error)

    data class EnableLockByFingerPrint(val preference: PreferenceInterface) : Action()
    object EnableLockByFingerPrintSuccess : Result()
    class EnableLockByFingerPrintError(error: Throwable) : ErrorResult(error)

    data class DisableUnlockByFingerPrint(val preference: PreferenceInterface): Action()
    object DisableUnlockByFingerPrintSuccess : Result()
    class DisableUnlockByFingerPrintError(error: Throwable) : ErrorResult(error)

    companion object {
        /**
         * flatMap handles every SetLockTimeout on its own, so later actions are not blocked by
         * earlier ones. The timeout is stored exactly as given, with no range check.
         */
        val setLockTimeoutComposer: (Observable<SetLockTimeout>) -> (Observable<Result>) = { actionObservable ->
            actionObservable.flatMap {(timeout, pi) ->
                Completable.fromAction {
                    // The write runs only when the Completable is subscribed. If the setter
                    // throws, the error reaches the error factory instead of escaping from the
                    // composer.
                    pi.lockTimeout = timeout
                }.toSuccessOrError(
                        SetLockTimeoutSuccess(timeout), { SetLockTimeoutError(it) })
            }
        }

        /**
         * Enable and disable differ only in the boolean they write. Sending the same action twice
         * just writes the same value twice.
         */
        val enableLockByFingerPrintComposer: (Observable<EnableLockByFingerPrint>) -> Observable<Result> = { actionObservable ->
            actionObservable.flatMap { (pi) ->
                Completable.fromAction {
                    pi.unlockByFingerprint = true
                }.toSuccessOrError(EnableLockByFingerPrintSuccess, { EnableLockByFingerPrintError(it) })
            }
        }

        val disableUnlockByFingerPrintComposer: (Observable<DisableUnlockByFingerPrint>) -> Observable<Result> = { actionObservable ->
            actionObservable.flatMap { (pi) ->
                Completable.fromAction {
                    pi.unlockByFingerprint = false
                }.toSuccessOrError(DisableUnlockByFingerPrintSuccess, {DisableUnlockByFingerPrintError(it)})
            }
        }

        // Requests storage permission first; nothing is exported if it is denied
        val exportToLocalStorageComposer: (Observable<ExportToLocalStorage>) -> Observable<Result> = { obs ->
            obs
                .flatMap { (exporter, downloadMissingPhotos, keeper, permissionHelper) ->
                    permissionHelper.requestStorage()
                            .filter { it.success }
                            .flatMapObservable {
                                // The task is registered before the exporter is subscribed, so the
                                // keeper knows about the export before any progress update
                                // arrives. Subscribers still see ExportToLocalStorageStarted
                                // first, because it is prepended with startWith.
                                keeper.register(BackgroundTask.forExportToLocalStorage(ExportToLocalStorageStarted, false))
                                exporter.export(downloadMissingPhotos).map {
                                    // The when has no else branch because it covers every
                                    // ExportStatus. For example, PreparingPhotos with photosCount
                                    // 12 becomes ExportToLocalStoragePreparingPhotos(12).
                                    val result: Result = when (it) {
                                        is ExportStatus.PreparingPhotos -> ExportToLocalStoragePreparingPhotos(it.photosCount)
                                        ExportStatus.Exporting -> ExportToLocalStorageExporting
                                        ExportStatus.Completed -> ExportToLocalStorageSuccess
                                    }

                                    // Only the Completed status closes the background task; every
                                    // other status just updates it. A thrown error skips both; the
                                    // task is then closed and one ExportToLocalStorageError is
                                    // emitted for this export only.
                                    if (result is ExportToLocalStorageSuccess) {
                                        keeper.completed(BackgroundTask.forExportToLocalStorage(result, true))
                                    }
                                    else {
                                        keeper.update(BackgroundTask.forExportToLocalStorage(result, false))
                                    }
                                    result
                                }
                                        .doOnError { keeper.completed(BackgroundTask.forExportToLocalStorage(ExportToLocalStorageError(it), true)) }
                                        .startWith(ExportToLocalStorageStarted)
                            }
                            .onErrorReturn { ExportToLocalStorageError(it) }

                }
                .onErrorReturn { ExportToLocalStorageError(it) }
        }
    }

    /**
     * Each execute call returns a cold Observable. Every subscription repeats the registration and
     * runs the whole import again.
     */
    data class ImportFromForeignSource(val source: ForeignImportSource,
                                      val importer: Importer,
                                      val data: Uri,
                                      val processKeeper: ProcessKeeper) : UseCase() {

        override fun execute(): Observable<Result> {
            // The source name and uri are logged before any work begins, so a later crash report
            // shows which import was running.
            CrashReporter.log("Import from source: " + source.name + " with uri: " + data)
            return Observable.create<Result> {emitter ->
                processKeeper.register(BackgroundTask.forImportFromForeignSource(source, 0, false))
                emitter.onNext(Started(source))
                // The uri is wrapped in a provider, turned into the source's entries and passed to
                // the importer. The importer runs on the sync scheduler.
                Observable.just(data).map {
                    EntriesJsonsAndPhotosAndXmlProvider(it)
                }.map {
                    source.getEntriesSource(getAppContext(), it)
                }.flatMap {
                    importer.import(it).subscribeOn(getSchedulers().sync)
                }.doOnTerminate{
                    processKeeper.completed(BackgroundTask.forImportFromForeignSource(source, Integer.MAX_VALUE, true))
                }.subscribe({
                    // Only Processing updates the keeper. Preparing and CleaningUp are forwarded
                    // to the subscriber only.
                    when (it) {
                        is ImportStatus.Preparing -> {
                            emitter.onNext(PreparingFile(source))
                        }
                        is ImportStatus.Processing -> {
                            emitter.onNext(OnProgress(source, it.finishedCount))
                            processKeeper.update(BackgroundTask.forImportFromForeignSource(source, it.finishedCount, false))
                        }
                        is ImportStatus.CleaningUp -> {
                            emitter.onNext(CleaningUp(source))
                        }
                    }
                }, {
                    // The failure is emitted as an Error value through onNext. On this path
                    // neither onComplete nor onError is called on the outer emitter.
                    emitter.onNext(Error(source, it))
                }, {
                    // Success is emitted before onComplete, so it is the last value a subscriber
                    // receives on a clean run.
                    emitter.onNext(Success(source))
                    emitter.onComplete()
                })
            }
        }

        data class Started(val source: ForeignImportSource): Result()
        data class PreparingFile(val source: ForeignImportSource): Result()
        data class OnProgress(val source: ForeignImportSource, val entriesCount: Int): Result()
        data class CleaningUp(val source: ForeignImportSource): Result()
        data class Success(val source: ForeignImportSource): Result()
        class Error(val source: ForeignImportSource, error: Throwable): ErrorResult(error)
    }

    data class ExportToLocalStorage(
            val exporter: Exporter,
            val downloadMissingPhotos: Boolean,
            val processKeeper: ProcessKeeper,
            val permissionHelper: PermissionHelper
            ) : Action()
    object ExportToLocalStorageStarted : Result()
    data class ExportToLocalStoragePreparingPhotos(val photosCount: Int): Result()
    object ExportToLocalStorageExporting: Result()
    object ExportToLocalStorageSuccess: Result()
    class ExportToLocalStorageError(error: Throwable): ErrorResult(error)

    /**
     * The importer is private, so callers can reach it only through execute.
     */
    data class ImportFromNativeData(private val nativeDataImporter: NativeDataImporter,
                                    val data: Uri,
                                    val sync: Sync,
                                    val processKeeper: ProcessKeeper): UseCase() {
        override fun execute(): Observable<Result> {
            // While a sync is running, a single HasError is emitted. In that case no task is
            // registered and no file is opened.
            return if (sync.isOnSync) {
                Observable.just(HasError(SyncAllOnProgressException("While trying to ImportFromNativeData")))
            }
            else {
                // Unlike the foreign import, registration happens when execute is called, not on
                // subscription, so it happens even if the result is never subscribed.
                processKeeper.register(BackgroundTask.forImportFromNativeData(Started, false))
                Observable.create<Result> { emitter ->
                    val realm = getNewRealm()

                    // defer delays opening the input stream until subscription. If the resolver
                    // returns null, the !! throws, and defer turns that into an error, which is
                    // emitted as HasError.
                    Completable.defer { nativeDataImporter.import(getAppContext().contentResolver.openInputStream(data)!!) }
                            .doOnComplete {
                                // Syncing is emitted only after the import completes and before
                                // syncAll starts. This gives the order Started, Syncing, then
                                // Success.
                                emitter.onNext(Syncing)
                                processKeeper.update(BackgroundTask.forImportFromNativeData(Syncing, false))
                            }
                            .observeOn(getSchedulers().sync)
                            .andThen(sync.syncAll(realm, getSchedulers().sync))
                            .toSuccessOrErrorCloseRealm(
                                    Success, realm, { HasError(it) })
                            .startWith(Started)
                            .subscribe(
                                    { emitter.onNext(it)},
                                    { emitter.onNext(HasError(it))},
                                    {
                                        // Only the completion path emits CleaningUp, runs cleanUp
                                        // and closes the task. The error path emits HasError and
                                        // does none of these.
                                        emitter.onNext(CleaningUp)
                                        nativeDataImporter.cleanUp()
                                        emitter.onComplete()
                                        // The task is marked completed after the emitter has
                                        // already completed.
                                        processKeeper.completed(BackgroundTask.forImportFromNativeData(Success, true))
                                    }
                            )
                }.subscribeOn(getSchedulers().sync)
            }
        }

        /**
         * On a clean run these results arrive in the order Started, Syncing, Success, CleaningUp.
         */
        object Started : Result()
        object Syncing : Result()
        object CleaningUp : Result()
        object Success : Result()
        class HasError(error: Throwable) : ErrorResult(error)
    }

}
