/*
 * Decides which parts of an organizer view are shown: a dashboard flag plus optional overview
 * switches. defaultValue builds the starting settings from an organizer model, and removeSection
 * derives a copy with chosen parts turned off. Neither function changes the receiver, so callers
 * keep the old settings until they store the returned one. A null overview means the model gets no
 * overview section at all, and removeSection keeps that null instead of creating one.
 */
package value

import entity.Organizer

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.isUniversal

data class OrganizerViewConfigs(
        val dashboard: Boolean,
        val overview: OrganizerOverviewConfigs?
) {
    companion object {
        /**
         * Chooses the overview by testing the model against each listed model in order, while
         * dashboard simply follows isUniversal(); any model not listed falls to the else branch
         * and gets a null overview.
         */
        fun defaultValue(model: OrganizerModel<out Organizer>): OrganizerViewConfigs = OrganizerViewConfigs(
                dashboard = model.isUniversal(),
                overview = when (model) {
                    // Area models are the only ones given all three overview parts.
                    AreaModel -> OrganizerOverviewConfigs(
                            quickAccess = true,
                            planner = true,
                            journal = true
                    )
                    ProjectModel -> OrganizerOverviewConfigs(
                            quickAccess = true,
                            planner = true,
                            journal = false
                    )
                    ActivityModel -> OrganizerOverviewConfigs(
                            quickAccess = true,
                            planner = false,
                            journal = false
                    )
                    // These models get exactly the same switches as the activity branch above.
                    TrackerModel, LabelModel, PersonModel, PlaceModel -> OrganizerOverviewConfigs(
                            quickAccess = true,
                            planner = false,
                            journal = false
                    )
                    // Habits get a non-null overview with every part off, which differs from an
                    // unlisted model whose overview is null.
                    HabitModel -> OrganizerOverviewConfigs(
                            quickAccess = false,
                            planner = false,
                            journal = false
                    )
                    else -> null
                }
        )
    }
}

/**
 * Each flag can only turn a part off, never back on; e.g. a project default with removePlanner =
 * true yields quickAccess true, planner false, journal false.
 */
fun OrganizerViewConfigs.removeSection(
        removeDashboard: Boolean = false,
        removeQuickAccess: Boolean = false,
        removePlanner: Boolean = false,
        removeJournal: Boolean = false
) = OrganizerViewConfigs(
        dashboard = if (removeDashboard) false else dashboard,
        overview = overview?.let { oldOverview -> OrganizerOverviewConfigs(
                quickAccess = if (removeQuickAccess) false else oldOverview.quickAccess,
                planner = if (removePlanner) false else oldOverview.planner,
                journal = if (removeJournal) false else oldOverview.journal
        ) }
)
