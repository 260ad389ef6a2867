/*
 * Builds a label-editing Kodein container on top of the views-scope injector and binds the view
 * state, coordinator and view controller as singletons. The controller is handed this container
 * itself, so it resolves the same state and coordinator instances.
 */
package app.ixbetro.ixbetro.screen.editLabels

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsCoordinator
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsEventComposer
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsResultComposer
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditLabelsKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val items: List<Item<out Entity>>,
        val forPickingSingleItem: Boolean
) {
    val kodein: DirectDI = DI.direct {
        // Extending the views-scope injector lets the instance() calls below use its bindings as
        // well as the ones added here.
        extend(viewsScopeInjector)
        bind<EditLabelsViewState>() with singleton { EditLabelsViewState(forPickingSingleItem, items) }
        bind<EditLabelsCoordinator>() with singleton { EditLabelsCoordinator(instance(), instance(), EditLabelsEventComposer(instance(), instance()), EditLabelsResultComposer(instance())) }
        bind<EditLabelsViewController>() with singleton { EditLabelsViewController(viewId, directDI) }
    }
}
