/*
 * Shared action handlers written as RxJava transformers. Each one flatMaps its Com action into the
 * repository, storage or generator call that the action carries. It then emits the matching
 * success result, or an ErrorResult. Completable work goes through toResult, while single-value
 * work is mapped, turned into an Observable and caught the same way. Because errors become results
 * per action, one failure does not end the transformer's stream. flatMap does not wait for one
 * action before taking the next, so with asynchronous work the results can arrive in any order.
 */
package org.welvitra.diary.business

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.feature.entriesList.QueryEntriesSuccess
import org.welvitra.diary.utils.extensionFunction.getNewRealm

/**
 * The transformers that run the Com actions: each does the action's work and ends in its success
 * result, or an ErrorResult when the work fails.
 */
object Box {
    /**
     * Deletion goes through the action's own repository, so a repository of any model works; the
     * success result carries no id.
     */
    @JvmField
    val deleteEntriesContainerTrans = ObservableTransformer<Com.DeleteEntriesContainer<*>, Result> { actions ->
        actions.flatMap { it.repository.delete(it.id, null).toResult(Com.DeleteEntriesContainerSuccess) }
    }

    @JvmField
    val favoriteEntriesContainerTrans = ObservableTransformer<Com.FavoriteEntriesContainer, Result> { actions ->
        actions.flatMap { it.repository.favorite(it.id, null).toResult(Com.FavoriteEntriesContainerSuccess) }
    }

    @JvmField
    val setEntriesContainerTitleComposer = ObservableTransformer<Com.SetEntriesContainerTitle, Result> { actions ->
        actions.flatMap { it.repository.setTitle(it.id, it.title, null).toResult(Com.SetEntriesContainerTitleSuccess) }
    }

    @JvmField
    val setDescriptionComposer = ObservableTransformer<Com.SetDescription, Result> { actions ->
        actions.flatMap { it.repository.setDescription(it.id, it.description, null).toResult(Com.SetDescriptionSuccess) }
    }

    /** The title is saved first, then the description. */
    @JvmField
    val setTitleAndDescriptionComposer = ObservableTransformer<Com.SetTitleAndDescription, Result> { actions ->
        actions.flatMap {
            // andThen subscribes to the description update only after setTitle completes. If the
            // title fails, the description is not subscribed and one ErrorResult is emitted.
            it.repository.setTitle(it.id, it.title, null)
                    .andThen(it.repository.setDescription(it.id, it.description, null))
                    .toResult(Com.SetTitleAndDescriptionSuccess)
        }
    }

    @JvmField
    val setProgressDateStatedComposer = ObservableTransformer<Com.SetProgressDateStarted, Result> { actions ->
        actions.flatMap { it.repository.setDateStarted(it.id, it.date, null).toResult(Com.SetProgressDateStartedSuccess) }
    }

    @JvmField
    val setProgressDateEndedComposer = ObservableTransformer<Com.SetProgressDateEnded, Result> { actions ->
        actions.flatMap { it.repository.setDateEnded(it.id, it.date, null).toResult(Com.SetProgressDateEndedSuccess) }
    }

    @JvmField
    val markProgressAsFinishedComposer = ObservableTransformer<Com.MarkProgressAsFinished, Result> { actions ->
        actions.flatMap { it.repository.markAsEnded(it.id, null).toResult(Com.MarkProgressAsFinishedSuccess) }
    }

    @JvmField
    val unfinishProgressComposer = ObservableTransformer<Com.UnfinishProgress, Result> { actions ->
        actions.flatMap { it.repository.markAsNotEnd(it.id, null).toResult(Com.UnfinishProgressSuccess) }
    }

    /**
     * The success result carries the container's itemId, not the progress id.
     */
    @JvmField
    val addItemToProgressComposer = ObservableTransformer<Com.AddProgressToContainer, Result> { actions ->
        actions.flatMap { it.repository.addProgress(it.itemId, it.progressId, null).toResult(Com.AddProgressToContainerSuccess(it.itemId)) }
    }

    @JvmField
    val removeItemFromEntriesContainerComposer = ObservableTransformer<Com.RemoveProgressFromContainer, Result> { actions ->
        actions.flatMap { it.repository.removeProgress(it.itemId, it.progressId, null).toResult(Com.RemoveProgressFromContainerSuccess(it.itemId)) }
    }

    /**
     * The query runs on the Realm carried by the action, and this transformer never closes it,
     * unlike continueFromThisEntryTrans.
     */
    @JvmField
    val queryEntriesTrans = ObservableTransformer<Com.QueryEntries, Result> { actions ->
        actions.flatMap { action ->
            action.repository.query(action.entriesInfo, action.realm)
                    .map<Result> { QueryEntriesSuccess(it) }
                    .toObservable()
                    .onErrorReturn { ErrorResult(it) }
        }
    }

    /** The entry is read from a Realm of its own, closed once the info is made. */
    @JvmField
    val continueFromThisEntryTrans = ObservableTransformer<Com.ContinueFromThisEntry, Result> { actions ->
        actions.flatMap { action ->
            val realm = getNewRealm()
            // fromEntry runs inside map, before doFinally closes the Realm, so the entry is read
            // while the Realm is open. doFinally runs after success, error or disposal.
            action.repository.getLocalItem(action.id, realm)
                    .map<Result> { Com.GetNewEntryInfoSuccess(NewEntryInfo.fromEntry(it)) }
                    .toObservable()
                    .onErrorReturn { ErrorResult(it) }
                    .doFinally { realm.close() }
        }
    }

    /**
     * Each success pairs the loaded file with the spec's photoId.
     */
    @JvmField
    val loadPhotoComposer = ObservableTransformer<Com.LoadPhoto, Result> { actions ->
        actions.flatMap { action ->
            action.photoStorage.getLocalPhotoPreferThumbnail(action.spec)
                    .map<Result> { Com.LoadPhotoSuccess(it, action.spec.photoId) }
                    .toObservable()
                    .onErrorReturn { ErrorResult(it) }
        }
    }

    @JvmField
    val generateInitialDataComposer = ObservableTransformer<Com.GenerateInitialData, Result> { actions ->
        actions.flatMap { it.initialDataGenerator.generate().toResult(Com.GenerateInitialDataSuccess) }
    }

    /**
     * Emits success once the Completable completes. Any error becomes a single ErrorResult, and
     * the inner stream then completes normally.
     */
    private fun io.reactivex.Completable.toResult(success: Result): Observable<Result> =
            andThen(Observable.just(success)).onErrorReturn { ErrorResult(it) }
}
