/*
 * Builds the Kodein module for one highlight view, binding its view state, coordinator and view
 * controller as singletons. The view state is filled from configs decoded out of
 * viewControllerInfo. The coordinator and both composers resolve that same state instance from the
 * container, so results they apply change the state the controller sees.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import serializable.HighlightViewConfigsSerializable

data class HighlightViewModule(
    val viewControllerId: ViewControllerId,
    val viewControllerInfo: ViewControllerInfo
) {

    /**
     * Lazy, so the configs are read when the view state is first resolved, not when the module is
     * built.
     */
    private val configs by lazy {
        viewControllerInfo.getConfigs(HighlightViewConfigsSerializable.serializer())
    }

    val module: DI.Module = DI.Module(name = "HighlightView") {
        // Every field comes from configs, so the first resolution of this binding is what triggers
        // the lazy read.
        bind<HighlightViewViewState>() with singleton { HighlightViewViewState(
            highlightId = configs.highlightId,
            parentEntityId = configs.parentEntityId,
            parentModelType = configs.parentModelType,
            startByAddingComment = configs.startByAddingComment
        ) }
        // Each instance() here resolves the view state singleton bound above.
        bind<HighlightViewCoordinator>() with singleton {
            HighlightViewCoordinator(
                instance(),
                eventComposer = HighlightViewEventComposer(instance(), injector = directDI),
                resultComposer = HighlightViewResultComposer(instance())
            )
        }
        bind<HighlightViewViewController>() with singleton {
            HighlightViewViewController(id = viewControllerId, parentViewId = null, injector = directDI)
        }
    }
}
