/*
 * Maps each domain guide step onto the render step with the same group and name, so the render
 * side never sees domain types.
 */
package presentation.communication.renderData

import value.InAppGuideStep

fun InAppGuideStep.toRD(): RDInAppGuideStep {
    // With no else branch, the compiler accepts this when expression only if it covers every
    // InAppGuideStep subtype, so any new step needs its own branch here.
    return when (this) {
        is InAppGuideStep.Entry.AddPlaces -> RDInAppGuideStep.Entry.AddPlaces
        is InAppGuideStep.Entry.Menu -> RDInAppGuideStep.Entry.Menu
        is InAppGuideStep.Entry.MiddlePhotos -> RDInAppGuideStep.Entry.MiddlePhotos
        is InAppGuideStep.Entry.MoodAndFeels -> RDInAppGuideStep.Entry.MoodAndFeels
        is InAppGuideStep.Entry.Organize -> RDInAppGuideStep.Entry.Organize
        is InAppGuideStep.Entry.TopPhotos -> RDInAppGuideStep.Entry.TopPhotos
        is InAppGuideStep.Entry.ViewModeOrganize -> RDInAppGuideStep.Entry.ViewModeOrganize
        is InAppGuideStep.Search.Expand -> RDInAppGuideStep.Search.Expand
        is InAppGuideStep.Search.Filter -> RDInAppGuideStep.Search.Filter
    }
}
