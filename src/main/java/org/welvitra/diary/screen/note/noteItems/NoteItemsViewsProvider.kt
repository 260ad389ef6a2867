/*
 * Groups the three recycler views of a note screen, for edit mode, view mode and done items, with
 * the parent and activity that BaseViewsProvider takes.
 */
package org.welvitra.diary.screen.note.noteItems

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

/**
 * Adds no behavior of its own; it only exposes each recycler view as a read-only property.
 */
class NoteItemsViewsProvider(parent: ViewGroup,
                             activity: BaseActivity<*, *, *, *, *>,
                             val editModeRecyclerView: RecyclerView,
                             val viewModeRecyclerView: RecyclerView,
                             val doneItemsRecyclerView: RecyclerView
) : BaseViewsProvider(parent, activity)
