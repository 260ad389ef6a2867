/*
 * Wires up the generic entity-list feature for one entity type from a model, an optional query and
 * a user-scope injector. The view state, coordinator and view controller are built lazily in a
 * chain: reading viewController builds the coordinator, which builds the view state, so all of
 * them share one state instance. The companion factory fills in the note-specific parts.
 */
package org.welvitra.diary.feature.entitiesList

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.ad.AndroidAdsProvider
import org.welvitra.diary.feature.notesList.NoteViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView

/**
 * With the default provideAdapterItemType every item maps to type 1, so provideViewHolderFromType
 * then only ever receives 1. The showAd flag is passed straight to the coordinator.
 */
class EntitiesListModule<T: Entity>(
        val model: EntityModel<T>,
        val querySpec: QuerySpec?,
        val injector: UserScopeInjector,
        val provideAdapterItemType: (AdapterItem.Item<T>) -> Int = {1},
        val provideViewHolderFromType: (ViewGroup, type: Int) -> ViewHolder.Normal<T>,
        val showAd: Boolean = false
) {
    val viewState: EntitiesListViewState<T> by lazy {
        EntitiesListViewState(model, querySpec)
    }

    val coordinator: EntitiesListCoordinator<T> by lazy {
        // The repository provider and box store are fetched from the injector only on this first
        // access, and both composers act on the same shared view state.
        EntitiesListCoordinator(
                showAd,
                model,
                viewState,
                EntitiesListEventComposer(
                        viewState,
                        injector.repositoryProvider(),
                        PreferenceImpl,
                        AndroidAdsProvider,
                        injector.boxStore()
                ),
                EntitiesListResultComposer(viewState)
        )
    }

    val viewController by lazy {EntitiesListViewController(
            provideAdapterItemType,
            provideViewHolderFromType,
            coordinator,
            viewState
    )}

    companion object {
        /**
         * Without a querySpec argument the list covers all notes. The view holder lambda ignores
         * the type and always inflates the note card layout, and ads are turned on.
         */
        fun forNotes(
                injector: UserScopeInjector, querySpec: QuerySpec? = QueryBuilder.allNotes()
        ) : EntitiesListModule<Note> = EntitiesListModule(
                NoteModel,
                querySpec,
                injector,
                provideViewHolderFromType = { viewGroup, _ -> NoteViewHolder(viewGroup.inflateView(R.layout.item_note_card)) },
                showAd = true
        )
    }

}
