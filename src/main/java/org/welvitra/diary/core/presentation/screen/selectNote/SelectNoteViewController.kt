/*
 * Builds the note-selection screen's controller from a DI container and turns its state into a
 * plain map by way of the render-data form. newInstance first builds a screen-scoped container
 * from the view info and resolves the controller from it.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * The first two base arguments are resolved from the injector by the types the base class expects.
 * Children are re-keyed by each controller's own id, so if two children share an id only the last
 * one is kept.
 */
class SelectNoteViewController(
        val viewId: String,
        children: Map<String, ViewController<*, *>>,
        injector: DirectDI
) : BaseKodeinViewController<SelectNoteViewState, SelectNoteCoordinator, SelectNoteEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        children.mapKeys { it.value.id }
) {
    // Pairs the fixed screen name with viewId, so instances of this screen are told apart only by
    // viewId.
    override val id = ViewControllerId("SelectNote", viewId)
    // Converts to render data first, then maps that result.
    override fun SelectNoteViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * A new container is built for this view's info on top of the shared views-scope injector,
         * and the controller comes from it.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): SelectNoteViewController {
            val injector = SelectNoteKodeinProvider(info, viewsScopeInjector).kodein
            return injector.instance<SelectNoteViewController>()
        }
    }
}
