/*
 * Builds Goal entities from GoalData, choosing the Single or Repeatable subclass by the data's
 * objective type. fromData makes metadata from EntityMetaData.updateOrNew with the encryption flag
 * and the data's creation date, then hands off to fromDataWithMetadata. update turns an existing
 * goal back into data, applies the caller's lambda to it and rebuilds the goal through fromData
 * under the same id.
 */
package component.factory

import entity.Goal
import entity.EntityMetaData
import entity.entityData.GoalData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.objective.GoalState
import entity.support.objective.ObjectiveType
import entity.validOrganizerParents
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.data.repository.IdGenerator

object GoalFactory: EntityFactory<Goal> {
    fun fromDataWithMetadata(data: EntityData<out Goal>, id: String?, metaData: EntityMetaData): Goal {
        // A null id gets a fresh one from IdGenerator, while update passes the entity's own id so
        // the rebuilt goal keeps its identity.
        val realId = id ?: IdGenerator.newId()
        // The cast throws ClassCastException if the data is not GoalData.
        val goalData = data as GoalData
        val viewConfigs = goalData.viewConfigs
        // For a Single goal the state must be a GoalState.Single and dateStarted must be set, or
        // the cast or !! throws.
        return when (goalData.type) {
            is ObjectiveType.Single -> {
                Goal.Single(
                    id = realId,
                    metaData = metaData,
                    swatch = goalData.swatches,
                    organizers = goalData.organizers.validOrganizerParents(GoalModel),
                    autoAddExclusions = goalData.autoAddExclusions,
                    viewConfigs = viewConfigs,
                    order = goalData.order,
                    title = goalData.title,
                    state = goalData.state as GoalState.Single,
                    dateStarted = goalData.dateStarted!!,
                    dueDate = goalData.dueDate,
                    comment = goalData.comment,
                    defaultTimeOfDay = goalData.defaultTimeOfDay,
                    primaryKPIs = goalData.primaryKPIs,
                    otherKPIs = goalData.otherKPIs,
                    attachments = goalData.attachments ?: emptyList()
                )
            }
            is ObjectiveType.Repeatable -> {
                // A Repeatable goal needs a GoalState.Repeatable state and a non-null repeat, and
                // it takes no start or due date. In both branches, null attachments become an
                // empty list.
                Goal.Repeatable(
                    id = realId,
                    metaData = metaData,
                    swatch = goalData.swatches,
                    organizers = goalData.organizers.validOrganizerParents(GoalModel),
                    autoAddExclusions = goalData.autoAddExclusions,
                    viewConfigs = viewConfigs,
                    order = goalData.order,
                    title = goalData.title,
                    state = goalData.state as GoalState.Repeatable,
                    repeat = goalData.repeat!!,
                    comment = goalData.comment,
                    defaultTimeOfDay = goalData.defaultTimeOfDay,
                    primaryKPIs = goalData.primaryKPIs,
                    otherKPIs = goalData.otherKPIs,
                    attachments = goalData.attachments ?: emptyList()
                )
            }
        }
    }

    override fun fromData(data: EntityData<out Goal>, id: String?, encryption: Boolean): Goal {
        val metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        return fromDataWithMetadata(data, id, metaData)
    }

    /**
     * The lambda runs on a fresh data copy made by toData, so changes reach the result only
     * through the rebuild.
     */
    override fun update(entity: Goal, encryption: Boolean, update: EntityData<out Goal>.() -> Unit): Goal {
        val goalData = entity.toData()
        goalData.update()
        return fromData(goalData, entity.id, encryption)
    }
}
