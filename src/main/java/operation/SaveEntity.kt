/*
 * Saves any Entity by checking its runtime type and handing it to the matching save operation, or
 * writing it straight to its repository for a few simple types. Every branch produces an
 * UpdateEntityResult. After a successful save, the entity is passed to the repository index unless
 * it is a JIFile.
 */
package operation

import entity.Aiding
import entity.Asset
import entity.Comment
import entity.DayBlockInfo
import entity.DayItem
import entity.DayThemeInfo
import entity.Embedding
import entity.Entity
import entity.Feel
import entity.Folder
import entity.Goal
import entity.Habit
import entity.HabitRecord
import entity.InboxItem
import entity.JIFile
import entity.Note
import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.Task
import entity.Template
import entity.TimelineRecord
import entity.Todo
import entity.Tracker
import entity.TrackingRecord

import operation.calendarPin.SaveDayItem
import operation.comment.SaveComment
import operation.embedding.SaveEmbedding
import operation.entity.SaveOrganizer
import operation.entry.SaveTimelineRecord
import operation.folder.SaveFolder
import operation.goal.SaveGoal
import operation.habit.SaveHabit
import operation.habit.SaveHabitRecord
import operation.inbox.SaveInboxItem
import operation.jiFile.SaveJIFile
import operation.planningItem.SaveTask
import operation.scheduler.SaveScheduledItem
import operation.scheduler.SaveScheduler
import operation.snapshot.SaveSnapshot
import operation.template.SaveTemplate
import operation.timeBlocking.SaveDayBlockInfo
import operation.timeBlocking.SaveDayThemeInfo
import operation.tracker.SaveTracker
import operation.tracker.SaveTrackingRecord

import org.welvitra.diary.appcore.business.operation.note.SaveNote
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.updateIndex
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

/**
 * The entity and repositories are fixed at construction, so each instance saves exactly one entity
 * when run is called.
 */
class SaveEntity (val entity: Entity, val repositories: Repositories): Operation {


    /**
     * Suspends while the chosen save runs. It throws IllegalArgumentException, naming the entity's
     * model, for any type without a branch.
     */
    suspend fun run(): UpdateEntityResult {


        // Kotlin tests these branches from top to bottom and takes the first match. If one listed
        // type is a subtype of another, moving the branches can send an entity to a different
        // save. Several operations receive null as their second argument.
        val result = when (entity) {
            is TimelineRecord -> SaveTimelineRecord(entity, repositories).run()
            is Note -> SaveNote(entity, null, repositories).run()
            is Tracker -> SaveTracker(entity, repositories).run()
            is TrackingRecord -> SaveTrackingRecord(entity, null, repositories).run()
            is Scheduler -> SaveScheduler(entity, repositories).run()
            is DayItem -> SaveDayItem(entity, repositories).run()
            is ScheduledItem -> SaveScheduledItem(entity, repositories).run()
            is Task -> SaveTask(entity, null, repositories).run()
            is Comment -> SaveComment(entity, repositories).run()
            is HabitRecord -> SaveHabitRecord(entity, null, repositories).run()
            is DayBlockInfo -> SaveDayBlockInfo(entity, repositories).run()
            is DayThemeInfo -> SaveDayThemeInfo(entity, repositories).run()
            is Aiding -> {
                // Aiding has no dedicated operation. It is saved directly, and the result simply
                // wraps the same entity it was given.
                repositories.aidings.save(entity)
                UpdateEntityResult(entity)
            }
            is Habit -> SaveHabit(entity, repositories).run()
            is Goal -> SaveGoal(entity, null, repositories).run()
            is Snapshot -> SaveSnapshot(entity, null,  repositories).run()
            is Embedding -> SaveEmbedding(entity, repositories).run()
            is Template -> SaveTemplate(entity, repositories).run()
            is JIFile -> SaveJIFile(entity, repositories).run()
            is Folder -> SaveFolder(entity, repositories).run()
            is Feel -> {
                // Feel is handled like Aiding: a direct repository save with the entity wrapped
                // unchanged.
                repositories.feels.save(entity)
                UpdateEntityResult(entity)
            }
            is Organizer -> SaveOrganizer(entity, repositories).run()
            is InboxItem -> SaveInboxItem(entity, repositories).run()
            is Asset -> {
                // Assets also skip any save operation and go straight to their repository.
                repositories.assets.save(entity)
                UpdateEntityResult(entity)
            }
            is Todo -> {
                repositories.todos.save(entity)
                UpdateEntityResult(entity)
            }
            else -> throw IllegalArgumentException("SaveEntity operation error no support for ${entity.model()}")
        }

        // Files are not indexed
        if (entity !is JIFile) {

            // This runs only after the when expression returns. If a save throws, or the type is
            // unsupported, the index is not touched.
            repositories.updateIndex(entity)
        }

        // Returns the result from whichever branch handled the entity.
        return result
    }


}
