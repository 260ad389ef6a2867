/*
 * Specializes the generic single-type view holder provider for Category items, handing the given
 * factory straight to its superclass.
 */
package org.welvitra.diary.feature.adapter.category

import android.view.ViewGroup

import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.appcore.entity.Category

class CategoryViewHolderProvider(viewHolderMaker: (ViewGroup) -> BaseViewHolder<Category>) :
        SingleViewHolderProvider<Category, BaseViewHolder<Category>>(viewHolderMaker)
