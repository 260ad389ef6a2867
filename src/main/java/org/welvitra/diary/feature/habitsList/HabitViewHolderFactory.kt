/*
 * Builds the view holder for the habit list adapter, inflating the same habit card layout whatever
 * view type is passed.
 */
package org.welvitra.diary.feature.habitsList

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.inflateView

object HabitViewHolderFactory : Function2<ViewGroup, Int, UIHabitViewHolder> {
    override fun invoke(parent: ViewGroup, viewType: Int): UIHabitViewHolder {
            return UIHabitViewHolder(parent.inflateView(R.layout.item_habit_card))
    }

}
