/*
 * Lists in-app guide steps as singleton objects under two sealed groups. Each step inherits its
 * group's viewType string, so the group can be read without matching every object.
 */
package value

sealed class InAppGuideStep(
    val viewType: String
) {

    sealed class Entry : InAppGuideStep(
        viewType = "Entry"
    ) {
        object Menu :
            Entry()

        object TopPhotos :
            Entry()

        object MiddlePhotos :
            Entry()

        object Organize :
            Entry()

        object ViewModeOrganize :
            Entry()

        object MoodAndFeels :
            Entry()

        object AddPlaces :
            Entry()
    }

    sealed class Search : InAppGuideStep(
        viewType = "Search"
    ) {

        object Expand :
            Search()

        object Filter :
            Search()
    }
}
