/*
 * Declares a Kodein DI module for the recent-medias screen that binds its view state, coordinator
 * and view controller as singletons. The result composer is built from the same state singleton
 * that the coordinator gets, so both read and update one shared state object.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class RecentMediasModule(val viewControllerId: ViewControllerId,
                              val parentViewControllerId: ViewControllerId,
                              val singleMedia: Boolean,
                              val photoOnly: Boolean,
                              val limit: Int?
                              ) {
    /**
     * The module name is the parent's string id with "RecentMedias" appended, so a parent id
     * "home" gives "homeRecentMedias".
     */
    val module = DI.Module(name = parentViewControllerId.asStringId + "RecentMedias") {
        bind<RecentMediasViewState>() with singleton {
            // A null limit falls back to 50.
            RecentMediasViewState(singleMedia, photoOnly, limit = limit ?: 50)
        }

        bind<RecentMediasCoordinator>() with singleton {
            val state: RecentMediasViewState = instance()
            val eventComposer: RecentMediasEventComposer =  RecentMediasEventComposer(instance(), instance(), instance())
            val resultComposer: RecentMediasResultComposer =  RecentMediasResultComposer(instance())
            RecentMediasCoordinator(state, eventComposer, resultComposer)
        }

        bind<RecentMediasViewController>() with singleton {
            RecentMediasViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
