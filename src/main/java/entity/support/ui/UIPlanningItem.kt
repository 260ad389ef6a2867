/*
 * Builds a display-ready snapshot of a planning item, either a task or an event, by resolving its
 * related records through the repositories and merging the results into one immutable object. The
 * sealed class carries the resolved fields, and its two data-class variants match the two
 * PlanningItem variants so that the entity field keeps its specific type. The extension function
 * starts seven independent reactive lookups: timeline info, reflection body, reflection medias,
 * top medias, sessions, organizers and scheduler. It zips them and then chooses the variant from
 * the entity's runtime type.
 */
package entity.support.ui

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import entity.DateScheduler
import entity.Media
import entity.Organizer
import entity.PlanningItem
import entity.support.FormattedText
import entity.support.PlanningItemState
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.dateScheduler.PlanningItemType
import entity.ui.UIBodyItem
import org.welvitra.diary.appcore.entity.support.Swatch
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import entity.ScheduledDateItem
import entity.entityData.toUI
import entity.support.Item
import entity.support.toItem
import entity.support.toUI
import entity.support.toValidUIItem
import entity.support.calendarPin.CalendarItemState
import entity.toItem
import entity.type
import entity.UIObject.getUIMedias
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.toOneLineDisplayText

/**
 * Each field is a resolved copy of entity data, and the base UIEntity gets entity.title. The
 * reflection field is null unless the item was built with detailed set to true, while
 * reflectionDisplayText is always filled in.
 */
sealed class UIPlanningItem(
        override val entity: PlanningItem,
        override val onTimelineInfo: UIOnTimelineInfo?,
        open val type: PlanningItemType,
        open val swatch: Swatch?,
        open val order: Double,
        open val organizers: List<UIItem.Valid<Organizer>>,
        open val state: PlanningItemState,
        open val sessions: List<UIScheduledDateItem.CalendarSession>,
        open val textNote: FormattedText,
        open val reflection: List<UIBodyItem>?,
        open val reflectionMedias: List<UIMedia<Media>>,
        open val reflectionDisplayText: String,
        open val topMedias: List<UIMedia<Media>>,
        open val scheduler: UIItem.Valid<DateScheduler>?,
        open val isAnticipated: Boolean
): UIEntity<PlanningItem>(entity, entity.title), UITimelineItem {
    /**
     * The title is read from the wrapped entity on every access, so it always matches
     * entity.title.
     */
    override val displayingTitle: String get() = entity.title

    /**
     * This variant narrows entity to PlanningItem.Task; because it is a data class, equality
     * compares every resolved field, not just the entity.
     */
    data class Task(
            override val entity: PlanningItem.Task,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val type: PlanningItemType,
            override val swatch: Swatch?,
            override val order: Double,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val state: PlanningItemState,
            override val sessions: List<UIScheduledDateItem.CalendarSession>,
            override val textNote: FormattedText,
            override val reflection: List<UIBodyItem>?,
            override val reflectionMedias: List<UIMedia<Media>>,
            override val reflectionDisplayText: String,
            override val topMedias: List<UIMedia<Media>>,
            override val scheduler: UIItem.Valid<DateScheduler>?,
            override val isAnticipated: Boolean
    ): UIPlanningItem(entity, onTimelineInfo, type, swatch, order, organizers, state, sessions, textNote,
            reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated)

    /**
     * This variant is the same as Task but narrows entity to PlanningItem.Event.
     */
    data class Event(
            override val entity: PlanningItem.Event,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val type: PlanningItemType,
            override val swatch: Swatch?,
            override val order: Double,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val state: PlanningItemState,
            override val sessions: List<UIScheduledDateItem.CalendarSession>,
            override val textNote: FormattedText,
            override val reflection: List<UIBodyItem>?,
            override val reflectionMedias: List<UIMedia<Media>>,
            override val reflectionDisplayText: String,
            override val topMedias: List<UIMedia<Media>>,
            override val scheduler: UIItem.Valid<DateScheduler>?,
            override val isAnticipated: Boolean
    ): UIPlanningItem(entity, onTimelineInfo, type, swatch, order, organizers, state, sessions, textNote,
            reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated)
}

/**
 * Returns a Maybe built from the zipped Single, so it emits one item once all seven lookups
 * succeed, and an error from any of them ends the chain. The detailed flag decides whether the
 * reflection body is resolved, and it is also passed to every session conversion.
 */
fun PlanningItem.toUIPlanningItem(
        repositories: Repositories,
        detailed: Boolean,
        withOrganizers: List<Item<out Organizer>> = listOf()): Maybe<UIPlanningItem> {

    // If the timeline operation gives null, notNull skips the toUI step; the result then goes into
    // the nullable onTimelineInfo field.
    val onTimelineInfoSingle = singleFromCoroutine { GetOnTimelineInfoOfTimelineItem(toItem(), repositories).run() }.notNull().flatMapSingle { singleFromCoroutine { it.toUI(repositories) } }.asSingleOfNullable()
    // When detailed is false, the body lookup is replaced by singleOf(null), which leaves the
    // reflection field null.
    val bodyItemSingle = if (detailed) singleFromCoroutine { reflection.toUI(repositories) } else singleOf(null)
    // Reflection medias are resolved whether or not detailed is set.
    val reflectionMediasSingle = reflection.getUIMedias(repositories)
    // Top medias are converted on every call, independent of the detailed flag.
    val topMediasSingle = topMedias.toUI(repositories)
    // Sessions are ordered by date, and by descending order within the same date
    val sessionsSingle = repositories.scheduledDateItems.query(QueryBuilder.scheduledDateItemsOfPlanningItem(id, CalendarItemState.InEffect))
            .flatMap { items ->
                items.filterIsInstance<ScheduledDateItem.CalendarSession>()
                        .flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, detailed) }
                        .map {
                            // Only CalendarSession entries survive the earlier filter. Because
                            // sortedBy is stable, sorting by descending order first and then by
                            // date keeps the order ranking within each date. For example, (D1, 1),
                            // (D1, 3), (D2, 2) becomes (D1, 3), (D1, 1), (D2, 2). A session with
                            // no date sorts by a new DateTimeDate().
                            it.sortedByDescending { it.order }.sortedBy { it.date ?: DateTimeDate() }
                        }
            }
    // The when must be exhaustive over the sealed PlanningItem, and each branch reads organizers
    // after a smart cast to its variant.
    val organizersSingle = when (this) {
        is PlanningItem.Event -> {
            // Event organizers are converted inside a coroutine-backed Single.
            singleFromCoroutine { organizers.toUIItems(repositories) }
        }
        is PlanningItem.Task -> {
            // Task organizers go through the same conversion as events.
            singleFromCoroutine { organizers.toUIItems(repositories) }
        }
    }

    // A missing scheduler gives null at once; otherwise it is resolved as a valid UI item, and a
    // null resolution also ends up as null in the scheduler field.
    val validSingle = if (scheduler == null) singleOf(null) else singleFromCoroutine { scheduler!!.toItem(DateSchedulerModel).toValidUIItem(repositories) }.notNull().asSingleOfNullable()

    // The lambda runs only after all seven Singles have emitted, and their values arrive in the
    // same order as the arguments.
    return zip(onTimelineInfoSingle, bodyItemSingle, reflectionMediasSingle, topMediasSingle, sessionsSingle, organizersSingle, validSingle) { info, body, reflectionMedias, tops, sessions, organizers, valid ->
        when (this) {
            is PlanningItem.Task -> {
                // The display text is computed from the raw reflection, so it is filled in even
                // when the body above is null.
                UIPlanningItem.Task(
                        entity = this,
                        onTimelineInfo = info,
                        type = type,
                        swatch = swatch,
                        order = order,
                        organizers = organizers,
                        state = state,
                        sessions = sessions,
                        textNote = textNote,
                        reflection = body,
                        reflectionMedias = reflectionMedias,
                        reflectionDisplayText = reflection.toOneLineDisplayText(),
                        topMedias = tops,
                        scheduler = valid,
                        isAnticipated = isAnticipated
                )

            }
            is PlanningItem.Event -> {
                // The Event branch builds from the same zipped values as the Task branch.
                UIPlanningItem.Event(
                        entity = this,
                        onTimelineInfo = info,
                        type = type,
                        swatch = swatch,
                        order = order,
                        organizers = organizers,
                        state = state,
                        sessions = sessions,
                        textNote = textNote,
                        reflection = body,
                        reflectionMedias = reflectionMedias,
                        reflectionDisplayText = reflection.toOneLineDisplayText(),
                        topMedias = tops,
                        scheduler = valid,
                        isAnticipated = isAnticipated
                )
            }
        }

    }.asMaybe()


}
