/*
 * Saves a note in three steps run in a fixed order. First it updates the relationships the note
 * holds as a container, then it stores the note entity, then it saves the note's timeline info. It
 * returns a result that lists the note's item and TimelineRecordModel as updated.
 */
package org.welvitra.diary.appcore.business.operation.note

import entity.Note
import entity.support.OnTimelineInfo
import entity.toItem

import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.SaveEntityBasic

class SaveNote(val note: Note, val onTimelineInfo: OnTimelineInfo?, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        UpdateRelationshipsOfContainer(note, repositories).run()
        SaveEntityBasic(note, repositories).run()

        // If the caller passed no onTimelineInfo, the lambda copies its argument with the note's
        // creation date and organizers; otherwise it returns the given info unchanged.
        SaveOnTimelineInfo(note, repositories) { onTimelineInfo ?: it.copy(
                dateTime = note.metaData.dateCreated,
                organizers = note.organizers
        )}.run { note.metaData.dateCreated }

        return UpdateEntityResult(updatedItems = listOf(note.toItem()), updatedDatabase = listOf(TimelineRecordModel))
    }

}
