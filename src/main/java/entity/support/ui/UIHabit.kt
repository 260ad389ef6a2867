package entity.support.ui

import com.soywiz.klock.DateTime
import data.Percentage
import entity.Habit
import entity.Note
import entity.Organizer
import entity.support.UIItem
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.component.DateRange
import ui.UIAttachment
import ui.UICompletableItemKPISnapshot
import value.OrganizerViewConfigs

/**
 * The end date reaches the base only when endCondition is ByDate; any other end condition passes
 * null. Missing viewConfigs fall back to the Habit model defaults. archived, autoAddExclusions and
 * startingDate always come from entity, and percentage feeds both this field and the base.
 */
class UIHabit(override val entity: Habit,
              val successSectionsCount: Int?,
              val percentage: Percentage?,
              val continuousSuccessCount: Int?,
              val state: HabitState,
              val order: Double,
              val pauseRange: DateRange?,
              val description: String,
              val defaultTimeOfDay: UITimeOfDay?,
              quickAccessesParam: List<UIEmbedding.QuickAccess>?,
              attachmentsParam: List<UIAttachment>?,
              uiOrganizersParam: List<UIItem.Valid<Organizer>>,
              finalizedAt: DateTime?,
              subtasksParam: List<UIEmbedding.SubtaskNode?>?,
              nextSubtask: ObjectiveNextSubtask?,
              /// UI property
              val kpis: List<UICompletableItemKPISnapshot>,
              val linkedCollectionsDetail: List<UIItem.Valid<Note.Collection>>?
) : UIObjective<Habit>(entity, entity.archived, attachmentsParam, entity.autoAddExclusions, percentage, entity.startingDate, finalizedAt, (entity.endCondition as? HabitEndCondition.ByDate)?.date, uiOrganizersParam, quickAccessesParam, entity.viewConfigs ?: OrganizerViewConfigs.defaultValue(HabitModel), subtasksParam, nextSubtask)
