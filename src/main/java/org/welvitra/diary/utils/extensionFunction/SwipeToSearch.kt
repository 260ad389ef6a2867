package org.welvitra.diary.utils.extensionFunction

import android.view.ViewGroup
import com.dinuscxj.refresh.RecyclerRefreshLayout
import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.SwipeToSearchImageView

/**
 * Pull-to-search: a search icon shows while the list is pulled down, and a finished pull opens the
 * search screen (limited to the given item when there is one) instead of refreshing.
 */
fun RecyclerRefreshLayout.setup(defaultItemOf: Item<out DetailItem>? = null) {
    val size = dpToPixel(32)
    setRefreshView(SwipeToSearchImageView(context).apply { setImageResource(R.drawable.ic_search) }, ViewGroup.LayoutParams(size, size))
    setOnRefreshListener {
        setRefreshing(false)
        Navigator.search(context, defaultItemOf)
    }
}
