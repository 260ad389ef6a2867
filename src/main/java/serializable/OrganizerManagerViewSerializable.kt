/*
 * Stores an organizer manager view as a flat record, with an integer type tag and nullable fields
 * that cover every view kind. stringify turns the record into a JSON string.
 * toOrganizerManagerView rebuilds the typed view by matching the tag against each view class's
 * intValue. It converts only the fields that the chosen kind reads and ignores the rest. Missing
 * required data, empty filter lists and unknown tags end in exceptions, not defaults.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.ObjectiveSort
import ui.OrganizerManagerView
import utils.NonEmptyList

/**
 * Every field except type defaults to null, so JSON that lacks a field still decodes. Each view
 * kind fills only the subset of fields it uses.
 */
@Serializable
data class OrganizerManagerViewSerializable(
    val type: Int,
    val archiveFilter: ArchiveFilterSerializable? = null,
    val organizerFilter: OrganizerFilterSerializable? = null,
    val startingRange: DateRangeSerializable? = null,
    val labelTypeFilter: List<LabelTypeSerializable>? = null,
    val stageFilter: List<TaskStageFilterOptionSerializable>? = null,
    val finalizeRange: DateRangeSerializable? = null,
    val dueDateRange: DateRangeSerializable? = null,
    val typeFilter: List<ObjectiveTypeSerializable>? = null,
    val stateFilter: List<GoalStateTypeSerializable>? = null,
    val habitStateFilter: List<HabitStateSerializable>? = null,
    val isEnded: Boolean? = null,
    val goalStateFilter: List<GoalStateFilterOptionSerializable>? = null,
    val objectiveSort: ObjectiveSortSerializable? = null,
    val hasDueDate: Boolean? = null
) {
    /**
     * Encodes with this class's generated serializer through the shared JSON component.
     */
    fun stringify(): String = JSON.stringify(OrganizerManagerViewSerializable.serializer(), this)

    /**
     * The branches are tested in order and the first class whose intValue equals type wins. Areas,
     * Projects, Activities, Labels, People, Places, Trackers and Habits force archiveFilter with
     * !!, so a null there throws NullPointerException. Tasks and Goals never read archiveFilter.
     */
    fun toOrganizerManagerView(): OrganizerManagerView {
        return when {
            type == OrganizerManagerView.Areas::class.intValue -> OrganizerManagerView.Areas(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter()
            )
            // Projects also carries startingRange and isEnded. A null startingRange or isEnded
            // passes through as null.
            type == OrganizerManagerView.Projects::class.intValue -> OrganizerManagerView.Projects(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                startingRange = startingRange?.toDateRange(),
                isEnded = isEnded
            )
            type == OrganizerManagerView.Activities::class.intValue -> OrganizerManagerView.Activities(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter()
            )
            // A null labelTypeFilter means no filter. A present but empty list throws
            // IllegalArgumentException, because NonEmptyList needs at least one element.
            type == OrganizerManagerView.Labels::class.intValue -> OrganizerManagerView.Labels(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                labelTypeFilter = labelTypeFilter?.map { it.toLabelType() }?.let { labelTypes ->
                    if (labelTypes.isEmpty()) throw IllegalArgumentException("List is empty")
                    // The first element becomes the head and the rest is spread as varargs. For
                    // example, [A, B, C] becomes NonEmptyList.of(A, B, C).
                    NonEmptyList.of(labelTypes.first(), *labelTypes.drop(1).toTypedArray())
                }
            )
            type == OrganizerManagerView.People::class.intValue -> OrganizerManagerView.People(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter()
            )
            type == OrganizerManagerView.Places::class.intValue -> OrganizerManagerView.Places(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter()
            )
            // stageFilter stays a plain List here, so an empty list is accepted. A missing
            // objectiveSort falls back to ObjectiveSort.Default.
            type == OrganizerManagerView.Tasks::class.intValue -> OrganizerManagerView.Tasks(
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                stageFilter = stageFilter?.map { it.toTaskStageFilterOption() },
                startingRange = startingRange?.toDateRange(),
                finalizeRange = finalizeRange?.toDateRange(),
                dueDateRange = dueDateRange?.toDateRange(),
                sort = objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
                hasDueDate = hasDueDate
            )
            // Goals reads goalStateFilter, not stateFilter, for its state filter. Both typeFilter
            // and goalStateFilter keep null as null and reject an empty list.
            type == OrganizerManagerView.Goals::class.intValue -> OrganizerManagerView.Goals(
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                typeFilter = typeFilter?.map { it.toObjectiveType() }?.let { objectiveTypes ->
                    if (objectiveTypes.isEmpty()) throw IllegalArgumentException("List is empty")
                    NonEmptyList.of(objectiveTypes.first(), *objectiveTypes.drop(1).toTypedArray())
                },
                stateFilter = goalStateFilter?.map { it.toGoalStateFilterOption() }?.let { options ->
                    if (options.isEmpty()) throw IllegalArgumentException("List is empty")
                    NonEmptyList.of(options.first(), *options.drop(1).toTypedArray())
                },
                dueDateRange = dueDateRange?.toDateRange(),
                startingRange = startingRange?.toDateRange()
            )
            type == OrganizerManagerView.Trackers::class.intValue -> OrganizerManagerView.Trackers(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter()
            )
            // Habits takes its stateFilter from habitStateFilter. It applies the same rule of null
            // for no filter and an exception for an empty list.
            type == OrganizerManagerView.Habits::class.intValue -> OrganizerManagerView.Habits(
                archiveFilter = archiveFilter!!.toArchiveFilter(),
                organizerFilter = organizerFilter?.toOrganizerFilter(),
                stateFilter = habitStateFilter?.map { it.toHabitState() }?.let { habitStates ->
                    if (habitStates.isEmpty()) throw IllegalArgumentException("List is empty")
                    NonEmptyList.of(habitStates.first(), *habitStates.drop(1).toTypedArray())
                }
            )
            else -> throw IllegalArgumentException("OrganizerManagerViewSerializable toOrganizerManagerView with type $type")
        }
    }

}
