/*
 * Builds a Kodein DI module for the templates list screen: one singleton view state seeded with a
 * default QuerySpec, and one singleton coordinator that uses the templates repository. The
 * coordinator's event and result composers share that same view state.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TemplatesListKodeinModuleProvider (val parentViewId: String) {

    /**
     * The module name is parentViewId with "TemplatesList" appended, so providers with different
     * parent ids produce differently named modules.
     */
    val kodeinModule = DI.Module(parentViewId + "TemplatesList") {
        // Singleton scope makes every instance() lookup of TemplatesListViewState in the container
        // return one object, so the coordinator and both composers see the same state.
        bind<TemplatesListViewState>() with singleton {
            TemplatesListViewState(QuerySpec())
        }

        bind<TemplatesListCoordinator>() with singleton {
            // The composers are built inline rather than bound, so each is created once along with
            // the coordinator and cannot be looked up from the container on its own.
            TemplatesListCoordinator(
                    repository = instance<Repositories>().templates,
                    viewState = instance(),
                    eventComposer = TemplatesListEventComposer(
                            viewState = instance(),
                            repositories = instance()
                    ),
                    resultComposer = TemplatesListResultComposer(
                            viewState = instance()
                    )
            )
        }
    }
}
