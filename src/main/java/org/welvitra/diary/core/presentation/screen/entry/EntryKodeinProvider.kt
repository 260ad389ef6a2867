/*
 * Builds one Kodein container per entry screen by extending the views-scope injector, importing
 * the comments-list module for this view id, and binding the entry's state, coordinator and view
 * controllers as singletons. The bindings build on each other: EntryInfo uses NewItemInfo, the
 * view state and coordinator read EntryInfo, and EntryViewController holds both comment
 * controllers. Whether entryId is null decides new versus existing throughout.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.commentsList.CommentsListKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.commentsList.CommentsListViewController
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.entry.EntryConfigs

/**
 * entryId and newItemInfo are var, but the singletons read them only on first resolution, so later
 * changes do not reach already-built objects.
 */
data class EntryKodeinProvider(val info: ViewInfo,
                               val viewsScopeInjector: DirectDI,
                               var entryId: String?,
                               var newItemInfo: NewItemInfo?,
                               val onEditing: Boolean,
                               val newForToWrite: Boolean,
                               val canAutoAddLastUsedPlace: Boolean) {
    val kodein = DI.direct {
        // Lets the instance() calls below resolve bindings that come from the views-scope
        // injector.
        extend(viewsScopeInjector)
        import(CommentsListKodeinModuleProvider(info.viewId, EntitiesListModule(info.viewId, CommentModel, null, viewsScopeInjector)).kodeinModule)
        // A null newItemInfo falls back to a default NewItemInfo.
        bind<NewItemInfo>() with singleton { newItemInfo ?: NewItemInfo() }
        bind<EntryInfo>() with singleton { EntryInfo(entryId == null, instance(), entryId, onEditing, newForToWrite, canAutoAddLastUsedPlace) }

        // isNew uses the same null check as EntryInfo, and edit mode is read through EntryInfo
        // rather than the raw onEditing flag.
        bind<EntryViewState>() with singleton {
            EntryViewState(
                isNew = entryId == null,
                onEditing = instance<EntryInfo>().startWithEditMode
            )
        }

        bind<EntryCoordinator>() with singleton {
            // Today's coordinator takes the screen's configs: an existing entry opens in the mode
            // EntryInfo starts with, a new one from the bound NewItemInfo.
            val entryInfo = instance<EntryInfo>()
            // An entryId such as "e1" gives Existing("e1", startWithEditMode), and a null entryId
            // gives New with EntryInfo's item info.
            val configs: EntryConfigs = entryId?.let { EntryConfigs.Existing(it, entryInfo.startWithEditMode) }
                ?: EntryConfigs.New(entryInfo.newItemInfo)
            EntryCoordinator(ViewControllerId("Entry", info.viewId), directDI, configs, instance(), instance(), instance(),
                EntryEventComposer(instance(), directDI),
                EntryResultComposer(instance())) }

        bind<EntitiesListViewController<Comment>>() with singleton {
            EntitiesListViewController<Comment>(parentViewId = info.viewId, viewState = instance(), coordinator = instance(), injector = directDI)
        }
        // Receives the entities-list singleton, so it and the EntitiesList child below are the
        // same object.
        bind<CommentsListViewController>() with singleton {
            CommentsListViewController(parentViewId = info.viewId, entitiesListViewController = instance(), injector = directDI)
        }

        bind<EntryViewController>() with singleton {
            // Uses the same ViewControllerId as the coordinator, and keys each child by an id
            // generated from this view's info.
            EntryViewController(id = ViewControllerId("Entry", info.viewId),
                    children = hashMapOf(
                            info.generateChildViewIdOfType("CommentsList") to instance<CommentsListViewController>(),
                            info.generateChildViewIdOfType("EntitiesList") to instance<EntitiesListViewController<Comment>>()
                    ),
                    injector = directDI)
        }
    }
}
