/*
 * Optional photos and mood carried into a new entry. By default they are empty and null.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels

data class NewItemResource(
    val photos: List<PhotoInfo> = emptyList(),
    val moodAndFeels: MoodAndFeels? = null
)
