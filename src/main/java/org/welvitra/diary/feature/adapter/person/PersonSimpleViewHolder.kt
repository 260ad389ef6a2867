/*
 * Reuses the simple-entries container view holder for Person rows without adding any behaviour.
 */
package org.welvitra.diary.feature.adapter.person

import android.view.View

import org.welvitra.diary.android.adapter.SimpleEntriesContainerViewHolder
import org.welvitra.diary.models.Person

class PersonSimpleViewHolder(view: View) : SimpleEntriesContainerViewHolder<Person>(view)
