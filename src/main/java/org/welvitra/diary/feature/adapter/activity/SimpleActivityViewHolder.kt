/*
 * Uses the shared simple entries-container holder for Activity items and adds nothing.
 */
package org.welvitra.diary.feature.adapter.activity

import android.view.View
import org.welvitra.diary.android.adapter.SimpleEntriesContainerViewHolder
import org.welvitra.diary.models.Activity

class SimpleActivityViewHolder(view: View): SimpleEntriesContainerViewHolder<Activity>(view)
