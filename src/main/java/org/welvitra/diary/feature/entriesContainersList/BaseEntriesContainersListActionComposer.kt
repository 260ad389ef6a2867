/*
 * Turns the favorite and delete commands made by the event composer into result streams, each
 * through its own transformer from Box, and hands both streams back as a list to the base
 * composer.
 */
package org.welvitra.diary.feature.entriesContainersList

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com

open class BaseEntriesContainersListActionComposer: BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // ofType drops every action that is not of that class, so unrelated actions never reach
        // these transformers.
        val favoriteEntriesContainers = actions.ofType(Com.FavoriteEntriesContainer::class.java).compose(Box.favoriteEntriesContainerTrans)
        val deleteEntriesContainers = actions.ofType(Com.DeleteEntriesContainer::class.java).compose(Box.deleteEntriesContainerTrans)
        return arrayListOf(favoriteEntriesContainers, deleteEntriesContainers)
    }
}
