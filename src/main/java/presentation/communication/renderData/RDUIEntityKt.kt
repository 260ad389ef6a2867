/*
 * Converts UI-layer models (snapshots, embeddings, relationships, stickers, local notifications,
 * entity indexes and goals) into their RD counterparts. Each converter switches on the subtype of
 * its input where there is one and builds the matching RD subtype, converting each field through
 * toRD, toRDItem, toRDBounded or toRDUIJIFile calls. The narrowing helpers call a general
 * converter (toRDUIEmbedding or toRDUISnapshot) and cast its result, so they depend on it mapping
 * each subtype to the matching RD subtype. Missing titles are replaced with "Untitled", and no
 * state is kept between calls.
 */
package presentation.communication.renderData

import entity.support.ui.UIEntityIndex
import entity.support.ui.UIGoal
import entity.support.ui.UILocalNotification
import entity.support.ui.UISnapshot
import entity.support.ui.UISticker
import serializable.toSerializable
import entity.support.ui.UIEmbedding
import entity.support.ui.UIRelationship

/**
 * Every branch passes null in the slot after onTimelineInfo, which the Statistics branch names
 * swatch, so no swatch from the UI snapshot reaches the RD object.
 */
fun UISnapshot.toRDUISnapshot(): RDUISnapshot {
	// The when has no else, so a new UISnapshot subtype will not compile until it gets a branch
	// here. Most branches use positional arguments, so reordering an RD constructor's parameters
	// of the same type (for example completedSubtasks and totalSubtasks) would silently swap
	// values. Habit places kpis after totalSubtasks, unlike Task. Statistics converts range with
	// toRDBounded and treats parent as nullable, while the others call parent.toRD() directly.
	// Whiteboard flattens viewConfig into canvas width, height and a background string produced by
	// toSerializable().stringify().
	return when (this) {
		is UISnapshot.Objective.Task -> RDUISnapshot.Objective.Task(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			parent.toRD(),
			stage.toRD(),
			kpis.map { it.toRD() },
			notes.map { it.toRD() },
			plannerItems.map { it.toRD() },
			progress?.toRD(),
			takenTime.toRD(),
			subtasks.map { it.toRD() },
			completedSubtasks,
			totalSubtasks
		)
		is UISnapshot.Objective.Goal.Single -> RDUISnapshot.Objective.Goal.Single(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			parent.toRD(),
			state.toRD(),
			previousState?.toRD(),
			primaryKPIs.map { it.toRD() },
			otherKPIs.map { it.toRD() },
			notes.map { it.toRD() },
			plannerItems.map { it.toRD() },
			progress?.toRD(),
			takenTime.toRD(),
			subtasks.map { it.toRD() },
			completedSubtasks,
			totalSubtasks
		)
		is UISnapshot.Objective.Goal.Repeatable -> RDUISnapshot.Objective.Goal.Repeatable(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			parent.toRD(),
			primaryKPIs.map { it.toRD() },
			otherKPIs.map { it.toRD() },
			notes.map { it.toRD() },
			plannerItems.map { it.toRD() },
			range.toRD(),
			progress?.toRD(),
			isFinalOfRange,
			takenTime.toRD(),
			subtasks.map { it.toRD() },
			completedSubtasks,
			totalSubtasks
		)
		// The title is left to its default value for statistics snapshots
		is UISnapshot.Statistics -> RDUISnapshot.Statistics(
			entity = entity.toRDItem(),
			comment = comment.toRD(),
			onTimelineInfo = onTimelineInfo.toRD(),
			swatch = null,
			range = range.toRDBounded(),
			representativeMedias = representativeMedias.map { it.toRD() },
			mediaCount = mediaCount,
			entryCount = entryCount,
			activities = activities.map { it.toRD() },
			projects = projects.map { it.toRD() },
			blocks = blocks.map { it.toRD() },
			themes = themes.map { it.toRD() },
			tasks = tasks.map { it.toRD() },
			goals = goals.map { it.toRD() },
			takenTime = takenTime.toRD(),
			parent = parent?.toRD()
		)
		is UISnapshot.Note.Text -> RDUISnapshot.Note.Text(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			takenTime.toRD(),
			parent.toRD(),
			content.toRD()
		)
		is UISnapshot.Note.Collection -> RDUISnapshot.Note.Collection(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			takenTime.toRD(),
			parent.toRD(),
			topMedias.map { it.toRDUIJIFile() },
			active.map { it.toRD() },
			archived.map { it.toRD() },
			withCheckboxes
		)
		is UISnapshot.Note.Outline -> RDUISnapshot.Note.Outline(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			takenTime.toRD(),
			parent.toRD(),
			isCompletable,
			nodes.map { it.toRD() },
			viewSettings?.toRD()
		)
		is UISnapshot.Note.Whiteboard -> RDUISnapshot.Note.Whiteboard(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			takenTime.toRD(),
			parent.toRD(),
			viewConfig.canvasWidth,
			viewConfig.canvasHeight,
			viewConfig.background.toSerializable().stringify(),
			elements.map { it.toRD() },
			elementCount
		)
		is UISnapshot.Objective.Habit -> RDUISnapshot.Objective.Habit(
			entity.toRDItem(),
			displayingTitle,
			comment.toRD(),
			onTimelineInfo.toRD(),
			null,
			parent.toRD(),
			notes.map { it.toRD() },
			plannerItems.map { it.toRD() },
			progress?.toRD(),
			takenTime.toRD(),
			subtasks.map { it.toRD() },
			completedSubtasks,
			totalSubtasks,
			kpis.map { it.toRD() },
			state.toRD(),
			range.toRD(),
			records.map { it.toRD() },
			recordsTruncated,
			streakAtSnapshot,
			completionsCount,
			dayGoalsHistory.map { it.toRD() },
			linkedCollectionItemsCompleted.map { it.toRD() }
		)
	}
}

/**
 * Narrowing wrapper over toRDUIEmbedding for collection items.
 */
fun UIEmbedding.CollectionItem.toRDUIEmbeddingNoteItem(): RDUIEmbedding.CollectionItem {
    // The cast throws ClassCastException if toRDUIEmbedding returns anything other than
    // RDUIEmbedding.CollectionItem for this input.
    return toRDUIEmbedding() as RDUIEmbedding.CollectionItem
}

/**
 * Used by toRDUIGoal to convert each quick-access entry.
 */
fun UIEmbedding.QuickAccess.toRDUIEmbeddingQuickAccess(): RDUIEmbedding.QuickAccess {
    // The cast succeeds only while toRDUIEmbedding maps a QuickAccess to
    // RDUIEmbedding.QuickAccess; otherwise it throws at runtime.
    return toRDUIEmbedding() as RDUIEmbedding.QuickAccess
}

/**
 * Same narrowing pattern as the collection item and quick-access helpers, for panels.
 */
fun UIEmbedding.Panel.toRDUIEmbeddingPanel(): RDUIEmbedding.Panel {
    // A mismatch between input and output kind throws ClassCastException rather than returning
    // null.
    return toRDUIEmbedding() as RDUIEmbedding.Panel
}

/**
 * Also reached through toRDUIRelationship, so both paths give identical results for mentions.
 */
fun UIRelationship.Mention.toRDUIRelationshipMention(): RDUIRelationship.Mention {
    // A null displayingTitle becomes "Untitled", and a null calendarDate stays null through the
    // safe call.
    return RDUIRelationship.Mention(entity.toRDItem(), displayingTitle ?: "Untitled", container.toRD(), mentionee.toRD(), calendarDate?.toRD())
}

/**
 * Only Mention keeps a title from the input; CollectionItem and SubtaskLink always get "Untitled".
 */
fun UIRelationship.toRDUIRelationship(): RDUIRelationship {
    // Exhaustive over the UIRelationship subtypes handled here. SubtaskLink passes subtask and
    // linkedSubtaskParentTitle through unconverted.
    return when (this) {
        is UIRelationship.Mention -> toRDUIRelationshipMention()
        is UIRelationship.CollectionItem -> RDUIRelationship.CollectionItem(entity.toRDItem(), "Untitled")
        is UIRelationship.SubtaskLink -> RDUIRelationship.SubtaskLink(entity.toRDItem(), "Untitled", subtask, linkedItem.toRD(), linkedSubtaskParentTitle)
    }
}

/**
 * description is copied as is; only entity and resource are converted.
 */
fun UISticker.toRDUISticker(): RDUISticker {
    return RDUISticker(
        entity = entity.toRDItem(), description = description, resource = resource.toRD()
    )
}

/**
 * Only the entity reference is carried over.
 */
fun UILocalNotification.toRDUILocalNotification(): RDUILocalNotification {
    return RDUILocalNotification(
        entity = this.entity.toRDItem()
    )
}

/**
 * The two titles fall back independently, one from the index and one from its entity.
 */
fun UIEntityIndex.toRDUIEntityIndex(): RDUIEntityIndex {
    // For example, displayingTitle "Weekly plan" with a null entity.title yields displayingTitle
    // "Weekly plan" and title "Untitled".
    return RDUIEntityIndex(
        entity = this.entity.toRDItem(), displayingTitle = this.displayingTitle ?: "Untitled", title = entity.title ?: "Untitled"
    )
}

/**
 * Both kinds carry the goal's own title; only Repeatable adds repeat, range and rangeFinalized.
 * archived is read from the entity.
 */
fun UIGoal.toRDUIGoal(): RDUIGoal {
    // Both branches convert their shared fields the same way. A null quickAccesses stays null
    // instead of becoming an empty list. Each subtask embedding is cast to SubtaskNode, so any
    // other embedding kind there throws at runtime.
    return when (this) {
        is UIGoal.Repeatable -> RDUIGoal.Repeatable(
            entity = entity.toRDItem(),
            displayingTitle = this.displayingTitle,
            swatch = swatch?.toRD(),
            onTimelineInfo = this.onTimelineInfo?.toRD(),
            organizers = this.organizers.map { it.toRD() },
            autoAddExclusions = this.autoAddExclusions.map { it.toRD() },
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
            subtasks = this.subtasks.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
            nextSubtask = this.nextSubtask?.toRD(),
            repeat = this.repeat.toRD(),
            range = this.range.toRD(),
            rangeFinalized = this.rangeFinalized,
            startingDate = this.startingDate.toRD(),
            finalizedAt = this.finalizedAt?.toRD(),
            dueDate = this.dueDate?.toRD(),
            viewConfigs = this.viewConfigs.toRD(),
        )
        is UIGoal.Single -> RDUIGoal.Single(
            entity = entity.toRDItem(),
            displayingTitle = this.displayingTitle,
            swatch = swatch?.toRD(),
            onTimelineInfo = this.onTimelineInfo?.toRD(),
            organizers = this.organizers.map { it.toRD() },
            autoAddExclusions = this.autoAddExclusions.map { it.toRD() },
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
            dueDate = this.dueDate?.toRD(),
            startingDate = this.startingDate.toRD(),
            finalizedAt = this.finalizedAt?.toRD(),
            viewConfigs = this.viewConfigs.toRD(),
            subtasks = this.subtasks.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
            nextSubtask = this.nextSubtask?.toRD(),
        )
    }
}

/**
 * Narrowing helper for callers that hold an Objective and need the RD objective type.
 */
fun UISnapshot.Objective.toRDUISnapshotObjective(): RDUISnapshot.Objective {
    // The cast holds only while every RD class built in the Task, Goal.Single, Goal.Repeatable and
    // Habit branches of toRDUISnapshot extends RDUISnapshot.Objective.
    return this.toRDUISnapshot() as RDUISnapshot.Objective
}
