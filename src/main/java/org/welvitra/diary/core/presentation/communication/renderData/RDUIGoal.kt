/*
 * Holds a goal's render data for the UI as a sealed hierarchy under RDUIObjective, with one
 * variant for repeating goals and one for one-off goals. The base constructor takes every shared
 * field and forwards a subset to RDUIObjective. Order, KPIs, comment, time of day, state, medias
 * and expanded sections stay at the goal level. Each variant is a data class that overrides every
 * shared property, so its equals, hashCode and copy cover all of its constructor fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Arguments to RDUIObjective are passed by position, and several share a type, such as
 * startingDate and dueDate. Reordering that constructor's parameters would therefore swap values
 * without a compile error. Because the class is sealed, a when over RDUIGoal is exhaustive with
 * just the Repeatable and Single branches.
 */
sealed class RDUIGoal(
	override val entity: RDItem,
	override val displayingTitle: String,
	override val swatch: RDSwatch?,
	override val onTimelineInfo: RDUIOnTimelineInfo?,
	override val organizers: List<RDUIItem.Valid>,
	override val autoAddExclusions: List<RDItem>,
	open val order: Double,
	open val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
	open val otherKPIs: List<RDUICompletableItemKPISnapshot>,
	open val comment: RDUIRichContent,
	override val progress:RDPercentage?,
	override val quickAccesses:List<RDUIEmbedding.QuickAccess>?,
	override val attachments:List<RDUIAttachment>?,
	open val defaultTimeOfDay: RDUITimeOfDay?,
	open val state: RDGoalState,
	override val archived: Boolean,
	open val displayingMedias: List<RDUIJIFile>,
	open val expandedSections: List<String>,
	override val startingDate: RDDateTimeDate?,
	override val finalizedAt: RDDateTime?,
	override val dueDate: RDDateTimeDate?,
	override val viewConfigs: RDOrganizerViewConfigs
): RDUIObjective(
	entity, displayingTitle, swatch, archived, onTimelineInfo, attachments, progress, startingDate, finalizedAt, dueDate, organizers, autoAddExclusions, viewConfigs, quickAccesses
) {
	/**
	 * Adds repeat, range and rangeFinalized to the shared fields. They exist only in this
	 * constructor, so they take part in equals and copy but can't be read through an RDUIGoal
	 * reference without a cast to Repeatable.
	 */
	data class Repeatable(
		override val entity: RDItem,
		override val displayingTitle: String,
		override val swatch: RDSwatch?,
		override val onTimelineInfo: RDUIOnTimelineInfo?,
		override val organizers: List<RDUIItem.Valid>,
		override val autoAddExclusions: List<RDItem>,
		override val order: Double,
		override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
		override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
		override val comment: RDUIRichContent,
		override val progress:RDPercentage?,
		override val quickAccesses:List<RDUIEmbedding.QuickAccess>?,
		override val attachments:List<RDUIAttachment>?,
		override val defaultTimeOfDay: RDUITimeOfDay?,
		override val state: RDGoalState,
		override val displayingMedias: List<RDUIJIFile>,
		override val expandedSections: List<String>,
		override val archived: Boolean,
		val repeat: RDGoalRepeat,
		val range: RDSnapshotRange,
		val rangeFinalized: Boolean,
		override val startingDate: RDDateTimeDate?,
		override val finalizedAt: RDDateTime?,
		override val dueDate: RDDateTimeDate?,
		override val viewConfigs: RDOrganizerViewConfigs
	): RDUIGoal(
		entity, displayingTitle, swatch, onTimelineInfo, organizers, autoAddExclusions, order, primaryKPIs, otherKPIs, comment, progress, quickAccesses, attachments, defaultTimeOfDay, state, archived, displayingMedias, expandedSections, startingDate, finalizedAt, dueDate, viewConfigs
	)

	/**
	 * Declares dueDate before startingDate, the reverse of Repeatable, so positional calls must
	 * follow this order. The super call still passes both in the base class's order.
	 */
	data class Single(
		override val entity: RDItem,
		override val displayingTitle: String,
		override val swatch: RDSwatch?,
		override val onTimelineInfo: RDUIOnTimelineInfo?,
		override val organizers: List<RDUIItem.Valid>,
		override val autoAddExclusions: List<RDItem>,
		override val order: Double,
		override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
		override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
		override val comment: RDUIRichContent,
		override val progress:RDPercentage?,
		override val quickAccesses:List<RDUIEmbedding.QuickAccess>?,
		override val attachments:List<RDUIAttachment>?,
		override val defaultTimeOfDay: RDUITimeOfDay?,
		override val state: RDGoalState,
		override val displayingMedias: List<RDUIJIFile>,
		override val expandedSections: List<String>,
		override val archived: Boolean,
		override val dueDate: RDDateTimeDate?,
		override val startingDate: RDDateTimeDate?,
		override val finalizedAt: RDDateTime?,
		override val viewConfigs: RDOrganizerViewConfigs
	): RDUIGoal(
		entity, displayingTitle, swatch, onTimelineInfo, organizers, autoAddExclusions, order, primaryKPIs, otherKPIs, comment, progress, quickAccesses, attachments, defaultTimeOfDay, state, archived, displayingMedias, expandedSections, startingDate, finalizedAt, dueDate, viewConfigs
	)
}
