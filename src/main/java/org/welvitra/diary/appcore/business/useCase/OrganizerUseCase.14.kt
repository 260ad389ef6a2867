package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Entity
import entity.Organizer
import entity.entityData.LabelData
import entity.entityData.PersonData
import entity.entityData.PlaceData
import entity.support.Item
import entity.support.JourneyEntityData
import entity.support.OrganizableEntityData
import kotlinx.coroutines.flow.Flow
import operation.SaveEntity
import operation.UpdateEntityResult
import operation.join
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import utils.getAreas
import utils.getDescriptors
import utils.getJourneys
import utils.getLabels

class OrganizerUseCase {

    class OrganizeEntities(
            val entities: List<Item<Entity>>,
            val add: List<Item<Organizer>>,
            val remove: List<Item<Organizer>>,
            val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(errorMapper = { Error(this) }) {
            val removeIds = remove.map { it.id }
            val areas = add.getAreas()
            val labels = add.getLabels()
            val journeys = add.getJourneys()
            val descriptors = add.getDescriptors()
            val results: MutableList<UpdateEntityResult> = mutableListOf()
            entities.forEach {
                val entity = repositories.getItem(it)
                // Entities missing from the repositories are skipped without error.
                if (entity != null) {
                    val saveEntity = SaveEntity<Entity>(
                            entity.update(repositories.shouldEncrypt) {
                                // Organizable entities are checked first and take the whole add
                                // list; the other kinds below only take the organizer kinds their
                                // fields hold.
                                if (this is OrganizableEntityData) organizers = organizers.updateItemList(remove, add)
                                else if (this is JourneyEntityData) {
                                    // These fields hold ids, so removal matches on removeIds
                                    // rather than on whole items.
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    // A journey's parents take only the journeys from the add
                                    // list.
                                    parents = parents.updateItemList(remove, journeys)
                                    this.descriptors = this.descriptors.updateItemList(remove, descriptors)

                                } else if (this is LabelData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                } else if (this is PersonData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                } else if (this is PlaceData) {
                                    this.areas = this.areas.updateList(removeIds, areas)
                                    this.labels = this.labels.updateList(removeIds, labels)
                                }
                            },
                            repositories
                    ).run()
                    // A null save result is left out of the change notification.
                    if (saveEntity != null) {
                        results.add(saveEntity)
                    }
                }
            }
            // One notification covers every save, sent only after the loop ends.
            notifyDatabaseChanged(results.join())

            Success
        }

        // Drops the removed elements, appends the added ones and removes duplicates.
        private fun<T> List<T>.updateList(remove: List<T>, add: List<T>): List<T> {
            // Removal runs before appending, so an organizer in both remove and add ends up kept.
            // Example: [a, b, c] with remove [b] and add [c, d] gives [a, c, d].
            val sub = this.filter { !remove.contains(it) }
            return (sub + add).distinct()
        }

        private fun<T: Organizer> List<Item<T>>.updateItemList(remove: List<Item<Organizer>>, add: List<Item<T>>): List<Item<T>> {
            val sub = this.filter { !remove.contains(it) }
            return (sub + add).distinct()
        }
    }

}
