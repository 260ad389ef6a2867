/*
 * Applies a template to an entry by putting the template's title, text, id and detail items onto
 * it, saving the result, and then loading that entry's UI content. The saved entry and its content
 * are returned together as Success, and any failure is returned as Error.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.ExtractEntryContent
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

data class ApplyTemplateUseCase(
        val entry: Entry,
        val temp: Template,
        val repositories: Repositories
): UseCase() {

    override fun execute(): Observable<Result> {

        val entryToSave = entry.applyChangeCopy {
            title = temp.entryTitle
            text = temp.entryText
            template = temp.id
            // Each of the template's detail items is passed to addDetailItem in list order.
            temp.detailItems.forEach { detailItem ->
                addDetailItem(detailItem)
            }
        }

        // Content extraction starts only after the save completes, and does not run if the save
        // fails. The map step pairs the content with entryToSave so that Success carries both.
        return repositories.entries.save(entryToSave)
                .andThen(ExtractEntryContent(entryToSave, repositories).run())
                .map { entryToSave to it }
                .toSuccessOrError({ Success(it.first, it.second) }, ::Error)
    }

    data class Success(
            val entry: Entry,
            val content: UIEntryContent
    ): SuccessResult()

    class Error(error: Throwable): ErrorResult(error)

}
