/*
 * Defines the timer session embeddings screen controller and its factory. newInstance reads
 * serialized configs from the controller info, builds a module for the parent item, extends the
 * given injector with it and resolves the controller from the result. The controller's constructor
 * then pulls its view state and coordinator from that same container.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.communication.configs.TimerSessionEmbeddingsConfigs
import utils.extend

class TimerSessionEmbeddingsViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<TimerSessionEmbeddingsViewState, TimerSessionEmbeddingsCoordinator, TimerSessionEmbeddingsEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewId
) {
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): TimerSessionEmbeddingsViewController {
            val configs = info.getConfigs(TimerSessionEmbeddingsConfigs.serializer())
            val module = TimerSessionEmbeddingsModule(
                viewControllerId = info.id,
                parentIdentifier = configs.parentIdentifier.toScheduledItemIdentifier()
            ).module
            // inject module
            val runtimeConfigurator = module.extend(injector)
            // Resolving here, rather than calling the constructor, makes the controller share the
            // module's view state and coordinator singletons.
            return runtimeConfigurator.directDI.instance()
        }
    }

    override fun TimerSessionEmbeddingsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
