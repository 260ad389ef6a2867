/*
 * Gives the base provider its parent view and activity, and exposes the recycler view that the
 * notes list controller fills.
 */
package org.welvitra.diary.feature.notesList

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class NotesListViewsProvider(parent: ViewGroup, activity: BaseActivity<*, *, *,*,*>, val recyclerView: RecyclerView) : BaseViewsProvider(parent, activity)
