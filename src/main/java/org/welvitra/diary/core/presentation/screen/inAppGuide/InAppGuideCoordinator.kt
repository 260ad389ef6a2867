/*
 * Turns outside signals into events for the in-app guide screen, fired through the base
 * coordinator. On creation it loads dismissed glossary terms and downloads glossary content. It
 * loads completed steps and reloads them whenever AidingModel data changes. It downloads the
 * glossary again when a preferences update touches the language key.
 */
package org.welvitra.diary.core.presentation.screen.inAppGuide

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.containsAtLeastOneOf

class InAppGuideCoordinator(
    viewState: InAppGuideViewState,
    eventComposer: InAppGuideEventComposer,
    resultComposer: InAppGuideResultComposer,
): BaseCoordinator<InAppGuideViewState, InAppGuideEvent, InAppGuideEventComposer>(
    viewType = "InAppGuide",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer){
    init {
        startEventEmission()

        // The onStart emit gives one load at start even with no database update, and debounce(500)
        // merges changes less than 500 ms apart into one reload; it also holds that first load
        // back by 500 ms.
        EventBus.onDatabaseUpdatedFlow(AidingModel).onStart { emit(Unit)  }
            .debounce(500).onEach {
                fireEvent(LoadCompletedStepsEvent)
            }.launchIn(coordinatorScope)

        fireEvent(LoadDismissedGlossaryTermsEvent)
        fireEvent(DownloadGlossaryContentEvent)

        // Track language setting update
        val domainEvents = EventBus.onEventFlow()
        val preferenceEvents = domainEvents.transform {
            if (it is PreferencesUpdated) {
                emit(it)
            }
        }
        // transform only passes PreferencesUpdated through; only a change to the "language" key
        // triggers a new glossary download.
        preferenceEvents.filter {
            // Several language updates within 500 ms lead to a single download.
            it.keys.containsAtLeastOneOf(listOf("language"))
        }.debounce(500).onEach {
            fireEvent(DownloadGlossaryContentEvent)
        }.launchIn(coordinatorScope)
    }

}
