/*
 * Copies the editor's title, body and place into the note, saves it and reports the outcome.
 * executeObservable builds a Reaktive chain: the updated note goes through SaveNote inside a
 * coroutine, is mapped to Success, errors become Error, and the event bus is notified just before
 * completion. executeAsFlow exposes the same chain as a Flow.
 */
package org.welvitra.diary.core.presentation.screen.note

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.business.operation.note.SaveNote
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.entry.toContentBodyText
import org.welvitra.diary.appcore.entity.support.note.UINoteContent
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

data class SaveEditingNoteUseCase(
    val note: Note,
    val content: UINoteContent,
    val doneEditing: Boolean,
    val repositories: Repositories
): UseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    fun executeObservable(): Observable<UseCaseResult> {
        return singleOf(note.applyChangeCopy {
            title = content.title
            text = content.bodyItems.toContentBodyText()
            // A null place leaves the stored place id null rather than failing.
            place = content.place?.id
        })
        .flatMap {
            // This note is the updated note from the step above; map returns it again because
            // SaveNote's own result is ignored.
            note ->
            singleFromCoroutine { SaveNote(note, repositories).run() }.map { note }
        }
        .toSuccessOrError(
            { Success(it, content, doneEditing) },
            ::Error
        )
        .doOnBeforeComplete {
            // Here note is the constructor property, not the updated note passed to Success.
            EventBus.notifyItemChanged(note)
        }
    }

    data class Success(val note: Note, val content: UINoteContent, val doneEditing: Boolean): SuccessResult
    class Error(error: Throwable): ErrorResult(error)
}
