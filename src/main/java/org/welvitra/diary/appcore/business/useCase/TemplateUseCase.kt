/*
 * Template use cases, each a UseCase whose executeAsFlow returns a flow of results: load one
 * template, query many, save new data, edit an existing template through a caller-supplied
 * transform, and create a timeline record from a template. Reads go through repositories.templates
 * or getTemplate. Writes build the item with a factory, passing repositories.shouldEncrypt, save
 * it, then call EventBus.notifyItemChanged. Each class passes its own ::Error to useCaseFlow or
 * catchToError for failures.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import entity.entityData.TemplateData
import entity.entityData.toData
import entity.support.toItem
import entity.support.ui.UITemplate
import entity.support.ui.toUITemplate
import entity.toItem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTemplate
import org.welvitra.diary.core.data.repository.OldQuerySpec

class TemplateUseCase {
    class Load(val template: String, val repositories: Repositories): UseCase() {
        class Success(val ui: UITemplate, val data: TemplateData): SuccessResult
        object NotFound: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * A missing template ends the flow with NotFound instead of an Error.
             */
            val oldTemplate = repositories.templates.getItem(template) ?: return@useCaseFlow NotFound
            val ui = oldTemplate.toUITemplate(repositories)
            Success(ui, oldTemplate.toData())
        }
    }

    data class Query(val querySpec: OldQuerySpec, val repository: Repositories): UseCase() {
        class Success(val templates: List<UITemplate>, val querySpec: OldQuerySpec): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val list = repository.templates.queryDeprecated(querySpec)
            /**
             * Conversions run concurrently inside coroutineScope, and awaitAll keeps the input
             * order. If any conversion throws, the scope cancels the rest and rethrows.
             */
            val uiTemplates = coroutineScope {
                list.map {
                    async {
                        it.toUITemplate(repository)
                    }
                }.awaitAll()
            }
            /**
             * The querySpec is returned with the list it produced.
             */
            Success(uiTemplates, querySpec)
        }
    }

    class Save(val data: TemplateData, val id: String?, val repositories: Repositories, val event: Event?): UseCase() {
        class Success(val ui: UITemplate, val data: TemplateData, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Save builds its flow with flow plus catchToError rather than useCaseFlow. It emits
         * Success before notifying the EventBus, so the collector gets the result before listeners
         * hear of the change.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            val template = TemplateFactory.fromData(data, id, repositories.shouldEncrypt)
            repositories.templates.save(template)
            val uiTemplate = template.toUITemplate(repositories)
            /**
             * Success carries the input data and the event unchanged, next to the UI form.
             */
            emit(Success(uiTemplate, data, event))
            EventBus.notifyItemChanged(template)
        }.catchToError(::Error)
    }

    class Edit(val template: String, val repositories: Repositories, val edit: (TemplateData) -> TemplateData): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * A missing template returns null from the block, unlike Load, which returns NotFound.
             */
            val oldTemplate = repositories.getTemplate(template) ?: return@useCaseFlow null
            /**
             * The edit lambda gets the stored data. The rebuilt template keeps oldTemplate.id, so
             * it saves under the same id.
             */
            val newTemplate = TemplateFactory.fromData(edit(oldTemplate.toData()), oldTemplate.id, repositories.shouldEncrypt)
            repositories.templates.save(newTemplate)
            /**
             * The notification is built from the template string via toItem(TemplateModel), not
             * from newTemplate.
             */
            EventBus.notifyItemChanged(template.toItem(TemplateModel))
            Success
        }
    }

    data class NewEntry(val template: String, val repositories: Repositories): UseCase() {
        class Success(val entryId: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val oldTemplate = repositories.getTemplate(template) ?: return@useCaseFlow null
            /**
             * The record is built from the stored template, with the same encryption flag as the
             * other writes.
             */
            val record = TimelineRecordFactory.withTemplate(oldTemplate, repositories.shouldEncrypt)

            repositories.timelineRecords.save(record)
            EventBus.notifyItemChanged(record.toItem())
            /**
             * Success carries only the new record's id, read after it has been saved and
             * announced.
             */
            Success(record.id)
        }
    }
}
