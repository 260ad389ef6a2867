/*
 * Wraps a factory lambda that builds a BaseViewHolder<Activity> from a parent ViewGroup as a
 * SingleViewHolderProvider for Activity items.
 */
package org.welvitra.diary.feature.adapter.activity

import android.view.ViewGroup
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.appcore.entity.Activity

class ActivityViewHolderProvider(viewHolderMaker: (ViewGroup) -> BaseViewHolder<Activity>) :
        SingleViewHolderProvider<Activity, BaseViewHolder<Activity>>(viewHolderMaker)
