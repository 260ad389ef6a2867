/*
 * Changes the creation date of the entry linked to a timeline item. The entry is found through
 * `GetTimelineEntryForItem`, and a changed copy with `dateCreated` set to the given time is built.
 * That copy is saved through `SaveEntityBasic`, run inside a coroutine that is bridged into a
 * `Completable`.
 */
package org.welvitra.diary.appcore.business.operation.timeline

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.SaveEntityBasic
import org.joda.time.DateTime
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

class UpdateTimelineEntryOfItemDateCreated(val timelineItem: TimelineItem, val time: DateTime, val repositories: Repositories): Operation {

    fun run(): Completable {
        return GetTimelineEntryForItem(timelineItem, repositories)
                .run().flatMapCompletable { entry: Entry ->
                completableFromCoroutine { SaveEntityBasic(entry.applyChangeCopy { dateCreated = time }, repositories).run() }
                }
    }
}
