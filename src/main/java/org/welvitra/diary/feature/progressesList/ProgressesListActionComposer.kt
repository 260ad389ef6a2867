/*
 * Turns the stream of actions into result streams for the progresses list. It splits the incoming
 * actions by command type and passes each subset through the matching transformer held in Box. The
 * returned list holds one result stream for each of the four command types it handles: favorite,
 * finish, unfinish and delete.
 */
package org.welvitra.diary.feature.progressesList

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com

class ProgressesListActionComposer: BaseActionComposer() {

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // ofType both filters and casts, so an action of any other class reaches none of these
        // streams.
        val allComs = arrayOf<Observable<Result>>(
            actions.ofType(Com.FavoriteEntriesContainer::class.java).compose(Box.favoriteEntriesContainerTrans),
            actions.ofType(Com.MarkProgressAsFinished::class.java).compose(Box.markProgressAsFinishedComposer),
            actions.ofType(Com.UnfinishProgress::class.java).compose(Box.unfinishProgressComposer),
            actions.ofType(Com.DeleteEntriesContainer::class.java).compose(Box.deleteEntriesContainerTrans)
        )

        // The spread copies the array into the mutable ArrayList that the override's return type
        // asks for.
        return arrayListOf(*allComs)
    }
}
