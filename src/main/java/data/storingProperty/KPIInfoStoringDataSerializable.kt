/*
 * Converts between a flat record that can store any KPIInfo variant and the typed KPIInfo objects.
 * A numeric type tag selects the variant, and only the fields that variant uses are filled; the
 * others stay null. stringify turns a record into JSON text through the shared JSON component.
 * toKPIInfo rebuilds the typed KPIInfo by matching the tag against each variant class's
 * getIntValue() and passing the matching fields to that constructor. Fields a variant requires are
 * unwrapped with !!, so a record missing one fails with a NullPointerException instead of
 * producing a partial object.
 */
package data.storingProperty

import business.data.search.OrganizerFilter
import entity.support.objective.KPIInfo
import entity.support.objective.SummablePropertyKind
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.ArchiveFilterSerializable
import serializable.ChoiceOptionSerializable
import serializable.CollectionPropertyPredicateSerializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.KPIAutoFillSerializable
import serializable.OrganizerFilterSerializable
import serializable.TimeSpanSerializable
import serializable.TrackerSummationElementSerializable
import serializable.getIntValue
import value.MeasureUnit

/**
 * Every property except type and id has a default, so a stored record may leave out any field its
 * variant does not use, and schema reads as 1 when absent. Under kotlinx.serialization the
 * property names are the JSON keys, so renaming one stops older stored text from filling it.
 */
@Serializable
data class KPIInfoStoringDataSerializable(
    val schema: Int = 1,
        val type: Int,
        val id: String,
        val targetInt: Int? = null,
        val targetDouble: Double? = null,
        val targetString: String? = null,
        val targetTimeSpan: TimeSpanSerializable? = null,
        val habit: String? = null,
        val collection: String? = null,
        val tracker: String? = null,
        val field: String? = null,
        val option: String? = null,
        val isAscending: Boolean? = null,
        val title: String? = null,
        val dateStart: DateTimeDateSerializable? = null,
        val startingValueString: String? = null,
        val startingValueDouble: Double? = null,
        val baselineValueString: String? = null,
        val baselineValueDouble: Double? = null,
        val baselineValueBoolean: Boolean? = null,
        val currentValueString: String? = null,
        val currentValueStrings: List<String>? = null,
        val currentValueDouble: Double? = null,
        val currentValueBoolean: Boolean? = null,
        val currentValueDates: List<DateTimeDateSerializable>? = null,
        val options: List<ChoiceOptionSerializable>? = null,
        val unit: String? = null,
        val isNegation: Boolean? = null,
        val autoFill: KPIAutoFillSerializable? = null,
        val trackerSummationElements: List<TrackerSummationElementSerializable>? = null,
        val checklist: List<ChoiceOptionSerializable>? = null,
        val blocks: List<String>? = null,
        val organizer: ItemSerializable? = null,
        val latestValuesOnly: Boolean? = null,
        val objectives: List<ItemSerializable>? = null,
        val filter: OrganizerFilterSerializable? = null,
        val archiveFilter: ArchiveFilterSerializable? = null,
        val predicate: CollectionPropertyPredicateSerializable? = null,
        val propertyValueKind: Int? = null,
) {

    // Uses this class's generated serializer, so the text has the same shape the record is decoded
    // from.
    fun stringify(): String {
        return JSON.stringify(KPIInfoStoringDataSerializable.serializer(), this)
    }

    // Branches are tested top to bottom and the first matching tag wins, so a variant whose tag
    // equals an earlier one can never be built. An unknown tag throws IllegalArgumentException
    // with the tag in its message.
    fun toKPIInfo(): KPIInfo {
        return when (type) {
            // The three habit counts share one shape: targetInt and title may be null, but habit
            // must be present.
            KPIInfo.Count.Habit.Streak::class.getIntValue() -> KPIInfo.Count.Habit.Streak(
                id, targetInt, title, habit!!,
            )
            KPIInfo.Count.Habit.SuccessRecord::class.getIntValue() -> KPIInfo.Count.Habit.SuccessRecord(
                id, targetInt, title, habit!!
            )
            KPIInfo.Count.Habit.CompletionCount::class.getIntValue() -> KPIInfo.Count.Habit.CompletionCount(
                id, targetInt, title, habit!!
            )
            // Selection reads baselineValueString and Quantity reads baselineValueDouble, and both
            // require isAscending. targetInt sits at a different position in each constructor
            // call, so argument order must follow each constructor rather than a common pattern.
            KPIInfo.Count.Tracker.Selection::class.getIntValue() -> KPIInfo.Count.Tracker.Selection(
                id, tracker!!, targetInt, field!!, title, baselineValueString!!, isAscending!!
            )
            KPIInfo.Count.Tracker.Quantity::class.getIntValue() -> KPIInfo.Count.Tracker.Quantity(
                id, tracker!!, field!!, title, targetInt,  baselineValueDouble!!, isAscending!!
            )
            KPIInfo.Count.Tracker.Checkbox::class.getIntValue() -> KPIInfo.Count.Tracker.Checkbox(
                id, tracker!!, field!!, title, targetInt
            )
            // Requires targetString and isNegation. The ElapsingDays ChecklistOption below instead
            // reads option and baselineValueBoolean.
            KPIInfo.Count.Tracker.ChecklistOption::class.getIntValue() -> KPIInfo.Count.Tracker.ChecklistOption(
                id, tracker!!, field!!, title, targetInt, targetString!!, isNegation!!
            )
            // Needs only id; targetInt and title pass through even when null.
            KPIInfo.ElapsingDays.SinceStart::class.getIntValue() -> KPIInfo.ElapsingDays.SinceStart(
                id, targetInt, title
            )
            // The ElapsingDays tracker variants pass isAscending and the baseline before targetInt
            // and title, the reverse of the Count tracker variants.
            KPIInfo.ElapsingDays.Tracker.Selection::class.getIntValue() -> KPIInfo.ElapsingDays.Tracker.Selection(
                id, tracker!!, field!!, isAscending!!, baselineValueString!!, targetInt, title
            )
            KPIInfo.ElapsingDays.Tracker.Quantity::class.getIntValue() -> KPIInfo.ElapsingDays.Tracker.Quantity(
                id, tracker!!, field!!, isAscending!!, baselineValueDouble!!, targetInt, title
            )
            KPIInfo.ElapsingDays.Tracker.Checkbox::class.getIntValue() -> KPIInfo.ElapsingDays.Tracker.Checkbox(
                id, tracker!!, field!!, baselineValueBoolean!!, targetInt, title
            )
            KPIInfo.ElapsingDays.Tracker.ChecklistOption::class.getIntValue() -> KPIInfo.ElapsingDays.Tracker.ChecklistOption(
                id, tracker!!, field!!, baselineValueBoolean!!, targetInt, title, option!!
            )
            // Tracker tracking values allow a null target but require a starting value of the
            // matching type, String here and Double for Quantity.
            KPIInfo.TrackingValue.Tracker.Selection::class.getIntValue() -> KPIInfo.TrackingValue.Tracker.Selection(
                id, tracker!!, field!!, isAscending!!, targetString, startingValueString!!, title
            )
            KPIInfo.TrackingValue.Tracker.Quantity::class.getIntValue() -> KPIInfo.TrackingValue.Tracker.Quantity(
                id, tracker!!, field!!, targetDouble, startingValueDouble!!, title
            )
            // Unlike the tracker variants, custom tracking values require title. options are
            // converted one by one with map, which keeps their stored order.
            KPIInfo.TrackingValue.Custom.Selection::class.getIntValue() -> KPIInfo.TrackingValue.Custom.Selection(
                id, targetString, currentValueString!!, startingValueString!!, title!!, isAscending!!, options!!.map { it.toChoiceOption() }
            )
            KPIInfo.TrackingValue.Custom.Quantity::class.getIntValue() -> KPIInfo.TrackingValue.Custom.Quantity(
                id, targetDouble, currentValueDouble!!, startingValueDouble!!, title!!, unit!!
            )
            // The custom checkbox needs only the current boolean and a title.
            KPIInfo.TrackingValue.Custom.Checkbox::class.getIntValue() -> KPIInfo.TrackingValue.Custom.Checkbox(
                id, currentValueBoolean!!, title!!
            )
            // Each stored date is converted separately. A missing autoFill stays null instead of
            // failing.
            KPIInfo.Count.DayCheck::class.getIntValue() -> KPIInfo.Count.DayCheck(
                id, targetInt, currentValueDates!!.map { it.toDateTimeDate() }, title!!, autoFill?.toKPIAutoFill()
            )
            // If latestValuesOnly is absent it reads as false. If unit is missing it falls back to
            // MeasureUnit.error().id instead of throwing, while tracker, elements, starting value
            // and title are still required.
            KPIInfo.TrackingValue.Tracker.SumOfQuantities::class.getIntValue() -> KPIInfo.TrackingValue.Tracker.SumOfQuantities(
                id, tracker!!, trackerSummationElements!!.map { it.toTrackerSummationElement() }, latestValuesOnly ?: false, targetDouble, startingValueDouble!!, title!!, unit ?: MeasureUnit.error().id
            )
            // currentValueStrings is passed as stored, next to the converted options.
            KPIInfo.TrackingValue.Custom.Checklist::class.getIntValue() -> KPIInfo.TrackingValue.Custom.Checklist(
                id, currentValueStrings!!, title!!, options!!.map { it.toChoiceOption() }
            )
            // The time-span target is optional, so a record without targetTimeSpan yields a null
            // target.
            KPIInfo.TrackingValue.TimeSpent.ThisOrganizer::class.getIntValue() -> KPIInfo.TrackingValue.TimeSpent.ThisOrganizer(
                id, targetTimeSpan?.toTimeSpan(), title
            )
            // Requires the blocks list; the target stays optional.
            KPIInfo.TrackingValue.TimeSpent.OnBlocks::class.getIntValue() -> KPIInfo.TrackingValue.TimeSpent.OnBlocks(
                id, targetTimeSpan?.toTimeSpan() ?: null, title, blocks!!
            )
            // Entry count and streak allow a null organizer, which passes through as null.
            KPIInfo.Count.Entry.Count::class.getIntValue() -> KPIInfo.Count.Entry.Count(
                id, targetInt, organizer?.toItem(), title
            )
            KPIInfo.Count.Entry.Streak::class.getIntValue() -> KPIInfo.Count.Entry.Streak(
                id, targetInt, organizer?.toItem(), title
            )
            // type 23: time spent on organizers stored as a list of objectives, only valid for schema 1
            23 -> {
                // Schema gate for the legacy tag. With schema 1 (also the value when the field is
                // absent), objectives [a, b] become OnOrganizers with filter
                // OrganizerFilter.Or([a, b]). Any other schema throws IllegalArgumentException
                // with no message.
                when (schema) {
                    1 -> KPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                            id, targetTimeSpan?.toTimeSpan() ?: null,  title, OrganizerFilter.Or(objectives!!.map { it.toItem() })
                    )
                    else -> throw IllegalArgumentException()
                }
            }
            // The current OnOrganizers tag reads the stored filter directly and ignores
            // objectives.
            KPIInfo.TrackingValue.TimeSpent.OnOrganizers::class.getIntValue() -> KPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                    id, targetTimeSpan?.toTimeSpan() ?: null,  title, filter!!.toOrganizerFilter()
            )
            // Collection counts require both collection and archiveFilter.
            KPIInfo.Count.Collection.Added::class.getIntValue() -> KPIInfo.Count.Collection.Added(
                    id, targetInt, title, collection!!, archiveFilter!!.toArchiveFilter()
            )
            KPIInfo.Count.Collection.Completed::class.getIntValue() -> KPIInfo.Count.Collection.Completed(
                    id, targetInt, title, collection!!, archiveFilter!!.toArchiveFilter()
            )
            // Reads the same fields as the tracker Quantity tracking value: tracker, field and
            // startingValueDouble are required, and targetDouble may be null.
            KPIInfo.TrackingValue.Tracker.AverageOfQuantity::class.getIntValue() -> KPIInfo.TrackingValue.Tracker.AverageOfQuantity(
                    id, tracker!!, field!!, targetDouble, startingValueDouble!!, title
            )
            // Adds field and a required predicate on top of the collection and archiveFilter that
            // the other collection counts use.
            KPIInfo.Count.Collection.WithPropertyValue::class.getIntValue() -> KPIInfo.Count.Collection.WithPropertyValue(
                    id, targetInt, title, collection!!, archiveFilter!!.toArchiveFilter(), field!!, predicate!!.toCollectionPropertyPredicate()
            )
            // propertyValueKind must be present and is mapped through
            // SummablePropertyKind.fromIntValue. A missing unit falls back to
            // MeasureUnit.error().id, as in SumOfQuantities.
            KPIInfo.TrackingValue.Collection.SumOfProperty::class.getIntValue() -> KPIInfo.TrackingValue.Collection.SumOfProperty(
                    id, collection!!, field!!, SummablePropertyKind.fromIntValue(propertyValueKind!!), targetDouble, startingValueDouble!!, title, unit ?: MeasureUnit.error().id
            )
            else -> throw IllegalArgumentException("KPIInfoSerializable toKPIInfo with type $type")
        }
    }
}
