/*
 * Adapts a list of device photos, with items from the given provider and every row built by one
 * factory wrapped in SingleViewHolderProvider.
 */
package org.welvitra.diary.feature.adapter.devicePhoto

import android.view.ViewGroup

import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class DevicePhotosAdapter(
        itemsProvider: SimpleAdapterItemsProvider<PhotoInfo>,
        viewHolderMaker: (ViewGroup) -> DevicePhotosViewHolder
) : SimpleAdapter<PhotoInfo, DevicePhotosViewHolder>(itemsProvider, SingleViewHolderProvider(viewHolderMaker))
