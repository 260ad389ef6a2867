/*
 * Supplies Progress view holders for a list with a single view type, passing the given factory
 * function to SingleViewHolderProvider, which creates each holder from it.
 */
package org.welvitra.diary.feature.adapter.progress

import android.view.ViewGroup
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.appcore.entity.Progress

class ProgressViewHolderProvider(viewHolderMaker: (ViewGroup) -> BaseViewHolder<Progress>):
        SingleViewHolderProvider<Progress, BaseViewHolder<Progress>>(viewHolderMaker)
