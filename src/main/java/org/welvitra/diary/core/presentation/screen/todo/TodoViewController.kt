package org.welvitra.diary.core.presentation.screen.todo

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.di.AppHelper
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import app.ixbetro.ixbetro.communication.getString
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.Communication
import presentation.communication.ViewControllerId

class TodoViewController(
        val viewId: String,
        children: Map<String, ViewController<*, *>>,
        injector: DirectDI): BaseKodeinViewController<TodoViewState, TodoCoordinator, TodoEvent>(
        injector.instance<TodoViewState>(),
        injector.instance<TodoCoordinator>(),
        injector,
        children.mapKeys { it.value.id }) {
    override val id = ViewControllerId("Todo", viewId)
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): TodoViewController {
            val provider = TodoKodeinProvider(info, viewsScopeInjector, info.params.getString("id"))
            return provider.kodein.instance<TodoViewController>()
        }

        // screenInfo builds the ViewInfo that newInstance reads back, so both must use the same
        // "id" key.
        fun screenInfo(id: String): ViewInfo = ViewInfo("Todo", mapOf("id" to id))
    }

    init {
        //handling actions from central communication hub
            val open = AppHelper.injectorProvider.kodein.instance<Communication>().platformActionOf(id = viewId, clazz = PlatformAction.OpenPlaceOnMap::class)
            addToAutoDispose(subscribeThreadLocal(rx = open, onNext = {
                openPlaceOnMap(it.placeId)
            }))
    }

    private fun openPlaceOnMap(placeId: String) = injector.instance<(String) -> Unit>(tag = "viewPlaceOnMap").invoke(placeId)


    override fun TodoViewState.toMap() = toRD().toMap()
}
