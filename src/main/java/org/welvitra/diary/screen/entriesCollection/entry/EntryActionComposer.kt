/*
 * Turns entry-screen actions into result streams by splitting the shared action stream by type and
 * passing each type through its own transformer. Most transformers call the repository and map
 * completion to a success result and an error to a fail result. Because errors become ordinary
 * results, a failed save does not end the result stream, and later actions are still handled. The
 * place-picker path asks for location permission instead and emits StartPickingPlace only when the
 * request succeeds.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.welvitra.diary.appcore.component.PermissionRequestResult
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.repository.EntryRepository

/**
 * The class delegates EntryRepository to the constructor argument, so the unqualified calls such
 * as updateTitleAndText and the explicit entryRepository calls reach the same object.
 */
class EntryActionComposer(
    entryRepository: EntryRepository
) : BaseActionComposer(), EntryRepository by entryRepository {

    /**
     * flatMap runs one repository call per action without waiting for earlier calls, so results
     * can arrive in a different order than their actions. toSingleDefault emits the success result
     * only when the call completes, and onErrorReturn turns any error into the matching fail
     * result.
     */
    private val saveTitleAndTextTransformer: (Observable<SaveTitleAndTextAction>) -> Observable<Result> =
        { obs ->
            obs.flatMap { action ->
                updateTitleAndText(action.entryId, action.title, action.text, null)
                    .toSingleDefault<Result>(UpdateTitleAndTextSuccess())
                    .onErrorReturn(UpdateTitleAndTextFailMapper())
                    .toObservable()

            }
        }

    /**
     * This transformer follows the same pattern as the title-and-text save but passes only the
     * title to setTitle.
     */
    private val saveTitleTransformer: (Observable<SaveTitleAction>) -> Observable<Result> =
        { obs ->
            obs.flatMap { action ->
                setTitle(action.entryId, action.title, null)
                        .toSingleDefault<Result>(UpdateTitleSuccess())
                        .onErrorReturn(UpdateTitleFailMapper())
                        .toObservable()

            }
    }

    private val saveTextTransformer: (Observable<SaveTextAction>) -> Observable<Result> =
        { obs ->
            obs.flatMap { action ->
                updateText(action.entryId, action.text, null)
                        .toSingleDefault<Result>(UpdateTextSuccess())
                        .onErrorReturn(UpdateTextFailMapper())
                        .toObservable()

            }
    }

    /**
     * A failed coordinate update becomes UpdateLatLgnFail, so later location actions are still
     * processed.
     */
    private val saveLatLgnTransformer: (Observable<SaveLatLgnAction>) ->Observable<Result> =
        { obs ->
        obs.flatMap { action->
            updateLatLgn(action.entryId, action.latLng, null)
                    .toSingleDefault<Result>(UpdateLatLgnSuccess())
                    .onErrorReturn(UpdateLatLgnFailMapper())
                    .toObservable()
        }
    }

    /**
     * The repository call is wrapped by hand with Observable.create. setDisposable ties the inner
     * subscription to the emitter, so disposing the result stream also disposes the pending date
     * update.
     */
    private val setDateCreatedTransformer: (Observable<SetDateCreatedAction>) -> Observable<Result> =
        {observable ->
            observable.flatMap { action ->
                Observable.create<Result> {emitter ->
                    emitter.setDisposable(entryRepository.updateDateCreated(action.entryId, action.date, null)
                            .subscribe ({
                                // The success result is followed by onComplete, so each inner
                                // observable emits exactly one result and then ends, which lets
                                // flatMap release it.
                                emitter.onNext(SetDateSuccess())
                                emitter.onComplete()
                            },{
                                // The error goes out as a SetDateFail value instead of onError,
                                // which would end the merged result stream.
                                emitter.onNext(SetDateFail(it))
                                emitter.onComplete()
                            }))
                }

            }
        }

    /**
     * Each sync request pushes the one local entry named by its id and yields SyncSuccess or a
     * SyncFail that wraps the error.
     */
    private val syncTransformer: (Observable<SyncEntryAction>) -> Observable<Result> =
        { obs ->
            obs.flatMap { action ->
                entryRepository.syncLocalItem(action.entryId)
                        .toSingleDefault<Result>(SyncSuccess())
                        .onErrorReturn(SyncFailMapper())
                        .toObservable()
            }
    }

    /**
     * This field is public and holds a function object rather than a lambda.
     */
    val handlePermissionForPlacePickerComposer: (Observable<HandlePermissionForPlacePicker>) -> Observable<Result> =
        PlacePickerPermissionTransformer()

    /**
     * Every branch filters the same actions stream, so each action reaches only the transformer
     * for its exact type. An action of any other type matches no branch and produces no result.
     */
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        val saveTitleAndTextActionResult = actions.ofType(SaveTitleAndTextAction::class.java).compose(saveTitleAndTextTransformer)
        val saveTitleResult = actions.ofType(SaveTitleAction::class.java).compose(saveTitleTransformer)
        val saveTextResult = actions.ofType(SaveTextAction::class.java).compose(saveTextTransformer)

        val saveLatLgnResult = actions.ofType(SaveLatLgnAction::class.java).compose(saveLatLgnTransformer)

        // Photo loading is handed to Box.loadPhotoComposer and does not go through this class's
        // repository.
        val setPhotoResult = actions.ofType(Com.LoadPhoto::class.java).compose(Box.loadPhotoComposer)

        val setDateResult = actions.ofType(SetDateCreatedAction::class.java).compose(setDateCreatedTransformer)

        val syncResult = actions.ofType(SyncEntryAction::class.java).compose(syncTransformer)

        val permissionCheckResult = actions.ofType(HandlePermissionForPlacePicker::class.java).compose(handlePermissionForPlacePickerComposer)

        // The caller receives eight separate result streams in this list and is left to merge and
        // subscribe to them.
        return arrayListOf(saveTitleAndTextActionResult, saveTitleResult, saveTextResult, saveLatLgnResult, setPhotoResult, setDateResult, syncResult, permissionCheckResult)
    }


    /**
     * This mapper and the other fail mappers below wrap the Throwable unchanged in a fail result,
     * so onErrorReturn can emit it as a normal value.
     */
    private class UpdateTitleAndTextFailMapper : Function<Throwable, UpdateTitleAndTextFail> {
        override fun apply(t: Throwable): UpdateTitleAndTextFail {
            return UpdateTitleAndTextFail(t)
        }
    }

    private class UpdateTitleFailMapper : Function<Throwable, UpdateTitleFail> {
        override fun apply(t: Throwable): UpdateTitleFail {
            return UpdateTitleFail(t)
        }
    }

    private class UpdateTextFailMapper : Function<Throwable, UpdateTextFail> {
        override fun apply(t: Throwable): UpdateTextFail {
            return UpdateTextFail(t)
        }

    }



    private class SyncFailMapper : Function<Throwable, SyncFail> {
        override fun apply(t: Throwable): SyncFail {
            return SyncFail(t)
        }
    }

    private class UpdateLatLgnFailMapper : Function<Throwable, UpdateLatLgnFail> {
        override fun apply(t: Throwable): UpdateLatLgnFail {
            return UpdateLatLgnFail(t)
        }

    }

    /**
     * invoke flatMaps each request into its own permission flow, so several requests in a row each
     * start a separate permission request.
     */
    private class PlacePickerPermissionTransformer : (Observable<HandlePermissionForPlacePicker>) -> Observable<Result> {

        override fun invoke(observable: Observable<HandlePermissionForPlacePicker>): Observable<Result> {
            return transformPermissionRequests(observable)
        }

        // Maps each place-picker request to StartPickingPlace once the location
        // permission request succeeds.
        private fun transformPermissionRequests(
                observable: Observable<HandlePermissionForPlacePicker>
        ): Observable<Result> {
            return observable.flatMap (PlacePickerPermissionFlow())
        }

        private class PlacePickerPermissionFlow : Function<HandlePermissionForPlacePicker, Observable<Result>> {
            override fun apply(action: HandlePermissionForPlacePicker): Observable<Result> {
                return requestLocationPermission(action)
            }

            private fun requestLocationPermission(
                action: HandlePermissionForPlacePicker
            ): Observable<Result> {
                // If the permission result reports no success, the filter drops it, and the flow
                // ends without emitting any result, not even a failure.
                return action.permissionHelper.requestLocation()
                        .filter(PermissionGrantedFilter())
                        .map(StartPickingPlaceMapper())
                        .toObservable()
            }

            /**
             * The filter passes a result only when its success flag is true.
             */
            private class PermissionGrantedFilter : Predicate<PermissionRequestResult> {
                override fun test(result: PermissionRequestResult): Boolean {
                    return isGranted(result)
                }

                private fun isGranted(result: PermissionRequestResult): Boolean {
                    return result.success
                }
            }

            private class StartPickingPlaceMapper : Function<PermissionRequestResult, Result> {
                override fun apply(result: PermissionRequestResult): Result {
                    return mapToStartPickingPlace(result)
                }

                /**
                 * The permission result is ignored, and the same StartPickingPlace object is
                 * returned for every granted request.
                 */
                private fun mapToStartPickingPlace(result: PermissionRequestResult): Result {
                    return StartPickingPlace
                }
            }
        }
    }



}
