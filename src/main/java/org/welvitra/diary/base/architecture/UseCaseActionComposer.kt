/*
 * Since it adds no streams of its own, actions that are not use cases produce no results.
 */
package org.welvitra.diary.base.architecture

import io.reactivex.Observable

/**
 * Runs use cases only.
 */
class UseCaseActionComposer : BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> = arrayListOf()
}
