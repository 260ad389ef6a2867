package org.welvitra.diary.core.presentation.screen.frontPage

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewController
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewController
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageEventComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageResultComposer
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.screen.quickEntry.QuickEntryModule
import org.welvitra.diary.core.presentation.screen.removeAdsChallenge.RemoveAdsChallengeModule
import org.welvitra.diary.core.presentation.screen.timeline.TimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.joda.time.DateTime
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class FrontPageKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val detailItem: Item<out DetailItem>?
) {
    /**
     * Built eagerly when the provider is constructed, so each provider instance has its own
     * singletons.
     */
    val kodein: DirectDI = DI.direct {
        // Extending lets the untyped instance() calls below resolve bindings from the parent scope
        // as well as from this one.
        extend(viewsScopeInjector)

        importAll(
                TimelineKodeinModuleProvider(viewId,
                        detailItem?.let { QuerySpec(detailItem = it) }
                                ?: QuerySpec()).kodeinModule,
                TodosOfTheDayKodeinModuleProvider(viewId, DateTime(), detailItem, types = listOf(ToWrite)).kodeinModule,
                QuickEntryModule(viewId).kodeinModule,
                RemoveAdsChallengeModule(viewId).kodeinModule

        )

        bind<FrontPageViewState>() with singleton { FrontPageViewState() }
        // The type arguments are resolved from this container or its parent.
        // QuickEntryPhotosAndMoodHolderHelper is passed as is, so the coordinator and event
        // composer share it.
        bind<FrontPageCoordinator>() with singleton {
            FrontPageCoordinator(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    QuickEntryPhotosAndMoodHolderHelper,
                    instance(),
                    instance(),
                    FrontPageEventComposer(instance(), QuickEntryPhotosAndMoodHolderHelper),
                    FrontPageResultComposer(instance())
            )
        }

        // Passing directDI, this container itself, lets each controller look up its own
        // dependencies in the same view scope.
        bind<TimelineViewController>() with singleton { TimelineViewController(viewId, directDI) }
        bind<TodosOfTheDayViewController>() with singleton { TodosOfTheDayViewController(viewId, directDI) }
        bind<QuickEntryViewController>() with singleton { QuickEntryViewController(viewId, directDI) }
        bind<RemoveAdsChallengeViewController>() with singleton { RemoveAdsChallengeViewController(viewId, directDI) }
        // The four instance() arguments are resolved by this controller's parameter types.
        bind<FrontPageViewController>() with singleton { FrontPageViewController(viewId,
                instance(),
                instance(),
                instance(),
                instance(),
                directDI) }

    }
}
