// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter (realm android-adapters): a support
// library RecyclerView.Adapter over an OrderedRealmCollection. With autoUpdate, while attached to
// a RecyclerView it listens to a RealmResults or RealmList and tells the view which rows were
// removed, inserted or changed.
package io.realm

import android.support.v7.widget.RecyclerView

abstract class RealmRecyclerViewAdapter<T : RealmModel, S : RecyclerView.ViewHolder>(
    private val adapterData: OrderedRealmCollection<T>?,
    private val autoUpdate: Boolean
) : RecyclerView.Adapter<S>() {
    private val listener = OrderedRealmCollectionChangeListener<Any?> { _, changeSet ->
        for (range in changeSet.deletionRanges.reversed()) notifyItemRangeRemoved(range.startIndex, range.length)
        for (range in changeSet.insertionRanges) notifyItemRangeInserted(range.startIndex, range.length)
        for (range in changeSet.changeRanges) notifyItemRangeChanged(range.startIndex, range.length)
    }

    override fun getItemCount(): Int = adapterData?.size ?: 0

    fun getItem(index: Int): T? = adapterData?.getOrNull(index)

    fun getData(): OrderedRealmCollection<T>? = adapterData

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (autoUpdate) listen(true)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (autoUpdate) listen(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun listen(on: Boolean) {
        when (val data = adapterData) {
            is RealmResults<T> -> (listener as OrderedRealmCollectionChangeListener<RealmResults<T>>)
                .let { if (on) data.addChangeListener(it) else data.removeChangeListener(it) }
            is RealmList<T> -> (listener as OrderedRealmCollectionChangeListener<RealmList<T>>)
                .let { if (on) data.addChangeListener(it) else data.removeChangeListener(it) }
        }
    }
}
