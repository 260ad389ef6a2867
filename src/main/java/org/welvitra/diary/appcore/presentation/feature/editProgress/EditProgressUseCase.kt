/*
 * Saves an edited progress entry by applying the edit parameters, persisting the result through
 * SaveEntityBasic and reporting Success or Error.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.SaveEntityBasic
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class EditProgressUseCase {
   data class DoneEditing(
       val progress: Progress,
       val params: EditProgressParams,
       val repositories: Repositories
   ) : UseCase() {

       override fun execute(): Observable<Result> {
           // The object that is saved and broadcast is this one, with the params applied, not the
           // incoming progress.
           val savedProgress = progress.applyParams(params)
           return SaveEntityBasic(savedProgress, repositories).run()
               .toSuccessOrError(Success) { Error(it) }
               .doOnBeforeComplete {
                   EventBus.notifyItemChanged(savedProgress)
               }
       }

        object Success: SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
