/*
 * Splits one shared action stream into result streams, one per action type, for entries-container
 * screens. Each action class is picked out with ofType and passed to its own transformer, most of
 * them from Box, while Sync actions use the local syncTrans. The returned list keeps these streams
 * in a fixed order.
 */
package org.welvitra.diary.screen.base.entriesContainer

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com

open class BaseEntriesContainerActionComposer: BaseActionComposer() {

    /**
     * Delegates to compose, so a subclass can extend the list by overriding that method.
     */
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return compose(actions)
    }

    open fun compose(shared: Observable<Action>): ArrayList<Observable<Result>> {
        val deleteEntriesContainer = shared.ofType(Com.DeleteEntriesContainer::class.java)
                .compose(Box.deleteEntriesContainerTrans)
        val favoriteEntriesContainer = shared.ofType(Com.FavoriteEntriesContainer::class.java)
                .compose(Box.favoriteEntriesContainerTrans)
        // The raw Sync class matches Sync actions of any type argument. The function is wrapped as
        // an ObservableTransformer because compose takes that type. An error on one item becomes a
        // SyncFail, so one failed sync does not end the stream.
        val sync = shared.ofType(Sync::class.java)
                .compose(syncTrans?.let { ObservableTransformer<Sync<*>, Result>(it) })
        val setEntriesContainerTitle = shared.ofType(Com.SetEntriesContainerTitle::class.java)
                .compose(Box.setEntriesContainerTitleComposer)
        val setDescription = shared.ofType(Com.SetDescription::class.java)
                .compose(Box.setDescriptionComposer)
        val setTitleAndDescription = shared.ofType(Com.SetTitleAndDescription::class.java)
                .compose(Box.setTitleAndDescriptionComposer)


        return arrayListOf(deleteEntriesContainer,
                favoriteEntriesContainer,
                sync,
                setEntriesContainerTitle,
                setDescription,
                setTitleAndDescription)
    }

    // Syncs each item locally and maps the outcome to SyncSuccess or SyncFail
    private val syncTrans: (Observable<Sync<*>>) -> Observable<Result> = { obs ->
        obs.flatMap { action -> action.repository.syncLocalItem(action.id)
                .toSingleDefault(SyncSuccess as Result)
                .onErrorReturn(::SyncFail)
                .toObservable() }
    }

}
