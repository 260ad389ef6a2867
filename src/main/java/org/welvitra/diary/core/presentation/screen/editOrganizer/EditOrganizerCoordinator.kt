/*
 * Runs the organizer edit screen by configuring the shared edit-entity coordinator with this
 * screen's view type, state, composers and a factory for new entity data. The factory accepts only
 * label, area, person, project and activity models. Once the entity is ready, a newly created
 * organizer also gets default dashboard panels.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import business.useCase.DashboardUseCase
import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.Journey
import entity.Organizer
import entity.support.EntityData
import entity.support.ui.UIEntity
import entity.toItem
import entity.entityData.ActivityData
import entity.entityData.AreaData
import entity.entityData.LabelData
import entity.entityData.PersonData
import entity.entityData.ProjectData
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId

class EditOrganizerCoordinator(
    id: ViewControllerId,
    override val parseEntityData: (rawData: String) -> EntityData<Organizer>,
    model: EntityModel<Organizer>,
    configs: EditEntityConfigs,
    repositories: Repositories,
    preferences: Preferences,
    injector: DirectDI,
    viewState: EditOrganizerViewState,
    eventComposer: EditOrganizerEventComposer,
    resultComposer: EditOrganizerResultComposer
) : EditEntityCoordinator<Organizer, EditOrganizerViewState, EditOrganizerEvent, EditOrganizerEventComposer>(
    id = id,
    configs = configs,
    model = model,
    repositories = repositories,
    preferences = preferences,
    injector = injector,
    viewType = "EditOrganizer",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    newEntityData = {
        // New activities and projects without an order are placed after the first one by order
        val info = if (it.order != null || model !in listOf(ActivityModel, ProjectModel)) it
        else {
            // Takes the first entity of the order-sorted query for this model and reads its order
            // through a cast to Journey.
            val repository = repositories.forModel(model)
            val query = OldQuerySpec.sortedByOrder()
            val lastJourney = repository.firstDeprecated(query) as Journey?
            val newOrder = lastJourney?.order?.plus(2)
            it.copy(order = newOrder)
        }
        when (model) {
            LabelModel -> LabelData.fromNewItemInfo(info)
            AreaModel -> AreaData.fromNewItemInfo(info)
            PersonModel -> PersonData.fromNewItemInfo(info)
            ProjectModel -> ProjectData.fromNewItemInfo(info)
            ActivityModel -> ActivityData.fromNewItemInfo(info)
            // Place and any other model throw IllegalArgumentException.
            PlaceModel -> throw IllegalArgumentException()
            else -> throw IllegalArgumentException()
        }
    },
    parseEntityData = parseEntityData
    ) {

    init {
        // Event emission starts in the constructor, once the base coordinator has been built from
        // the arguments above.
        startEventEmission()
    }

    override fun onEntityReadyOnce(ui: UIEntity<Organizer>) {
        super.onEntityReadyOnce(ui)
        // Base handling runs first; only entities that the configs mark as new get the dashboard
        // use case, which receives the entity's item.
        if (configs.isNew) processUseCase(DashboardUseCase.AddDefaultPanelsForOrganizer(ui.entity.toItem(), repositories))
    }
}
