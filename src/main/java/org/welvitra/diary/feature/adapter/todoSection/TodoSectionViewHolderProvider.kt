package org.welvitra.diary.feature.adapter.todoSection

import android.view.ViewGroup

import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.models.TodoSection

/**
 * Holder creation is left to viewHolderMaker, which receives the parent ViewGroup.
 */
class TodoSectionViewHolderProvider(viewHolderMaker: (ViewGroup) -> BaseViewHolder<TodoSection>) :
        SingleViewHolderProvider<TodoSection, BaseViewHolder<TodoSection>>(viewHolderMaker)
