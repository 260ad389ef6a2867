/*
 * Builds a dependency module for one whiteboard snapshot screen, named by the view controller id.
 * Within that module the view state, the coordinator and the view controller are each a singleton.
 * The coordinator is wired with an event composer and a result composer that share the configs and
 * the view state.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.whiteboardSnapshot.WhiteboardSnapshotConfigs

data class WhiteboardSnapshotModule constructor(val viewControllerId: ViewControllerId, val configs: WhiteboardSnapshotConfigs) {

    val module = DI.Module(viewControllerId.asStringId) {
        // View state
        bind<WhiteboardSnapshotViewState>() with singleton { WhiteboardSnapshotViewState() }

        // Coordinator
        bind<WhiteboardSnapshotCoordinator>() with singleton {
            // The result composer's instance() resolves to the singleton view state above, so
            // results write into the same state the controller shows. The event composer also gets
            // the configs and directDI to resolve what else it needs.
            WhiteboardSnapshotCoordinator(instance(), WhiteboardSnapshotEventComposer(instance(),configs, directDI),
                    WhiteboardSnapshotResultComposer(instance()), configs)
        }

        // ViewController
        bind<WhiteboardSnapshotViewController>() with singleton { WhiteboardSnapshotViewController(viewControllerId, injector = directDI) }

    }
}
