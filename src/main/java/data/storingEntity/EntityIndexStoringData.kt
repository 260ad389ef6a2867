/*
 * Stores an index entry as a flat, mostly nullable record of an entity's id, metadata, title,
 * text, dates and display attributes. The model property links it to EntityIndexModel, and
 * updateMetadata replaces only the metadata.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.EntityIndex
import entity.EntityStoringData
import entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.DateTimeDate

data class EntityIndexStoringData (
	override val id: String,
	override val metaData: StoringEntityMetaData,
	override val title: String,

	val moodAndFeels: MoodAndFeels? = null,
	val archived: Boolean? = null,
	val organizers: String? = null,
	val entityId_: String,
	val entityModel: String,
	val subType: Int? = null,
	val state: Int? = null,
	val timelineRecord: String? = null,
	val parent: String? = null,
	val allText: String,
	val createdOn: DateTime? = null,
	val editedOn: DateTime? = null,
	val dateOnTimeline: DateTimeDate? = null,
	val dateOnPlanner: DateTimeDate? = null,
	val dateStarted: DateTimeDate? = null,
	val dateEnded: DateTimeDate? = null,
	val block: String? = null,
	val stickers: List<String>? = null,
	val color: String? = null,
	val priority: Int? = null,
	val order: Double? = null,
	val size: Double? = null,
	val subType2: String? = null
): EntityStoringData<EntityIndex> {
	/**
	 * A getter with no backing field, so it returns EntityIndexModel on each access and stays out
	 * of the constructor, equals and copy.
	 */
	override val model: EntityModel<EntityIndex>
		get() = EntityIndexModel

	/**
	 * Uses the data-class copy, so every other property keeps its value and the receiver itself is
	 * left unchanged.
	 */
	override fun updateMetadata(metaData: StoringEntityMetaData): EntityIndexStoringData {
		return copy(metaData = metaData)
	}
}
