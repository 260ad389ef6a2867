package presentation.communication.renderData

import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UILabel
import entity.support.ui.UIOrganizer
import entity.support.ui.UIPerson
import entity.support.ui.UIPlace
import entity.support.ui.UIProject
import entity.support.ui.UITask
import entity.support.ui.UITaskInstance
import entity.support.ui.UITracker
import org.welvitra.diary.core.component.DateTimeDate

/**
 * With no end date the day count depends on when this runs, so the same project maps to a
 * different count on a later day.
 */
fun UIProject.toRDUIProgress() =
    RDUIProject(
        entity.toRDItem(),
        entity.title,
        parents.map { it.toRD() },
        areas.map { it.toRD() },
        descriptors.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        photo?.toRDUIJIFile(),
        entity.description,
        entity.archived,
        entity.swatch?.toRD(),
        entity.swatch?.toRD(),
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
        // A project without an end date is counted up to today
        entity.dateStarted.daysCountToAbs(entity.dateEnded ?: DateTimeDate()),
        entity.dateStarted.toRD(),
        entity.dateEnded?.toRD(),
        kpis.map { it.toRD() }
    )


/**
 * The description is read from the UI wrapper, not from the entity as the project mapping does.
 */
fun UIActivity.toRDUIActivity() =
    RDUIActivity(
        entity.toRDItem(),
        entity.title,
        photo?.toRDUIJIFile(),
        areas.map { it.toRD() },
        parents.map { it.toRD() },
        descriptors.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        description,
        entity.archived,
        entity.swatch?.toRD(),
        entity.swatch?.toRD(),
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }

    )


fun UIPerson.toRDUIPerson() =
    RDUIPerson(
        entity.toRDItem(),
        entity.title,
        areas.map { it.toRD() },
        tags.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        swatch?.toRD(),
        photo?.toRDUIJIFile(),
        entity.description,
        emails.map { it.toRD() },
        archived,
        entity.favorite,
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }

    )

/**
 * Any UIOrganizer subtype without a branch here falls through to the throw at run time, so a new
 * subtype needs a mapping added here.
 */
fun UIOrganizer<*>.toRDUIOrganizer(): RDUIOrganizer = when (this) {
    is UIProject -> this.toRDUIProgress()
    is UIActivity -> this.toRDUIActivity()
    is UIPerson -> this.toRDUIPerson()
    is UIArea -> this.toRDUIArea()
    is UILabel -> this.toRDUILabel()
    is UIPlace -> this.toRDUIPlace()
    is UITask -> this.toRDUITask()
    is UIGoal -> this.toRDUIGoal()
    is UITracker -> this.toRDUITracker()
    is UIHabit -> this.toRDUIHabit()
    else -> {
        // The message embeds the organizer's string form, so the exact unsupported value shows in
        // the error.
        throw IllegalArgumentException("UIOrganizer.toRDUIOrganizer not supported for $this")
    }
}

/**
 * Only the item and title are carried over; no other task instance fields reach the render data.
 */
fun UITaskInstance.toRDUITaskInstance(): RDUITaskInstance =
    RDUITaskInstance(
        entity.toRDItem(), entity.title
    )
