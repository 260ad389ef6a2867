/*
 * Controller for the all-photos screen. It wraps one child photos controller and gets its state
 * and coordinator from the injector. newInstance creates a fresh provider container for each call
 * and resolves the controller from it.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * The two injector.instance() calls resolve by the base class parameter types. The children map is
 * rekeyed by each child's id.
 */
class AllPhotosViewController(
        val viewId: String,
        children: MutableMap<String, ViewController<*, *>>,
        injector: DirectDI
) : BaseKodeinViewController<AllPhotosViewState, AllPhotosCoordinator, AllPhotosEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        children.mapKeys { it.value.id }
) {
    override val id = ViewControllerId("AllPhotos", viewId)
    // The state is first converted with toRD, and that result's map is what the base class
    // receives.
    override fun AllPhotosViewState.toMap():  Map<String, Any?> {
        return toRD().toMap()
    }
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): AllPhotosViewController {
            return AllPhotosKodeinProvider(info, viewsScopeInjector, info.querySpec).kodein.instance()
        }
    }
}
