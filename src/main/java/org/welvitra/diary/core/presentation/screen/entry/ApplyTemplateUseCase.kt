/*
 * Builds a template-filled copy of an entry, saves it, then extracts that entry's UI content. The
 * template's title, text, id and detail items are written onto the copy. The save has to complete
 * before extraction starts, because andThen chains the two steps. A failure in either step becomes
 * an Error. Otherwise Success pairs the saved entry with its content. executeAsFlow exposes the
 * same chain as a coroutine Flow.
 */
package org.welvitra.diary.core.presentation.screen.entry

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.map

import org.welvitra.diary.appcore.business.operation.ExtractEntryContent
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

data class ApplyTemplateUseCase (val entry: Entry, val temp: Template, val repositories: Repositories): UseCase() {
    data class Success(val entry: Entry, val content: UIEntryContent): SuccessResult
    class Error(error: Throwable): ErrorResult(error)

    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


    fun executeObservable(): Observable<UseCaseResult> {
        val newEntry = entry.applyChangeCopy {
            title = temp.entryTitle
            text = temp.entryText
            template = temp.id
            // Each of the template's detail items is passed to addDetailItem in list order.
            temp.detailItems.forEach( ::addDetailItem)
        }
        return repositories.entries.save(newEntry)
                .andThen(ExtractEntryContent(newEntry, repositories).run().map {
                    Pair(newEntry, it)
                }).toSuccessOrError({Success(it.first, it.second)}, {Error(it)})
    }

}
