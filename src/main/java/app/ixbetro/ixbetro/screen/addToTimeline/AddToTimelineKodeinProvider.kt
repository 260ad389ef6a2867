/*
 * Builds a per-screen dependency container for adding an entry to the timeline. It derives an
 * EntryInfo from the constructor arguments and layers singleton bindings over the views-scope
 * injector. It then binds the view controller to that same container, so the view state,
 * coordinator and controller from one provider share a single EntryViewState.
 */
package app.ixbetro.ixbetro.screen.addToTimeline

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.core.presentation.screen.entry.EntryEventComposer
import org.welvitra.diary.core.presentation.screen.entry.EntryInfo
import org.welvitra.diary.core.presentation.screen.entry.EntryResultComposer
import org.welvitra.diary.core.presentation.screen.entry.EntryViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AddToTimelineKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        var entryId: String?,
        var newItemInfo: NewItemInfo?
) {
    /**
     * Computed once at construction, so later writes to the entryId or newItemInfo vars do not
     * reach it. A null entryId marks the entry as new, and a null newItemInfo becomes
     * NewItemInfo.empty().
     */
    private val entryInfo: EntryInfo = EntryInfo(
            isNew = entryId == null,
            newItemInfo = newItemInfo ?: NewItemInfo.empty(),
            entryId = entryId,
            true,
            false
    )

    val kodein: DirectDI = DI.direct {
        // Any instance() below without a local binding, such as repositories or preferences,
        // resolves from the parent container.
        extend(viewsScopeInjector)

        // The lambda runs on first lookup and reads entryId at that moment, unlike entryInfo,
        // which fixed its values at construction.
        bind<EntryViewState>() with singleton {
            EntryViewState(
                    mode = if (entryInfo.startWithEditMode) EntryViewState.Mode.EDIT else EntryViewState.Mode.VIEW,
                    shouldShowAlertIfEverythingEmpty = entryId == null,
                    shouldShowAlertIfEverythingEmptyTemp = false
            )
        }

        // Both composers are created inline, so they exist only inside this coordinator. Every
        // viewState = instance() here returns the singleton above.
        bind<EntryCoordinator>() with singleton {
            EntryCoordinator(
                    coroutineContext = null,
                    entryInfo = entryInfo,
                    repositories = instance(),
                    permissionHelper = instance(),
                    preferences = instance(),
                    photoStorage = instance(),
                    newItemResourceStorage = instance(),
                    deserializeFileProvider = instance("deserializeFileProvider"),
                    swatchExtractor = instance(),
                    viewState = instance(),
                    eventComposer = EntryEventComposer(
                            permissionHelper = instance(),
                            photoStorage = instance(),
                            newItemInfo = entryInfo.newItemInfo,
                            viewState = instance(),
                            repositories = instance(),
                            googlePlacesFinder = instance(),
                            coordinateProvider = instance(),
                            processKeeper = instance(),
                            environment = instance(),
                            swatchExtractor = instance(),
                            notificationScheduler = instance(),
                            connectivity = instance(),
                            photosDownloader = instance(),
                            preferences = instance(),
                            platformRequestHandler = instance()
                    ),
                    resultComposer = EntryResultComposer(
                            viewState = instance()
                    )
            )
        }

        // Passing directDI, this container, makes the controller resolve the state and coordinator
        // bound here.
        bind<AddToTimelineViewController>() with singleton { AddToTimelineViewController(viewId, directDI) }
    }
}
