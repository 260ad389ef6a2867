/*
 * Saves an edited entry by writing the title and body items from the UI content onto it and
 * persisting it through SaveEntityBasic. The outcome is a single Success or Error result. On
 * completion, EventBus is notified with the entry field. doneEditing only passes through to
 * Success.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.SaveEntityBasic
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.appcore.entity.support.entry.toContentBodyText
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

data class SaveEditingEntryUseCase(
        val entry: Entry,
        val content: UIEntryContent,
        val doneEditing: Boolean,
        val repositories: Repositories
): UseCase() {

    override fun execute(): Observable<Result> {
        // singleOf builds the edited entry as soon as execute runs. asSingle(it) makes the save's
        // completion emit that edited entry, so Success receives it.
        return singleOf(
                entry.applyChangeCopy {
                    title = content.title
                    // Body items are merged into one text via toContentBodyText before saving.
                    text = content.bodyItems.toContentBodyText()
                })
                .flatMap { SaveEntityBasic(it, repositories).run().asSingle(it) }
                .toSuccessOrError(
                        { Success(it, content, doneEditing) },
                        ::Error
                )
                .doOnBeforeComplete { EventBus.notifyItemChanged(entry) }
    }

    /**
     * Carries the saved entry together with the content and doneEditing flag given to the use
     * case.
     */
    data class Success(
            val entry: Entry,
            val content: UIEntryContent,
            val doneEditing: Boolean
    ): SuccessResult()

    class Error(error: Throwable): ErrorResult(error)
}
