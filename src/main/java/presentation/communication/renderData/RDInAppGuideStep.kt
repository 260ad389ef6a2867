/*
 * Closed set of render-side guide steps, nested under Search and Entry so a when can match one
 * group as a whole.
 */
package presentation.communication.renderData

/**
 * Every step is a stateless singleton that mirrors the InAppGuideStep case of the same name.
 */
sealed class RDInAppGuideStep {
    sealed class Search : RDInAppGuideStep() {
        object Expand : Search()
        object Filter : Search()
    }

    sealed class Entry : RDInAppGuideStep() {
        object AddPlaces : Entry()
        object Menu : Entry()
        object MiddlePhotos : Entry()
        object MoodAndFeels : Entry()
        object Organize : Entry()
        object TopPhotos : Entry()
        object ViewModeOrganize : Entry()
    }
}
