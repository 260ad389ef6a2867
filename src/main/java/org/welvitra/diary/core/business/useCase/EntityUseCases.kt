/*
 * Groups the entity use cases as nested classes of EntityUseCase, each a UseCase whose
 * executeAsFlow builds a cold flow. Each flow reads or builds entities through Repositories and
 * the model's factory, runs a save, trash or delete operation, and tells listeners through
 * notifyDatabaseChanged. It then emits the typed result objects nested beside it. Nothing runs
 * until the flow is collected, and each collection repeats its reads and writes. Where a result
 * carries the caller's event value, it is passed back untouched. Some use cases end without
 * emitting anything, for example when the stored entity is gone, so a collector must accept an
 * empty flow.
 */
package org.welvitra.diary.core.business.useCase

import component.architecture.DeleteEntityStarted
import component.architecture.DeleteEntitySuccess
import component.architecture.ErrorResult
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.architecture.SaveEntitySuccess
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import data.repository.QuerySpec
import entity.Entity
import entity.Objective
import entity.ScheduledItem
import entity.TimeOfDay
import entity.TimelineItem
import entity.support.EntityData
import entity.support.Item
import entity.support.OnTimelineInfo
import entity.support.UIItem
import entity.support.UITrackerSummationResult
import entity.support.ui.UIEmbedding
import entity.support.ui.UIEntity
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduler
import entity.support.ui.UILabel
import entity.support.ui.toUI
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import entity.support.ui.UITimeOfDay
import org.welvitra.diary.core.data.repository.OldQuerySpec
import entity.support.dateScheduler.ApplyChangesToSchedulerSuggestion
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.DeleteEntity
import operation.SaveEntity
import operation.SaveTimelineItemOperation
import operation.join
import operation.scheduler.CheckShouldSuggestToUpdateFutureScheduledItems
import operation.trash.CheckExclusiveFiles
import operation.trash.FileChoice
import operation.trash.MoveToTrash
import operation.trash.trashSupportedModels
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.Repository
import presentation.screen.entityList.EntityListType
import presentation.screen.entityList.querySpec
import serializable.ItemSerializable
import serializable.toSerializable
import ui.UIAttachment
import ui.UICompletionAction
import ui.UIUserAction
import ui.toUI
import value.CompletionAction
import value.UserAction

/**
 * Use cases that work on any entity model: load, save, edit, delete, query and describe one or
 * more entities. Each emits its results as a flow; a failure becomes the use case's Error.
 */
class EntityUseCase {

    /**
     * Looks the item up once. A missing entity is reported as NotFound rather than as an error,
     * and event travels back in either result.
     */
    class Load(
        val item: Item<out Entity>,
        val repositories: Repositories,
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val entity: Entity? = repositories.getItem(item)
            // The UI form is cast to UIEntity<Entity> to fit LoadEntitySuccess<Entity>. The data
            // is taken from the same loaded entity, so ui and data describe one state.
            if (entity == null) emit(NotFound(event))
            else emit(Success(entity.toUI(repositories) as UIEntity<Entity>, entity.toData(), event))
        }.catchToError { Error(it) }

        class Success(override val ui: UIEntity<Entity>, override val data: EntityData<Entity>, val event: Any?) : LoadEntitySuccess<Entity>
        class NotFound(val event: Any?) : LoadEntityNotFound
        /**
         * Load maps any failure straight to this Error, while the save use cases below pass theirs
         * through their own error mappers.
         */
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Builds the entity of model from data (a new id when entityId is null), saves it and, when
     * notifyChanged, tells the listeners of the changed items.
     */
    class Save(
        val data: EntityData<out Entity>,
        val model: EntityModel<out Entity>,
        val entityId: String?,
        val repositories: Repositories,
        val notifyChanged: Boolean = true,
        val done: Boolean = false,
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // repositories.shouldEncrypt is read when the flow runs, not when Save is built, so
            // the flag in force at collection time is handed to the factory.
            val entity = model.factory.fromData(data, entityId, repositories.shouldEncrypt)
            val result = SaveEntity(entity, repositories).run()
            // The save always happens. With notifyChanged false, no listener hears of it.
            if (notifyChanged) result.notifyDatabaseChanged()
            // UI and data are built from the entity built above; the repository is not read again
            // after saving.
            emit(Success(entity.toUI(repositories) as UIEntity<Entity>, entity.toData(), done, event))
        }.catchToError { SaveErrorMapper(it) }

        /**
         * doneEditing is the done flag of the constructor, passed through unchanged.
         */
        class Success(
            override val ui: UIEntity<Entity>,
            override val data: EntityData<Entity>,
            override val doneEditing: Boolean,
            val event: Any?
        ) : SaveEntitySuccess<Entity>
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Saves an entity that sits on the timeline together with where it sits.
     */
    class SaveTimelineItem(
        val entityData: EntityData<out Entity>,
        val onTimelineInfo: OnTimelineInfo?,
        val model: EntityModel<out Entity>,
        val entityId: String?,
        val repositories: Repositories,
        val done: Boolean = false,
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val entity = model.factory.fromData(entityData, entityId, repositories.shouldEncrypt)
            // The entity must be a TimelineItem: for another model the cast throws
            // ClassCastException, and SaveTimelineItemErrorMapper gets it before anything is
            // saved. Unlike Save, listeners are always notified here.
            SaveTimelineItemOperation(entity as TimelineItem, onTimelineInfo, repositories).run().notifyDatabaseChanged()
            emit(Success(entity.toUI(repositories) as UIEntity<Entity>, entity.toData() as EntityData<Entity>, done, event))
        }.catchToError { SaveTimelineItemErrorMapper(it) }

        class Success(
            override val ui: UIEntity<Entity>,
            override val data: EntityData<Entity>,
            override val doneEditing: Boolean,
            val event: Any?
        ) : SaveEntitySuccess<Entity>
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Saves the stored entity again after modifier; an entity no longer stored is skipped.
     */
    class SaveEdited(
        val item: Item<out Entity>,
        val repositories: Repositories,
        val modifier: (Entity) -> Entity = { it },
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // A missing entity ends the flow without emitting, so the collector sees completion
            // with neither Success nor Error.
            val stored: Entity = repositories.getItem(item) ?: return@flow
            // The default modifier returns the entity unchanged, which simply saves it again and
            // notifies listeners.
            val entity = modifier(stored)
            SaveEntity(entity, repositories).run().notifyDatabaseChanged()
            // Success carries the modified entity itself, not a UI form.
            emit(Success(entity, event))
        }.catchToError { SaveEditedErrorMapper(it) }

        class Success(val entity: Entity, val event: Any?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Replaces the stored entity's data with newEntityDataMaker's result and saves it.
     */
    class EditUsingEntityData(
        val item: Item<out Entity>,
        val repositories: Repositories,
        val event: Any? = null,
        val newEntityDataMaker: (EntityData<*>) -> EntityData<*> = { it }
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val stored: Entity = repositories.getItem(item) ?: return@flow
            // The cast is unchecked apart from the EntityData type itself, so data of another
            // model is not caught here, only when the factory uses it.
            val newData = newEntityDataMaker(stored.toData()) as EntityData<out Entity>
            // The factory of item's model and the stored id are used, so the entity keeps its id
            // instead of getting a new one.
            val entity = item.model.factory.fromData(newData, stored.id, repositories.shouldEncrypt)
            SaveEntity(entity, repositories).run().notifyDatabaseChanged()
            emit(Success(entity.toUI(repositories), event))
        }.catchToError { EditUsingEntityDataErrorMapper(it) }

        class Success(val ui: UIEntity<out Entity>, val event: Any?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Saves newData only when willChange (with its place on the timeline when onTimelineInfo is
     * given); the result says whether anything was saved. A scheduled item that was edited gets
     * the suggestion to apply its changes to its scheduler's later items.
     */
    class DoneEditing(
        val newData: EntityData<out Entity>,
        val model: EntityModel<out Entity>,
        val id: String?,
        val isNew: Boolean,
        val needRefresh: Boolean,
        val willChange: Boolean,
        val repositories: Repositories,
        val onTimelineInfo: OnTimelineInfo? = null,
        val edited: Boolean = willChange,
        val message: String? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // The entity is built even when willChange is false, because the UI result and the
            // scheduler suggestion still need it.
            val entity = model.factory.fromData(newData, id, repositories.shouldEncrypt)
            if (willChange) {
                // With onTimelineInfo the entity must be a TimelineItem, or the cast throws and
                // DoneEditingErrorMapper gets the exception.
                val result = if (onTimelineInfo != null) SaveTimelineItemOperation(entity as TimelineItem, onTimelineInfo, repositories).run()
                else SaveEntity(entity, repositories).run()
                // needRefresh alone decides the notification: a saved change with needRefresh
                // false reaches no listener.
                if (needRefresh) result.notifyDatabaseChanged()
            }
            // Scheduled items take their own branch and result type, which has no message field,
            // so message is not passed on for them.
            if (entity is ScheduledItem) {
                val ui = entity.toUIScheduledItem(repositories)
                // A new item gets no suggestion. For an existing one the check runs whether or not
                // anything was saved.
                val suggestion = if (!isNew) CheckShouldSuggestToUpdateFutureScheduledItems(ui, repositories).run() else null
                // save reports willChange, so the receiver can tell whether this call wrote
                // anything. edited defaults to the same value but may differ when the caller
                // passes it.
                emit(SuccessForScheduledItem(ui, isNew, edited, willChange, suggestion))
            } else emit(Success(entity.toUI(repositories), isNew, edited, message))
        }.catchToError { DoneEditingErrorMapper(it) }

        class Success(val ui: UIEntity<out Entity>, val isNew: Boolean, val edited: Boolean, val message: String?) : SuccessResult
        class SuccessForScheduledItem(
            val ui: UIScheduledItem,
            val isNew: Boolean,
            val edited: Boolean,
            val save: Boolean,
            val suggestToApplyChangesToScheduler: ApplyChangesToSchedulerSuggestion?
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** An edit that was not saved, passed on as it is. */
    class NoSavingEdit {
        class Success(override val ui: UIEntity<Entity>, override val data: EntityData<Entity>) : LoadEntitySuccess<Entity>
    }

    /**
     * Moves the item to the trash when its model supports it, otherwise deletes it. Files only
     * this item mentions and that live only in the cloud stop the delete, so that the user can
     * choose what happens to them.
     */
    class Delete(
        val item: Item<out Entity>,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Started is emitted before any check, so the collector sees it even when the flow
            // stops at FilesNeedDownload or fails.
            emit(Started)
            if (trashSupportedModels().contains(item.model)) {
                // Only the count of exclusive cloud files is used. For example, two such files
                // give FilesNeedDownload(2, ...) and nothing is moved to the trash.
                val cloudOnlyFiles = CheckExclusiveFiles(item, repositories).run().exclusiveCloudFiles.count()
                if (cloudOnlyFiles > 0) {
                    // The item is handed back in serializable form together with the count, and
                    // the flow ends here without deleting.
                    emit(FilesNeedDownload(cloudOnlyFiles, item.toSerializable()))
                    return@flow
                }
                // At this point no cloud-only file is left, so no file choice is passed.
                val result = MoveToTrash(item, FileChoice.NotApplicable, repositories).run()
                result.updateEntityResult.notifyDatabaseChanged()
                // An item already deleted reports plain Success with no trash id. Otherwise
                // TrashSuccess carries the id of the new trash item.
                emit(if (result.isAlreadyDeleted) Success(item) else TrashSuccess(item, result.trashItemId))
            } else {
                // Models without trash support skip the file check and are deleted at once.
                DeleteEntity(item, repositories).run().notifyDatabaseChanged()
                emit(Success(item))
            }
        }.catchToError { DeleteErrorMapper(it) }

        object Started : DeleteEntityStarted
        class Success(val item: Item<out Entity>) : DeleteEntitySuccess
        class TrashSuccess(val item: Item<out Entity>, val trashItemId: String) : DeleteEntitySuccess
        class FilesNeedDownload(val fileCount: Int, val entityItem: ItemSerializable) : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Delete for several items; the cloud-only file check covers all of them before anything is
     * deleted.
     */
    class DeleteMultiple(
        val items: List<Item<out Entity>>,
        val repositories: Repositories,
        val checkFiles: Boolean = true
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            // With checkFiles false the check is skipped entirely and every item is deleted
            // straight away.
            if (checkFiles) {
                // Only trash-supported items are counted, and the counts add up across items. For
                // example, items with 1 and 3 cloud-only files give 4, and then none of the items
                // is deleted.
                val cloudOnlyFiles = items.filter { trashSupportedModels().contains(it.model) }
                    .sumOf { CheckExclusiveFiles(it, repositories).run().exclusiveCloudFiles.count() }
                if (cloudOnlyFiles > 0) {
                    // Every item is returned, including those whose models do not support trash.
                    emit(FilesNeedDownload(cloudOnlyFiles, items.map { it.toSerializable() }))
                    return@flow
                }
            }
            // Every item goes through DeleteEntity, even trash-supported ones, unlike the single
            // Delete. The results are joined, so listeners get one combined notification.
            items.map { DeleteEntity(it, repositories).run() }.join().notifyDatabaseChanged()
            emit(Success)
        }.catchToError { DeleteMultipleErrorMapper(it) }

        object Started : DeleteEntityStarted
        object Success : DeleteEntitySuccess
        class FilesNeedDownload(val fileCount: Int, val entityItems: List<ItemSerializable>) : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Deletes without going through the trash, files included. */
    class PermanentDelete(
        val item: Item<out Entity>,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Reuses Delete's Started and Success, so a collector handles both the same way. There
            // is no TrashSuccess here, and no cloud-only file check comes first.
            emit(Delete.Started)
            DeleteEntity(item, repositories, FileChoice.PermanentDelete, skipTrash = true).run().notifyDatabaseChanged()
            emit(Delete.Success(item))
        }.catchToError { DeleteErrorMapper(it) }
    }

    /** Tells the listeners of item that it changed. */
    class NotifyDatabaseChanged(val item: Item<out Entity>) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // Emits nothing on success, so a collector sees only completion or an error.
            EventBus.notifyItemChanged(item)
        }.catchToError { toNotifyDatabaseChangedError(it) }

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Hands the entities to the search indexing operation. Like NotifyDatabaseChanged, it emits no
     * success result.
     */
    class IndexEntities(
        val entities: List<Item<Entity>>,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            operation.search.IndexEntities(entities, repositories).run()
        }.catchToError { indexEntitiesErrorMapper(it) }

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Runs the repository's queryDeprecated with an OldQuerySpec and emits the entities as
     * returned, not their UI forms.
     */
    class Query(
        val querySpec: OldQuerySpec,
        val repository: Repository<out Entity>
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Success(repository.queryDeprecated(querySpec)))
        }.catchToError { toQueryError(it) }

        class Success(val items: List<Entity>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * The UI forms of items, in their order; with deleteNotFound, items no longer stored are left
     * out instead of failing the load.
     */
    class LoadUIEntities(
        val items: List<Item<out Entity>>,
        val repositories: Repositories,
        val detailed: Boolean = false,
        val event: Any? = null,
        val deleteNotFound: Boolean = false
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Two passes: first the entities for the items, then their UI forms. Both are given
            // this use case, so they see its detailed and deleteNotFound flags.
            val entities = LoadUIEntitiesEntities(this@LoadUIEntities)()
            emit(Success(LoadUIEntitiesUI(entities, this@LoadUIEntities)(), event))
        }.catchToError { Error(it) }

        class Success(val uiEntities: List<UIEntity<out Entity>>, val event: Any?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * One page of the list of type: at most limit entities matching searchKey, and whether there
     * are more.
     */
    class QueryUIEntities<T : Entity>(
        val type: EntityListType.SingleModel,
        val limit: Int,
        val searchKey: String,
        val repository: Repository<T>,
        val repositories: Repositories,
        val detailed: Boolean = false,
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // One more than the page is asked for, to learn whether there are more.
            val entities: List<Entity> = repository.query(type.querySpec(searchKey, limit.toLong() + 1, repositories))
            // Only the first limit entities are converted, so the extra one is dropped. With limit
            // 20 and 21 found, 20 are returned and hasMore is true; with exactly 20 found, hasMore
            // is false. With limit 0, one row is asked for, none is returned, and hasMore shows
            // whether anything matched.
            val items = coroutineScope { queryInternalItems2(entities.take(limit), this) }
            emit(Success(items, entities.size > limit, limit, event))
        }.catchToError { toQueryUIEntitiesError(it) }

        class Success(val items: List<UIEntity<out Entity>>, val hasMore: Boolean, val limit: Int, val event: Any?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * The UI form of an entity that is not stored, built from data (with item's model and id).
     */
    class LoadFromData(
        val item: Item<out Entity>,
        val data: EntityData<out Entity>,
        val repositories: Repositories,
        val event: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Built with item's id but not saved. The given data is emitted unchanged beside the
            // UI form.
            val entity = item.model.factory.fromData(data, item.id, repositories.shouldEncrypt)
            emit(Success(data, entity.toUI(repositories)))
        }.catchToError { Error(it) }

        class Success(val data: EntityData<out Entity>, val ui: UIEntity<out Entity>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * The habit, when it is among habits, and the UI forms of its schedulers.
     */
    class LoadHabitWithSchedulers(
        val habitId: String,
        val habits: List<UIHabit>,
        val repositories: Repositories,
        val causedByEvent: Any? = null
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val schedulers = coroutineScope {
                // Schedulers are read from the repository, but the habit is picked from the passed
                // list. A habit missing from that list yields a null habit, with its schedulers
                // still loaded.
                loadUISchedulers(this@LoadHabitWithSchedulers, repositories.schedulers.query(QuerySpec.habitSchedulers(habitId)))
            }
            emit(Success(habits.find { it.entity.id == habitId }, schedulers))
        }.catchToError { Error(it) }

        class Success(val habit: UIHabit?, val schedulers: List<UIScheduler>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class LoadCompletionAction(
        val completionAction: CompletionAction,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Both the original action and its UI form are emitted, so the caller keeps the data
            // it passed in.
            emit(Success(completionAction, completionAction.toUI(repositories)))
        }.catchToError { Error(it) }

        class Success(val data: CompletionAction, val ui: UICompletionAction) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * EditUsingEntityData for several items: each stored item's data is replaced by
     * newEntityDataMaker's result and saved; items no longer stored are skipped.
     */
    class BatchEdit(
        val items: List<Item<out Entity>>,
        val repositories: Repositories,
        val event: Any? = null,
        val newEntityDataMaker: (EntityData<*>) -> EntityData<*>
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            items.mapNotNull { item ->
                val stored: Entity = repositories.getItem(item) ?: return@mapNotNull null
                val newData = newEntityDataMaker(stored.toData()) as EntityData<out Entity>
                SaveEntity(item.model.factory.fromData(newData, stored.id, repositories.shouldEncrypt), repositories).run()
            }.join().notifyDatabaseChanged()
            // Success lists every requested item, including any that were skipped.
            emit(Success(items, event))
        }.catchToError { BatchEditErrorMapper(it) }

        class Success(val items: List<Item<out Entity>>, val event: Any?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * The time of day a new planner item starts with: the given one, else the first default time
     * of day among the allowed objectives. Nothing is emitted when there is none.
     */
    class LoadDefaultValuesNewPlannerItem(
        val timeOfDay: TimeOfDay?,
        val allowedObjectives: List<Item<Objective>>,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // A given timeOfDay wins. Otherwise the objectives are loaded, null entries are passed
            // over, and the first non-null defaultTimeOfDay is used. With neither, the flow ends
            // without emitting.
            val defaultTimeOfDay = timeOfDay
                ?: coroutineScope { loadObjectives(this@LoadDefaultValuesNewPlannerItem) }.firstNotNullOfOrNull { it?.defaultTimeOfDay }
                ?: return@flow
            emit(Success(defaultTimeOfDay.toUI(repositories)))
        }.catchToError { Error(it) }

        class Success(val defaultTimeOfDay: UITimeOfDay) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** The user action with its referenced entities looked up. */
    class LoadUserAction(
        val userAction: UserAction,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // ui may be null, as Success's type allows, and that is passed on rather than treated
            // as an error.
            emit(Success(userAction, userAction.toUI(repositories)))
        }.catchToError { Error(it) }

        class Success(val data: UserAction, val ui: UIUserAction?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * What the metadata panel of an entity shows: entries count, parent path, quick accesses,
     * attachments, private labels and tracker summaries.
     */
    class GetMetadata(
        val item: Item<out Entity>,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // A missing entity ends the flow without a result. Otherwise getMetadataInternal
            // builds the whole Success from item's model and the loaded entity, inside one
            // coroutine scope.
            val entity: Entity = repositories.getItem(item) ?: return@flow
            emit(coroutineScope { getMetadataInternal(item.model, this@GetMetadata, entity) })
        }.catchToError { GetMetadataErrorMapper(it) }

        class Success(
            val entriesCount: Long?,
            val parentPath: List<UIItem.Valid<out Entity>>?,
            val embeddingQuickAccesses: List<UIEmbedding.QuickAccess>,
            val attachments: List<UIAttachment>,
            val privateLabels: List<UILabel.Private>,
            val trackerLast30Summaries: List<UITrackerSummationResult>
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }
}
