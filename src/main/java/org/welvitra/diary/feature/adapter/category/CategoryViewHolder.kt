/*
 * Provides a view holder for Category items by reusing SimpleEntriesContainerViewHolder unchanged,
 * adding no members of its own.
 */
package org.welvitra.diary.feature.adapter.category

import android.view.View

import org.welvitra.diary.android.adapter.SimpleEntriesContainerViewHolder
import org.welvitra.diary.models.Category

class CategoryViewHolder(view: View) : SimpleEntriesContainerViewHolder<Category>(view) {
}
