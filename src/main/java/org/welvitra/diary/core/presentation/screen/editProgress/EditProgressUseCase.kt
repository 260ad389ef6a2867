/*
 * Saves an edited progress: the edits are applied to a copy, the copy is stored through
 * SaveEntityBasic inside a coroutine, and the outcome is reported as Success or Error.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.operation.SaveEntityBasic
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

class EditProgressUseCase {

    data class DoneEditing(val progress: Progress, val params: EditProgressParams, val repositories: Repositories): UseCase() {
        /**
         * Flow collectors run the same observable chain.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The copy is built inside the coroutine lambda, so nothing happens until
            // subscription; the change notification runs just before completion and carries the
            // unedited progress passed in.
            return completableFromCoroutine { SaveEntityBasic(progress.applyParams(params), repositories).run() }.toSuccessOrError(Success, ::Error)
                    .doOnBeforeComplete { EventBus.notifyItemChanged(progress) }
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
