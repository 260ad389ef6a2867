/*
 * Builds the photo sync-detail adapter from its items, view holder and item type providers.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.android.adapter.BaseAdapter
import org.welvitra.diary.models.Photo

class PhotoSyncDetailAdapter: BaseAdapter<Photo, PhotosSyncInfoItemProvider, PhotoSyncDetailViewHolderProvider, PhotoSyncDetailItemTypeProvider>(
        PhotosSyncInfoItemProvider(listOf(), listOf(), listOf()),
        PhotoSyncDetailViewHolderProvider(),
        PhotoSyncDetailItemTypeProvider()
)
