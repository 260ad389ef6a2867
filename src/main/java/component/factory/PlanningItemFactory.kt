/*
 * Builds planning items from their editable data form, and rebuilds them after edits. update turns
 * an item into data, runs the caller's lambda on that data, then passes it to fromData with the
 * item's own id, so an edited item keeps its identity. fromData picks the Task or Event variant by
 * type, copies the same fields into either one and restamps the metadata.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.EntityMetaData
import entity.PlanningItem
import entity.entityData.PlanningItemData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.dateScheduler.PlanningItemType
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

object PlanningItemFactory : EntityFactory<PlanningItem> {
    /**
     * The lambda mutates the fresh data copy before fromData reads it, so its changes appear in
     * the returned item.
     */
    override fun update(entity: PlanningItem, encryption: Boolean, update: EntityData<out PlanningItem>.() -> Unit): PlanningItem {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }

    /**
     * A null id means a new item and gets a generated id. dateCreated is kept from data, while
     * dateLastChanged and the local time zone offset in minutes are taken at call time.
     */
    override fun fromData(data: EntityData<out PlanningItem>, id: String?, encryption: Boolean): PlanningItem {
        data as PlanningItemData
        return when (data.type) {
            PlanningItemType.TASK -> {
                PlanningItem.Task(
                        id = id ?: IdGenerator.newId(),
                        metaData = EntityMetaData(dateCreated = data.dateCreated, dateLastChanged = dateTimeNow(), offset = DateTimeTz.nowLocal().offset.totalMinutesInt, encryption =  encryption),
                        swatch = data.swatches,
                        organizers = data.organizers,
                        order = data.order,
                        title = data.title,
                        topMedias = data.topMedias,
                        state = data.state,
                        scheduler = data.scheduler,
                        textNote = data.textNote,
                        reflection = data.reflection,
                        isAnticipated = data.isAnticipated
                )
            }
            PlanningItemType.EVENT -> {
                PlanningItem.Event(
                        id = id ?: IdGenerator.newId(),
                        metaData = EntityMetaData(dateCreated = data.dateCreated, dateLastChanged = dateTimeNow(), offset = DateTimeTz.nowLocal().offset.totalMinutesInt, encryption =  encryption),
                        swatch = data.swatches,
                        organizers = data.organizers,
                        order = data.order,
                        title = data.title,
                        topMedias = data.topMedias,
                        state = data.state,
                        scheduler = data.scheduler,
                        textNote = data.textNote,
                        reflection = data.reflection,
                        isAnticipated = data.isAnticipated

                )
            }
        }
    }

    const val TASK_ID_SUFFIX = "_tsk"

    /**
     * removeSuffix leaves ids without the suffix unchanged, so idFromBaseSession("abc") gives
     * "abc_tsk" and this turns it back into "abc".
     */
    fun baseSessionIdFromPlanningItemId (taskId: String) = taskId.removeSuffix(TASK_ID_SUFFIX)

    fun idFromBaseSession (baseSession: String) = baseSession + TASK_ID_SUFFIX
}
