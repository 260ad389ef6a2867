/*
 * Converts UI-layer models (stickers, local notifications, entity indexes, goals and snapshot
 * objectives) into their render-data counterparts. Each converter wraps the entity with toRDItem
 * and maps nested values through toRD-style helpers. The functions keep no shared state, so they
 * can be called in any order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIEntityIndex
import entity.support.ui.UIGoal
import entity.support.ui.UILocalNotification
import entity.support.ui.UISnapshot
import entity.support.ui.UISticker

/**
 * The entity, description and resource are each converted; nothing else on the sticker is carried
 * over.
 */
fun UISticker.toRDUISticker(): RDUISticker {
    return RDUISticker(
        entity = entity.toRDItem(), description = description, resource = resource.toRD()
    )
}

/**
 * Only the wrapped entity is carried over, so the notification's render data holds nothing beyond
 * its RD item.
 */
fun UILocalNotification.toRDUILocalNotification(): RDUILocalNotification {
    return RDUILocalNotification(
        entity = this.entity.toRDItem()
    )
}

/**
 * A null entity title becomes the literal "Untitled". For example, an entity with title null
 * renders as "Untitled", while "Groceries" passes through unchanged.
 */
fun UIEntityIndex.toRDUIEntityIndex(): RDUIEntityIndex {
    return RDUIEntityIndex(
        entity = this.entity.toRDItem(), title = entity.title ?: "Untitled"
    )
}

/**
 * Only the Repeatable branch carries repeat, range and rangeFinalized. displayingTitle copies
 * entity.title as is, with none of the "Untitled" fallback used for indexes. Nullable fields use
 * ?. so null stays null. Lists are mapped element by element in order, and a null quickAccesses
 * stays null rather than becoming an empty list.
 */
fun UIGoal.toRDUIGoal(): RDUIGoal {
    // The two branches are not symmetric. A Repeatable goal always sends onTimelineInfo as null,
    // while a Single goal keeps its own onTimelineInfo. archived is read from the entity in both
    // branches.
    return when (this) {
        is UIGoal.Repeatable -> RDUIGoal.Repeatable(
            entity = entity.toRDItem(),
            displayingTitle = entity.title,
            swatch = swatch?.toRD(),
            onTimelineInfo = null,
            organizers = this.organizers.map { it.toRD() },
            order = this.order,
            primaryKPIs = this.primaryKPIs.map { it.toRD() },
            otherKPIs = this.otherKPIs.map { it.toRD() },
            comment = this.comment.toRD(),
            progress = this.progress?.toRD(),
            quickAccesses = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            attachments = this.attachments.map { it.toRD() },
            defaultTimeOfDay = this.defaultTimeOfDay?.toRD(),
            state = this.state.toRD(),
            displayingMedias = this.displayingMedias.map { it.toRDUIJIFile() },
            expandedSections = this.expandedSections,
            archived = this.entity.archived,
            repeat = this.repeat.toRD(),
            range = this.range.toRD(),
            rangeFinalized = this.rangeFinalized,
            startingDate = this.startingDate.toRD(),
            finalizedAt = this.finalizedAt?.toRD(),
            dueDate = this.dueDate?.toRD(),
            autoAddExclusions = this.autoAddExclusions.map { it.toRD() },
            viewConfigs = this.viewConfigs.toRD(),
        )
        is UIGoal.Single -> RDUIGoal.Single(
            entity = entity.toRDItem(),
            displayingTitle = entity.title,
            swatch = swatch?.toRD(),
            onTimelineInfo = this.onTimelineInfo?.toRD(),
            organizers = this.organizers.map { it.toRD() },
            order = this.order,
            primaryKPIs = this.primaryKPIs.map { it.toRD() },
            otherKPIs = this.otherKPIs.map { it.toRD() },
            comment = this.comment.toRD(),
            progress = this.progress?.toRD(),
            quickAccesses = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            attachments = this.attachments.map { it.toRD() },
            defaultTimeOfDay = this.defaultTimeOfDay?.toRD(),
            state = this.state.toRD(),
            dueDate = this.dueDate?.toRD(),
            displayingMedias = this.displayingMedias.map { it.toRDUIJIFile() },
            expandedSections = this.expandedSections,
            archived = this.entity.archived,
            startingDate = this.startingDate.toRD(),
            autoAddExclusions = this.autoAddExclusions.map { it.toRD() },
            viewConfigs = this.viewConfigs.toRD(),
            finalizedAt = this.finalizedAt?.toRD(),
        )
    }
}

/**
 * The unchecked `as` cast throws ClassCastException if toRDUISnapshot returns any subtype other
 * than Objective.
 */
fun UISnapshot.Objective.toRDUISnapshotObjective(): RDUISnapshot.Objective {
    return this.toRDUISnapshot() as RDUISnapshot.Objective
}
