/*
 * Adapts a plain list of photos into rows that all use the one PhotoViewHolder type.
 */
package org.welvitra.diary.feature.adapter.photo

import android.view.ViewGroup

import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.models.Photo

class PhotosAdapter(itemsProvider: SimpleAdapterItemsProvider<Photo>, viewHolderMaker:  (parent: ViewGroup) -> PhotoViewHolder)
    : SimpleAdapter<Photo, PhotoViewHolder>(itemsProvider, SingleViewHolderProvider(viewHolderMaker)) {
}
