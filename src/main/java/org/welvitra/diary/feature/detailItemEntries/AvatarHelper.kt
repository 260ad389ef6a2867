/*
 * Lets the user pick an avatar. Tapping the image view starts the photo picker, and the first
 * photo of an add-photos result is pushed to subscribers of onSetAvatar. The caller shows a chosen
 * file with render.
 */
package org.welvitra.diary.feature.detailItemEntries

import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.utils.extensionFunction.onClick
import java.io.File

class AvatarHelper(
  val activity: FragmentActivity,
  val person: Item<Person>,
  val imageView: ImageView
) {
  /**
   * A relay never terminates, and photos accepted before anyone subscribes to onSetAvatar are not
   * replayed.
   */
  private val setAvatarRelay = PublishRelay.create<PhotoInfo>()

  init {
    imageView.onClick { startPhotoPicker() }
  }
  
  private fun startPhotoPicker() {
    PhotoPickerViewController.startForSinglePhoto(activity, person)
        .subscribe {
          onPhotosPicked(it)
        }
  }
  
  /**
   * Only an AddPhotos action with at least one photo emits. Other actions and empty lists are
   * ignored, and photos after the first are dropped.
   */
  private fun onPhotosPicked(photosPickerAction: PhotosPickerAction) {
    if (photosPickerAction is PhotosPickerAction.AddPhotos) {
      if (photosPickerAction.photos.isNotEmpty()) {
        setAvatarRelay.accept(photosPickerAction.photos.first())
      }
    }
  }

  fun onSetAvatar(): Observable<PhotoInfo> {
    return setAvatarRelay
  }
  
  fun render(file: File?) {
    ImageLoader.loadCircle(file, imageView)
  }
  
}
