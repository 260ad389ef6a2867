package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import android.view.ViewGroup
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.entity.TodoSectionEntity

class TodoSectionViewHolderProvider(maker: (ViewGroup) -> BaseViewHolder<TodoSectionEntity>)
    : SingleViewHolderProvider<TodoSectionEntity,BaseViewHolder<TodoSectionEntity>>(maker)
