/*
 * Applies an edit callback to a copy of template data and emits one result. The edited data is
 * built into a Template with the repositories' encryption flag and converted to a UI template. The
 * UI template and the edited data are then wrapped together in UpdateData, and any failure becomes
 * an Error result. executeAsFlow exposes the same chain as a Flow.
 */
package org.welvitra.diary.core.presentation.screen.template

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.singleFromFunction
import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import entity.entityData.TemplateData
import entity.Template
import entity.support.EntityData
import entity.support.ui.toUITemplate
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

class Edit(
        val templateId: String,
        val current: TemplateData,
        val edit: (TemplateData) -> Unit,
        val repositories: Repositories
): UseCase() {
    override val schedulerType: SchedulerType.UI = SchedulerType.UI

    @Suppress("USELESS_CAST")
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    fun executeObservable(): Observable<UseCaseResult> {
        return singleFromFunction {
            // edit receives the object returned by current.copy(), not current itself, and that
            // same object is passed on after the callback changes it.
            current.copy().let {
                edit(it)
                it
            }
        }
                .flatMap {
                    // Runs inside a coroutine-backed Single, and each UI template is paired with
                    // the edited data it was built from.
                    singleFromCoroutine { TemplateFactory.fromData(it as EntityData<Template>, templateId, repositories.shouldEncrypt)
                            .toUITemplate(repositories) }
                            .map { t -> UpdateData(t, it) }
                }
                .onErrorReturn { Error(it) }
                .asObservable()
    }

    /**
     * Wraps the caught throwable as an ErrorResult.
     */
    class Error(error: Throwable) : ErrorResult(error)


}
