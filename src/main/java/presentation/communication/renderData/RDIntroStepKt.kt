/*
 * Builds each intro step's render data from a fixed table of order, name, title and skip flag.
 */
package presentation.communication.renderData

import entity.support.IntroStep

fun IntroStep.toRD(): RDIntroStep {
    // intValue runs 0 to 4 in step order and name repeats the entry's name; only Welcome and
    // ProfileSelection cannot be skipped.
    return when(this) {
        IntroStep.Welcome -> RDIntroStep(0, "Welcome", "LiveIt", false)
        IntroStep.CoreValue -> RDIntroStep(1, "CoreValue", "Everything Connected", true)
        IntroStep.ProfileSelection -> RDIntroStep(2, "ProfileSelection", "Let's personalize LiveIt for you", false)
        IntroStep.ProjectsActivities -> RDIntroStep(3, "ProjectsActivities", "Set up your projects and activities", true)
        IntroStep.Challenge -> RDIntroStep(4, "Challenge", "Build journaling habit challenge", true)
    }
}
