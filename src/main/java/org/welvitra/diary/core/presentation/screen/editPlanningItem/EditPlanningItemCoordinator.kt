/*
 * Adapts the generic entity-editing coordinator to planning items. It passes the base the planning
 * item model, a screen name, a builder of data from new-item info, a decoder for serialized data,
 * and a saved-snackbar builder dated at the item's creation. Emission starts at construction. When
 * an item created from item info first becomes ready, it gets an initial save and a default
 * session event.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.PlanningItem
import entity.entityData.PlanningItemData
import entity.entityData.toData
import entity.support.ui.UIEntity
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.support.InAppNotification
import serializable.PlanningItemDataSerializable

class EditPlanningItemCoordinator(
        id: ViewControllerId,
        configs: EditEntityConfigs,
        preferences: Preferences,
        repositories: Repositories,
        injector: DirectDI,
        viewState: EditPlanningItemViewState,
        eventComposer: EditPlanningItemEventComposer,
        resultComposer: EditPlanningItemResultComposer
): EditEntityCoordinator<PlanningItem, EditPlanningItemViewState, EditPlanningItemEvent, EditPlanningItemEventComposer>(
        id,
        configs,
        PlanningItemModel,
        repositories,
        preferences,
        injector,
        "EditPlanningItem",
        viewState,
        eventComposer,
        resultComposer,
        { it -> PlanningItemData.fromNewItemInfo(it) },
        {
            // Decodes into the serializable form, then converts that into PlanningItemData.
            parse(PlanningItemDataSerializable.serializer(), it).toPlanningItemData()
        },
        getSavedNotification = {
            InAppNotification.snackBarViewOnTimeline(DI.strings.notify_saved_something(DI.strings.task), it.entity.metaData.dateCreated.toDateTimeDate())
        }
) {
    init {
        // Runs after the base constructor, so emission starts with every argument in place.
        startEventEmission()
    }

    override fun onEntityReadyOnce(ui: UIEntity<PlanningItem>) {
        super.onEntityReadyOnce(ui)
        // Binds configs to a local so the branch can smart-cast it and read newItemInfo; other
        // configs fire nothing.
        when(val configs = configs) {
            is EditEntityConfigs.New.WithItemInfo -> {
                // The initial save fires before the session event, carrying the entity's data and
                // id.
                fireEvent(InitialSaveEvent(ui.entity.toData(), ui.entityId))
                // The session takes the item's swatch colour, or null when the item has no swatch.
                fireEvent(CreateDefaultSessionEvent(ui.entity, configs.newItemInfo.copy(color = ui.entity.swatch?.color)))
            }
            is EditEntityConfigs.New.WithData -> throw IllegalStateException() //never happen
            else -> {}
        }
    }
}
