/*
 * Supplies Person view holders to the shared single-type adapter machinery by passing the given
 * factory lambda, which builds a holder from its parent, to SingleViewHolderProvider.
 */
package org.welvitra.diary.feature.adapter.person

import android.view.ViewGroup

import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.appcore.entity.Person

class PersonViewHolderProvider(viewHolderMaker: (parent: ViewGroup) -> BaseViewHolder<Person>) :
        SingleViewHolderProvider<Person, BaseViewHolder<Person>>(viewHolderMaker)
