/*
 * Turns each NewActivitiesFromTitles action into one Result: a fresh Realm is opened, one item is
 * created per title through the action's repository, and success or error is reported.
 */
package org.welvitra.diary.screen.activityCards

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class ActivityCardsActionComposer: BaseActionComposer() {

    private val newActivitiesComposer: (Observable<NewActivitiesFromTitles>) -> Observable<Result> = { obs ->
        obs.flatMap { (titles, repository) ->

            val realm = getNewRealm()

            // concatMap creates the items one at a time in list order, and doFinally closes the
            // Realm on completion, failure or disposal.
            val completable = Observable.fromIterable(titles).concatMap { repository.newItemWithTitle(it, realm).toObservable() }.ignoreElements()
                    .doFinally { realm.close() }
            // An empty title list completes at once and gives the success result.
            completable.toSuccessOrError(NewActivitiesFromTitlesSuccess) { NewActivitiesFromTitleError(it) }
        }
    }

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {

        return arrayListOf(actions.ofType(NewActivitiesFromTitles::class.java).compose(newActivitiesComposer))
    }
}
