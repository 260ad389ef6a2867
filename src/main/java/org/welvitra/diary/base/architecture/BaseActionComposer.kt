package org.welvitra.diary.base.architecture

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Every UseCase is executed; subclasses map their other actions to results. A failing use case
 * ends as an ErrorResult instead of ending the stream.
 */
abstract class BaseActionComposer : ActionComposer {
    abstract fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>>

    override val composer: ObservableTransformer<Action, Result>
        get() = ObservableTransformer { upstream ->
            upstream.publish { shared ->
                val results = toListOfResultObservable(shared)
                results.add(shared.ofType(UseCase::class.java).flatMap { useCase ->
                    useCase.execute().onErrorReturn { ErrorResult(it) }
                })
                Observable.merge(results)
            }
        }
}
