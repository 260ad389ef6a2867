/*
 * Turns edited screen content into a saved note: it copies the note with the new title, body text
 * and place, saves the copy through SaveNote, maps the outcome to Success or Error, and notifies
 * the EventBus before the stream completes.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.note.SaveNote
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.entry.toContentBodyText
import org.welvitra.diary.appcore.entity.support.note.UINoteContent
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

/**
 * doneEditing plays no part in saving; it is only passed through into Success.
 */
data class SaveEditingNoteUseCase(val note: Note, val content: UINoteContent,
                                  val doneEditing: Boolean, val repositories: Repositories
): UseCase(){
    override fun execute(): Observable<org.welvitra.diary.appcore.architecture.Result> {
        // The copy gets the content title, the body items flattened to text, and the place id,
        // which is null when no place is set.
        return singleOf(note.applyChangeCopy {
            title = content.title
            text = content.bodyItems.toContentBodyText()
            place = content.place?.id
        }).flatMap {
            // asSingle(it) waits for the save to complete, then emits the changed note, so Success
            // carries it.
            SaveNote(it, repositories).run().asSingle(it)
        }.toSuccessOrError({
            Success(it, content, doneEditing)
        }, {
            Error(it)
        }).doOnBeforeComplete {
            EventBus.notifyItemChanged(note)
        }
    }

    data class Success(val note: Note, val content: UINoteContent, val doneEditing: Boolean): SuccessResult()
    class Error(error: Throwable): ErrorResult(error)
}
