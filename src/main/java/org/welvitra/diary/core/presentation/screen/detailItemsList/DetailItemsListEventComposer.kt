/*
 * Maps detail items list events to use cases, adding the view state's model where needed and the
 * shared repositories. Queries and searches both become OrganizerUseCase.Query, but a search
 * builds its spec from the view state rather than from the event. Favorite and archive changes go
 * through EntityUseCase.EditUsingEntityData. Each of these passes a maker that casts the entity
 * data, sets one flag on that same object and returns it. Delete, cover, avatar and custom colour
 * events each map to their matching use case.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import component.platform.OS
import entity.HasCover
import entity.support.ArchivableEntityData
import entity.support.HasFavoriteEntityData
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.Repository

class DetailItemsListEventComposer(
    val viewState: DetailItemsListViewState,
    val repositories: Repositories,
    val photoFileHelper: PhotoFileHelper,
    val os: OS,
) : EventComposer<DetailItemsListEvent> {
    /**
     * Each event listed maps to one use case, although the return type allows several; the events
     * not listed map to none.
     */
    override fun toUseCase(event: DetailItemsListEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> {
                listOf(
                    OrganizerUseCase.Query(
                        querySpec = event.querySpec,
                        model = viewState.model,
                        repositories = repositories
                    )
                )
            }
            is SearchEvent -> {
                // The event carries only text. The base spec is viewState.querySpec, with the text
                // applied as its search key through applySearchKey.
                listOf(OrganizerUseCase.Query(
                    querySpec = viewState.querySpec.applySearchKey(event.text),
                    model = viewState.model,
                    repositories = repositories)
                )
            }
            is SetFavoriteEvent -> {
                val item = event.container.toItem<entity.Entity>()
                // The maker casts the entity data to HasFavoriteEntityData and throws
                // ClassCastException for other data. The favorite flag is set on that same object,
                // which is then returned.
                listOf(EntityUseCase.EditUsingEntityData(
                    item = item,
                    repositories = repositories,
                    newEntityDataMaker = { entity ->
                        val entityData = entity as HasFavoriteEntityData<*>
                        entityData.favorite = event.favorite
                        entityData
                    }
                ))
            }
            is DeleteEvent -> {
                // The item is rebuilt from the event's ItemSerializable with toItem before it is
                // handed to the delete use case.
                listOf(
                    EntityUseCase.Delete(
                        item = event.item.toItem(),
                        repositories = repositories
                    )
                )
            }
            is SetCoverEvent -> {
                listOf(
                    CoverUseCase.SetCover(
                        item = event.item.toItem(),
                        photo = event.photo,
                        repositories = repositories
                    )
                )
            }
            is SetAvatarEvent -> {
                // This is the only branch here that passes no item. The photo and person come
                // straight from the event, and the view state's model is not used.
                listOf(
                    OrganizerUseCase.SetAvatar(
                        photo = event.photo,
                        person = event.person,
                        repositories = repositories
                    )
                )
            }
            is RemoveCoverEvent -> {
                // The repository is looked up by viewState.model. Because of type erasure, the
                // cast to Repository<HasCover> checks only that the object is a Repository, not
                // its type argument.
                listOf(
                    CoverUseCase.RemoveCover(
                        hasCover = event.item.toItem(),
                        repository = repositories.forModel(viewState.model) as Repository<HasCover>,
                        repositories = repositories
                    )
                )
            }
            is SetCustomColorEvent -> {
                // Through the safe calls, a null color, or a null from toColor, yields a null
                // swatch. That null is passed to SetCustomSwatches as it stands.
                listOf(
                    CoverUseCase.SetCustomSwatches(
                        swatch = event.color?.toColor()?.toSwatch(),
                        item = event.item.toItem(),
                        repositories = repositories
                    )
                )
            }
            is SetArchiveEvent -> {
                // Unlike the favorite branch, this one also passes the event to the use case. The
                // maker casts to ArchivableEntityData, which throws ClassCastException for other
                // data. It then sets archived on that same object and returns it.
                listOf(
                    EntityUseCase.EditUsingEntityData(
                        item = event.container.toItem(),
                        repositories = repositories,
                        event = event,
                        newEntityDataMaker = { entity ->
                            val entityData = entity as ArchivableEntityData
                            entityData.archived = event.archived
                            entityData
                        }
                    )
                )
            }
            else -> listOf()
        }
    }
}
