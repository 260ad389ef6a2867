/*
 * Builds, on demand, the view state and coordinator for a list of entities of type T, resolving
 * repositories from the given DirectDI. The coordinator and both of its composers share the one
 * lazily created view state.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EntitiesListModule<T : Entity>(
        val parentViewId: String,
        model: EntityModel<out T>,
        val querySpec: QuerySpec?,
        val injector: DirectDI
) {
    /**
     * Narrows the covariant constructor argument to EntityModel<T>. The cast is unchecked, so no
     * runtime type check happens here.
     */
    @Suppress("UNCHECKED_CAST")
    val model: EntityModel<T> = model as EntityModel<T>

    /**
     * Created once on first access and then reused, so the coordinator and its composers all see
     * the same instance.
     */
    val viewState: EntitiesListViewState<T> by lazy {
        EntitiesListViewState(
                model = this.model,
                querySpec = querySpec
        )
    }

    val coordinator: EntitiesListCoordinator<T> by lazy {

        // The first read of coordinator also builds viewState and resolves Repositories from
        // injector at that moment.
        EntitiesListCoordinator(
                false,
                model = this.model,
                viewState = viewState,
                eventComposer = EntitiesListEventComposer(viewState, injector.instance<Repositories>()),
                resultComposer = EntitiesListResultComposer(viewState)
        )

    }
}
