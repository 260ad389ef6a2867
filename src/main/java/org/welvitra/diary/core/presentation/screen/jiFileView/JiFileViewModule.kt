/*
 * Builds a Kodein module that wires one file-view screen from its ids and configs: a view state
 * seeded with the configured file id, a coordinator assembled from event and result composers, and
 * the view controller. Every binding is a singleton, so the result composer and controller resolve
 * the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import entity.support.Item
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.configs.JiFileViewConfigs

data class JiFileViewModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val configs: JiFileViewConfigs) {
    val module = DI.Module("JiFileView") {
        // Starts with loading false and an item holding only configs.id; ui stays null until a
        // load result arrives.
        bind<JiFileViewViewState>() with singleton { JiFileViewViewState(Item(JIFileModel, configs.id), loading = false) }
        bind<JiFileViewCoordinator>() with singleton {
            JiFileViewCoordinator(instance(), JiFileViewEventComposer(instance(), directDI), JiFileViewResultComposer(instance()))
        }
        // The controller resolves its view state and coordinator from this same directDI.
        bind<JiFileViewViewController>() with singleton { JiFileViewViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
