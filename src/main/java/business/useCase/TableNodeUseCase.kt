/*
 * Reads or rewrites the cells of one table inside an entity's rich-text body, addressed by a
 * SENodeLocation. Load fetches the entity and asks it for the table rows. Update fetches the same
 * entity, rewrites its data through the table body slots of its model, rebuilds it under the same
 * id and saves it. In both, the { Error(it) } lambda given to useCaseFlow turns a Throwable into
 * the nested Error result.
 */
package business.useCase

import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode

import entity.Embedding
import entity.Entity
import entity.Goal
import entity.InboxItem
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.TimelineRecord
import entity.entityData.BodyItem
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.InboxItemData
import entity.entityData.NoteData
import entity.entityData.ScheduledItemData
import entity.entityData.SnapshotData
import entity.entityData.TaskData
import entity.entityData.TimelineRecordData
import entity.entityData.toData

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.extensionFunction.model
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.EntityData
import kotlinx.coroutines.flow.Flow
import operation.SaveEntity
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import value.SENodeLocation

/**
 * Loads and saves the rows of one table of a rich-text body (a super-editor table node), found by
 * its location: the entity, the body item and the table node.
 */
class TableNodeUseCase {

    class Load(val nodeID: SENodeLocation, val repositories: Repositories) : UseCase() {
        class TableLoaded(val rows: List<List<SEAttributedText>>) : SuccessResult
        /**
         * Returned when the entity is missing and also when it yields no rows for that body item
         * and node; callers cannot tell these cases apart.
         */
        object TableNotFound : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing entity skips extractTableRows, and a null from either step falls through
            // to the elvis, giving TableNotFound.
            repositories.getItem(nodeID.entity)?.extractTableRows(nodeID.bodyItemId, nodeID.nodeId)
                ?.let { TableLoaded(it) } ?: TableNotFound
        }
    }

    /**
     * Saves the rows in place of the table's; rows with no cell at all remove the table.
     */
    class Update(val tableNodeID: SENodeLocation, val data: List<List<SEAttributedText>>, val repositories: Repositories) : UseCase() {
        object Saved : SuccessResult
        /**
         * Covers both a missing entity and a model with no table body slots; nothing is written in
         * either case.
         */
        object NotSupported : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val entity = repositories.getItem(tableNodeID.entity) ?: return@useCaseFlow NotSupported
            val slots = tableBodySlotsFor(entity.model()) ?: return@useCaseFlow NotSupported
            // mapAll applies mapTable, with the target body item id, node id and new rows, to the
            // entity's data through the slots found above.
            val newData = slots.mapAll(entity.toData()) { it.mapTable(tableNodeID.bodyItemId, tableNodeID.nodeId, data) }
            // The factory of the entity's own model rebuilds it from the new data; passing
            // entity.id keeps its identity, and the encryption flag comes from the repositories.
            val edited = entity.model().factory.fromData(newData as EntityData<out Entity>, entity.id, repositories.shouldEncrypt)
            // The save runs first and its result goes to notifyDatabaseChanged, so notification
            // follows the write.
            notifyDatabaseChanged(SaveEntity(edited, repositories).run())
            Saved
        }
    }
}
