package org.welvitra.diary.utils.extensionFunction

import com.google.android.gms.maps.model.LatLng
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle
import org.welvitra.diary.appcore.extensionFunction.isPhotoFileName as isAppcorePhotoFileName
import org.welvitra.diary.data.Item
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.base.BaseModel

/** The item (class and id) of this stored model. */
fun <T : BaseModel> T.toItem(): Item<T> = Item(javaClass, id)

@JvmName("toItemOf")
fun <T : BaseModel> toItem(model: T): Item<T> = model.toItem()

/** The file name of the photo's thumbnail. */
fun Photo.thumbnailTitle(): String = title.toThumbnailTitleFromOriginalTitle()

/** True for file names of photos (a known image extension). */
fun isPhotoFileName(name: String): Boolean = name.isAppcorePhotoFileName()

/** The entry records a todo section (a task occurrence), as EntryTodoSectionViewHolder shows it. */
fun Entry.isTaskOccurrence(): Boolean = todoSectionsLocal?.isNotEmpty() == true

/** The place's coordinates. */
val Place.latLgn: LatLng get() = LatLng(latitude, longitude)

/** The entry's first local photo, if it has one. */
val Entry.firstPhoto: Photo? get() = photosLocal?.firstOrNull()

/** The photo has a copy on Drive to download (a remote id, as Asset.isDownloadable). */
fun Photo?.isDownloadable(): Boolean = this?.driveId != null

/** The entry has local photos (EntryViewState.hasPhoto's rule). */
fun Entry.hasPhoto(): Boolean = photosLocal?.isNotEmpty() == true
