/*
 * Declares the sealed base for objective display models. It adds progress, start, finalize and due
 * dates, organizers, subtasks and a next subtask to the organizer model. The shared fields go on
 * to UIOrganizer, with quickAccesses passed before attachments to match that constructor's order.
 */
package entity.support.ui

import com.soywiz.klock.DateTime

import data.Percentage

import entity.Objective
import entity.Organizer
import entity.support.Item
import entity.support.UIItem

import org.welvitra.diary.core.component.DateTimeDate

import ui.UIAttachment

import value.OrganizerViewConfigs

/**
 * Sealed, so its subclasses must live in this module and package. The open properties let each
 * subclass override them.
 */
sealed class UIObjective<T: Objective>(
        override val entity: T,
        override val archived: Boolean,
        override val attachments: List<UIAttachment>?,
        override val autoAddExclusions: List<Item<Organizer>>,

        open val progress: Percentage?,
        open val startingDate: DateTimeDate?,
        open val finalizedAt: DateTime?,
        open val dueDate: DateTimeDate?,

        open val organizers: List<UIItem.Valid<Organizer>>,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,

        override val viewConfigs: OrganizerViewConfigs,
        open val subtasks: List<UIEmbedding.SubtaskNode>?,
        open val nextSubtask: ObjectiveNextSubtask?
) : UIOrganizer<T>(entity, archived, quickAccesses, attachments, autoAddExclusions, viewConfigs)
