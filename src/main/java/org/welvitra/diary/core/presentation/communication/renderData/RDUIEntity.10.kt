package org.welvitra.diary.core.presentation.communication.renderData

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
 * Global and Private map to different shapes: Global keeps lists of areas and parents, while
 * Private has a single parent, companions and an order. Null attachments stay null rather than
 * becoming an empty list.
 */
fun UILabel.toRDUILabel(): RDUILabel = when (this) {
    is UILabel.Global -> RDUILabel.Global(
            entity.toRDItem(),
            entity.title,
            areas.map { it.toRD() },
            parents.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            swatch?.toRD(),
            archived,
            attachments?.map { it.toRD() },
            viewConfigs.toRD()
    )
    is UILabel.Private -> RDUILabel.Private(
            entity.toRDItem(),
            entity.title,
            swatch?.toRD(),
            archived,
            parent.toRD(),
            autoAddExclusions.map { it.toRD() },
            companions.map { it.toRD() },
            attachments?.map { it.toRD() },
            viewConfigs.toRD(),
            order
    )
}

fun UIArea.toRDUIArea(): RDUIArea = RDUIArea(
        entity.toRDItem(),
        entity.title,
        swatch?.toRD(),
        archived,
        attachments?.map { it.toRD() },
        order,
        autoAddExclusions.map { it.toRD() },
        viewConfigs.toRD()
)

/**
 * Arguments are positional, so their order must match the RDUIProject constructor exactly. The day
 * count runs from dateStarted to dateEnded, or to the current date while dateEnded is null.
 */
fun UIProject.toRDUIProgress(): RDUIProject = RDUIProject(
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
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        // a project that has not ended is counted up to today
        entity.dateStarted.daysCountToAbs(entity.dateEnded ?: DateTimeDate()),
        entity.dateStarted.toRD(),
        entity.dateEnded?.toRD(),
        kpis.map { it.toRD() }
)

fun UIActivity.toRDUIActivity(): RDUIActivity = RDUIActivity(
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
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order
)

/**
 * Unlike the other mappings, this one also carries emails and the favorite flag.
 */
fun UIPerson.toRDUIPerson(): RDUIPerson = RDUIPerson(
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
        viewConfigs.toRD()
)

/**
 * Every UIOrganizer subtype needs its own branch here; any type not listed fails at runtime with
 * IllegalArgumentException rather than at compile time.
 */
fun UIOrganizer<*>.toRDUIOrganizer(): RDUIOrganizer = when (this) {
    is UIProject -> toRDUIProgress()
    is UIActivity -> toRDUIActivity()
    is UIPerson -> toRDUIPerson()
    is UIArea -> toRDUIArea()
    is UILabel -> toRDUILabel()
    is UIPlace -> toRDUIPlace()
    is UITask -> toRDUITask()
    is UIGoal -> toRDUIGoal()
    is UITracker -> toRDUITracker()
    is UIHabit -> toRDUIHabit()
    else -> throw IllegalArgumentException("UIOrganizer.toRDUIOrganizer not supported for $this")
}

/**
 * Only the item reference and title are carried over.
 */
fun UITaskInstance.toRDUITaskInstance(): RDUITaskInstance = RDUITaskInstance(entity.toRDItem(), entity.title)
