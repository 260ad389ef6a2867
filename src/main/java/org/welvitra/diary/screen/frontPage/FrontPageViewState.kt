/*
 * Holds the front page's screen state as mutable fields that result handling writes and reset
 * clears. Each mutator sets fields on this same instance and returns it, so calls can be chained.
 * Most booleans act as one-shot signals, set true by a mutator and set false again by reset.
 */
package org.welvitra.diary.screen.frontPage

import com.facebook.ads.NativeAd
import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.ViewState

/**
 * onPickingEntriesToggled alone starts true, so a fresh state reports a picking-mode toggle until
 * the first reset clears it.
 */
data class FrontPageViewState (var ad: NativeAd? = null
                               , var newEntryWithSelectedPhotos: Boolean = false
                               , var selectedDevicePhoto: List<DevicePhoto>? = null
                               , var updateRecentPhotoActionButton: Boolean = false
                               , var hasRecentPhotosSelected: Boolean = false
                               , var closeRecentPhotos: Boolean = false
                               , var onPickingEntries: Boolean = false
                               , var onPickingEntriesToggled: Boolean = true
                               , var showcaseRecentPhotos: Boolean = false
                               , var showRecentPhotos: Boolean = false
                               , var queryTodosSuccess: Boolean = false
                               , var todoEmpty: Boolean = false
) : ViewState() {

        /**
         * Clears the one-shot flags. onPickingEntries, selectedDevicePhoto, hasRecentPhotosSelected
         * and ad are kept, so picking mode and the chosen photos survive a reset.
         */
        override fun reset() {
                super.reset()
                newEntryWithSelectedPhotos = false
                closeRecentPhotos = false
                // Only the toggle signal is cleared here; onPickingEntries keeps the mode, so each
                // start or stop signals once.
                onPickingEntriesToggled = false
                showcaseRecentPhotos = false
                showRecentPhotos = false
                updateRecentPhotoActionButton = false
                queryTodosSuccess = false
                todoEmpty = false
        }

        fun newEntryWithRecentPhotos(photos: List<DevicePhoto>): FrontPageViewState {
                // selectedDevicePhoto keeps this list after reset, while
                // newEntryWithSelectedPhotos drops back to false.
                selectedDevicePhoto = photos
                newEntryWithSelectedPhotos = true
                return this
        }

        fun showRecentPhotos(): FrontPageViewState {
                showRecentPhotos = true
                return this
        }
        fun closeRecentPhotos(): FrontPageViewState {
                closeRecentPhotos = true
                return this
        }

        fun addedRecentPhotoToSelected(): FrontPageViewState {
                // The button update fires only on the first photo after the selection was empty:
                // adding three photos in a row sets updateRecentPhotoActionButton once, and the
                // second and third leave it as reset made it.
                if (!hasRecentPhotosSelected) {
                        updateRecentPhotoActionButton = true
                        hasRecentPhotosSelected = true
                }
                return this
        }

        fun recentPhotosSelectedEmpty(): FrontPageViewState {
                // Unlike adding, this sets the update flag without checking the previous value, so
                // every empty result asks for a button update.
                hasRecentPhotosSelected = false
                updateRecentPhotoActionButton = true
                return this
        }

        fun stopPickingEntries(): FrontPageViewState {
                onPickingEntries = false
                // Both start and stop raise onPickingEntriesToggled, so the signal means the mode
                // changed, not which way it changed.
                onPickingEntriesToggled = true
                return this
        }

        fun queryTodosSuccess(): FrontPageViewState {
                queryTodosSuccess = true
                return this
        }

        fun todoEmpty(): FrontPageViewState {
                todoEmpty = true
                return this
        }

        fun startPickingEntries(): FrontPageViewState {
                onPickingEntries = true
                onPickingEntriesToggled = true
                return this
        }
        fun showcaseRecentPhoto(): FrontPageViewState {
                // reset sets showcaseRecentPhotos back to false, so this too is a one-shot signal.
                showcaseRecentPhotos = true
                return this
        }
}
