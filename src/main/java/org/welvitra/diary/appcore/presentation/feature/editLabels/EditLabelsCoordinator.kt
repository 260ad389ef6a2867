/*
 * Connects the EditLabels view state and both composers to the base coordinator under the name
 * "EditLabels". On construction it starts event emission, then fires requests for existing labels
 * and for suggestions.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class EditLabelsCoordinator(
    repositories: Repositories,
    viewState: EditLabelsViewState,
    eventComposer: EditLabelsEventComposer,
    resultComposer: EditLabelsResultComposer
) : BaseCoordinator<EditLabelsViewState, EditLabelsEvent, EditLabelsEventComposer>("EditLabels", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        fireEvent(ExtractExistingLabelsEvent)
        // An empty keyword is passed as the initial search key.
        fireEvent(LoadSuggestionEvent(""))
    }
}
