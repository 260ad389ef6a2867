/*
 * Saves the entry being edited, taking its title and body text from the editor content, then
 * reports the outcome as one result. executeObservable builds the updated entry, persists it
 * through SaveEntityBasic inside a coroutine, and emits Success or Error. executeAsFlow exposes
 * the same chain as a Flow. When doneEditing is set, the event bus is told that the entry changed.
 */
package org.welvitra.diary.core.presentation.screen.entry

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeTerminate
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.appcore.entity.support.entry.toContentBodyText
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.operation.SaveEntityBasic
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

data class SaveEditingEntryUseCase(
        val entry: Entry,
        val content: UIEntryContent,
        val doneEditing: Boolean,
        val repositories: Repositories
) : UseCase() {
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    /**
     * The body text is flattened from content.bodyItems by toContentBodyText. asSingle(it)
     * re-emits the updated entry only after the save completes, so Success holds the updated entry
     * rather than the one passed to the constructor.
     */
    fun executeObservable(): Observable<UseCaseResult> =
            entry.applyChangeCopy {
                title = this@SaveEditingEntryUseCase.content.title
                text = this@SaveEditingEntryUseCase.content.bodyItems.toContentBodyText()
            }.let { singleOf(it) }
                    .flatMap {
                        completableFromCoroutine { SaveEntityBasic(it, repositories).run() }.asSingle(it)
                    }
                    .toSuccessOrError({ Success(it, content, doneEditing) }, ::Error)
                    .doOnBeforeTerminate {
                        if (doneEditing) EventBus.notifyItemChanged(entry)
                    }

    data class Success(
            val entry: Entry,
            val content: UIEntryContent,
            val doneEditing: Boolean
    ) : SuccessResult

    class Error(error: Throwable): ErrorResult(error)
}
