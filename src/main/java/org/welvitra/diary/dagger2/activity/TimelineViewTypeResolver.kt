/*
 * Chooses an adapter view type for each timeline item from its Timeline subtype. The resulting Int
 * is later passed to TimelineModule's factory. The when has no else branch, so a new Timeline
 * subtype needs a case here and a matching case in the factory.
 */
package org.welvitra.diary.dagger2.activity

import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.appcore.entity.support.Timeline

// Maps each timeline item to the view type handled by TimelineModule.TimelineViewHolderFactory.
internal object TimelineViewTypeResolver: (AdapterItem.Item<Timeline>) -> Int {
    override fun invoke(item: AdapterItem.Item<Timeline>): Int {
        val data = item.itemData
        return when (data) {
            is Timeline.Entry -> {
                // A non-blank title wins regardless of photos. For example, title "  " with 3
                // photos gives 1, and a blank title with 0 photos gives 2.
                if (data.entry.title.isNotBlank()) 0
                else if (data.uiEntry.photosCount > 0) 1
                else 2
            }
            is Timeline.Date -> 3
            is Timeline.Note -> 4
            is Timeline.Comment -> 5
            is Timeline.CommentUnderCommentable -> 6
            is Timeline.TodoSection -> 7
            is Timeline.TodayHabitTracker -> 8
        }
    }
}
