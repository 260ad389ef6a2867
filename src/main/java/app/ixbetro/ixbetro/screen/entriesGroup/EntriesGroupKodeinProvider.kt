/*
 * Builds a DI container for one entries-group screen. It extends the views-scope injector and
 * imports the timeline module built from the same view id and query spec. It then binds the
 * screen's state, coordinator and both view controllers as singletons. The container is created
 * when the provider is constructed.
 */
package app.ixbetro.ixbetro.screen.entriesGroup

import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupEventComposer
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupResultComposer
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.screen.timeline.TimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

//fixme Provider vs KodeinModuleProvider vs something else???
data class EntriesGroupKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val entriesInfo: QuerySpec, val title: String) {

    val kodein = DI.direct {

        // Extending lets the instance() calls below resolve bindings from the parent scope as well
        // as from this container.
        extend(viewsScopeInjector)

        import(TimelineKodeinModuleProvider(viewId, entriesInfo).kodeinModule)

        // The state starts with only the title; every other field keeps its default.
        bind<EntriesGroupViewState>() with singleton {EntriesGroupViewState(title = title)}
        // The coordinator receives the query spec plus three resolved dependencies, and both
        // composers are built here, each with one resolved dependency.
        bind<EntriesGroupCoordinator>() with singleton { EntriesGroupCoordinator(entriesInfo, instance(), instance(), instance(), EntriesGroupEventComposer(instance()), EntriesGroupResultComposer(instance())) }
        // Passing directDI lets the controller resolve its own dependencies from this container,
        // including the imported timeline bindings for the same viewId.
        bind<TimelineViewController>() with singleton { TimelineViewController(viewId, directDI) }
        // This is built with the same viewId as the timeline controller; its second argument is
        // resolved from this container.
        bind<EntriesGroupViewController>() with singleton { EntriesGroupViewController(viewId, instance(), directDI) }
    }
}
