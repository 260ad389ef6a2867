/*
 * Builds a Kodein DI module that wires the view state, coordinator and view controller of an
 * organizer edit screen for one EntityModel<Organizer>. The model decides which serializer turns
 * JSON text into organizer entity data, and that parser is handed to both the coordinator and its
 * event composer. One singleton view state is shared by the coordinator, event composer and result
 * composer, so they all read and update the same instance. Repositories and Preferences are
 * resolved from the surrounding container, and the coordinator and view controller get directDI
 * for further lookups.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import component.architecture.EditEntityConfigs
import entity.Organizer
import entity.support.OrganizerEntityData
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import serializable.ActivityDataSerializable
import serializable.AreaDataSerializable
import serializable.GoalDataSerializable
import serializable.HabitDataSerializable
import serializable.LabelDataSerializable
import serializable.PersonDataSerializable
import serializable.PlaceDataSerializable
import serializable.ProjectDataSerializable
import serializable.TaskDataSerializable
import serializable.TrackerDataSerializable

/**
 * Equality and hashing cover only the four constructor properties, so parseData and module in the
 * body play no part in equals.
 */
data class EditOrganizerModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val configs: EditEntityConfigs,
        val model: EntityModel<Organizer>
) {
    // Deserializes the organizer data JSON with the serializer matching the model type
    private val parseData: (String) -> OrganizerEntityData<Organizer> = { jsonString ->
        when (model) {
            // The when compares model by equality against each model object, and any model not
            // listed reaches the else branch and throws IllegalArgumentException; this happens the
            // first time JSON is parsed, not when the module is built.
            ProjectModel -> parse(ProjectDataSerializable.serializer(), jsonString).toProjectData()!!
            ActivityModel -> parse(ActivityDataSerializable.serializer(), jsonString).toActivityData()
            // For Project, Place, Area and Person the converted result is forced non-null with !!,
            // so a null conversion throws NullPointerException instead of producing data.
            PlaceModel -> parse(PlaceDataSerializable.serializer(), jsonString).toPlaceData()!!
            LabelModel -> parse(LabelDataSerializable.serializer(), jsonString).toLabelData()
            AreaModel -> parse(AreaDataSerializable.serializer(), jsonString).toAreaData()!!
            PersonModel -> parse(PersonDataSerializable.serializer(), jsonString).toPersonData()!!
            TrackerModel -> parse(TrackerDataSerializable.serializer(), jsonString).toTrackerData()
            TaskModel -> parse(TaskDataSerializable.serializer(), jsonString).toTaskData()
            GoalModel -> parse(GoalDataSerializable.serializer(), jsonString).toGoalData()
            HabitModel -> parse(HabitDataSerializable.serializer(), jsonString).toHabitData()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Bindings are declared once per EditOrganizerModule instance, and each singleton is created
     * on first request and then reused within the container it is loaded into.
     */
    val module = DI.Module("EditOrganizer") {
        // The view state starts from the model and configs.isNew.
        bind<EditOrganizerViewState>() with singleton { EditOrganizerViewState(model, configs.isNew) }
        // Each instance<EditOrganizerViewState>() call below resolves to the same singleton, so
        // the coordinator and both composers share one state object.
        bind<EditOrganizerCoordinator>() with singleton {
            // The coordinator and event composer get the same parse lambda, so both parse data the
            // same way.
            EditOrganizerCoordinator(
                    id = viewControllerId,
                    parseEntityData = { parseData(it) },
                    model = model,
                    configs = configs,
                    repositories = instance<Repositories>(),
                    preferences = instance<Preferences>(),
                    injector = directDI,
                    viewState = instance<EditOrganizerViewState>(),
                    eventComposer = EditOrganizerEventComposer({ parseData(it) }, instance<EditOrganizerViewState>(), directDI),
                    resultComposer = EditOrganizerResultComposer(instance<EditOrganizerViewState>())
            )
        }
        // The view controller gets only its ids and the container's directDI instead of concrete
        // collaborators.
        bind<EditOrganizerViewController>() with singleton {
            EditOrganizerViewController(
                    id = viewControllerId,
                    parentViewControllerId = parentViewControllerId,
                    injector = directDI
            )
        }
    }
}
