package org.welvitra.diary.appcore.entity.support

import entity.Descriptor
import entity.Entity
import entity.Objective
import entity.Organizer

/**
 * Sealed, so every model is declared in this package and module, which lets the companion lists
 * name them all.
 */
sealed class EntityModel<T: Entity>(val localOnly: Boolean = false) {
    abstract val schema: Int

    companion object {
        const val SCHEMA = 31
        const val SCHEMA_MIN = 10

        fun organizers(): List<OrganizerModel<Organizer>> {
            return buildList {
                // The order is universal organizers, then objectives, then TrackerModel.
                addAll(universalOrganizers())
                addAll(nonUniversalOrganizers())
            }
        }

        fun childOrganizersOfModel(model: OrganizerModel<out Organizer>): List<OrganizerModel<Organizer>> {
            return organizers().filter {
                // Keeps organizers whose parentOrganizers contain the given model; the result is
                // empty for a model no one lists as a parent.
                it.parentOrganizers.map { parent -> parent as OrganizerModel<Organizer> }.contains(model)
            }
        }

        fun universalOrganizers(): List<OrganizerModel<Organizer>> {
            return listOf(
                AreaModel,
                *journeys().toTypedArray(),
                LabelModel,
                PersonModel,
                PlaceModel
            )
        }

        fun journeys(): List<OrganizerModel<Organizer>> {
            return listOf(ProjectModel, ActivityModel)
        }

        fun nonUniversalOrganizers(): List<OrganizerModel<Organizer>> {
            return buildList {
                addAll(objectives() as List<OrganizerModel<Organizer>>)
                addAll(listOf(TrackerModel))
            }
        }

        fun objectives(): List<ObjectiveModel<Objective>> {
            return listOf(TaskModel, GoalModel, HabitModel)
        }

        /**
         * Built once with the companion, unlike the organizer lists, which are rebuilt on every
         * call.
         */
        val descriptors: List<EntityModel<Descriptor>> = listOf(LabelModel, PersonModel, PlaceModel)

        fun organizersAsEntityModels(): List<EntityModel<Organizer>> {
            return organizers().map { it as EntityModel<Organizer> }
        }

        fun otherOrganizersAsEntityModels(): List<EntityModel<Organizer>> {
            return nonUniversalOrganizers().map { it as EntityModel<Organizer> }
        }
    }
}
