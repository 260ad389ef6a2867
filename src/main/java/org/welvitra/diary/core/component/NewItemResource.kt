/*
 * Photos and optional mood data waiting to be attached to a new item, empty by default.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels

data class NewItemResource(
        val photos: List<PhotoInfo> = emptyList(),
        val moodAndFeels: MoodAndFeels? = null
)
