/*
 * Drives the template screen. On construction it settles on a template id, creating a new template
 * when Info has none. It then follows that template's local record and its change notifications
 * and turns them into results. A loaded record becomes GotTemplate, a change becomes
 * TemplateUpdated and a deletion becomes ToFinishView. Event emission starts only after the first
 * load, and Info carries the optional id.
 */
package org.welvitra.diary.screen.template

import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.usecase.TemplateUseCase
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.entity.TemplateEntity

/**
 * Builds the base coordinator with a fresh UseCaseActionComposer plus the template event and
 * result composers; all work in init runs once per instance.
 */
class TemplateCoordinator(
        info: Info,
        idGenerator: IdGenerator,
        repositories: Repositories,
        viewState: TemplateViewState,
        eventComposer: TemplateEventComposer,
        resultComposer: TemplateResultComposer,
        realm: Realm,
        schedulers: Schedulers) : BaseCoordinator<TemplateViewState, TemplateEvent, UseCaseActionComposer, TemplateEventComposer>(viewState,
        UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {

    init {
        // Called before the subscription below is built, so it runs ahead of every fireResult call
        // in this block.
        coordinateDataStreams()
        // Wraps the possibly null id in an optional, and the filter turns None into an empty
        // Maybe, which is what makes switchIfEmpty run. If NewTemplate completes without a
        // Success, firstOrError raises an error that reaches the logger below and nothing loads.
        val d = Single.just(info.id.toOptional())
                .filter { it is Some }
                // No id given: create a new template and continue with its id
                .switchIfEmpty(TemplateUseCase.NewTemplate(repositories.templates, idGenerator, realm)
                        .execute()
                        .filter { it is TemplateUseCase.NewTemplate.Success }
                        .firstOrError()
                        .map { (it as TemplateUseCase.NewTemplate.Success).id.toOptional() }
                        .toMaybe())
                .flatMapObservable {
                    // Both branches yield Some, so toNullable() is non-null; failures retry up to
                    // three times, 50 ms apart, then the last error is passed on.
                    repositories.templates.getLocalItemAndNotifyDataChanges(it.toNullable()!!, realm)
                            .retryWhen { failures ->
                                var count = 0
                                // count is kept per retryWhen subscription. Failures one to three
                                // each wait on the timer and resubscribe, while the fourth makes
                                // count 4 and ends the stream with that error.
                                failures.flatMap { e ->
                                    if (++count > 3) Observable.error<Long>(e)
                                    else Observable.timer(50, TimeUnit.MILLISECONDS, schedulers.main)
                                }
                            }
                }
                .subscribe({
                    when (it) {
                        is SingleItemResult.GotIt -> {
                            // The record goes into state before startEventEmission, so events are
                            // handled only once a template has been fired.
                            fireResult(GotTemplate(TemplateEntity(it.item)))
                            startEventEmission()
                            // Only a template created just now, with no id in Info, opens straight
                            // into composing.
                            if (info.id == null) {
                                fireResult(ToStartComposing)
                            }
                        }
                        is SingleItemResult.Updated -> {
                            // Later emissions for the same record only mark the state as updated;
                            // GotTemplate is not fired again.
                            fireResult(TemplateUpdated)
                        }
                        is SingleItemResult.Deleted -> {
                            // When the watched record is deleted, the screen is told to finish.
                            fireResult(ToFinishView)
                        }
                    }
                }, {
                    // Errors, including one left after the retries run out, are only logged; the
                    // stream then stops and no further results arrive.
                    MyLogger.e { "TemplateCoordinator error: $it " }
                })
        disposeOnDestroy(d)
    }

    /**
     * An id of null means the screen starts with a newly created template, as handled in init.
     */
    data class Info(val id: String?, val startOnEditMode: Boolean)
}
