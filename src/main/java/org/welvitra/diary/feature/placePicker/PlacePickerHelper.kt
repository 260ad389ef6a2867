/*
 * Shows the place picker dialog fragment and re-publishes each place picked in it on its own
 * relay, so callers only need to subscribe to onAddPlace. start first reuses a fragment already
 * registered under the "pickPlace" tag or builds a new one, then shows it if it is not yet added,
 * and only then subscribes to its pick and dismiss streams. The dialog reference and the showing
 * flag are set on start and cleared together when the dialog reports dismissal.
 */
package org.welvitra.diary.feature.placePicker

import android.support.v4.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.data.toParcelable
import timber.log.Timber

class PlacePickerHelper(val activity: FragmentActivity) {

    /**
     * Null until start runs, and reset to null once the dialog reports dismissal.
     */
    private var dialog: PlacePickerViewController? = null
    var showing = false
    private val disposables = CompositeDisposable()

    /**
     * A PublishRelay keeps no value, so a subscriber added after a pick does not receive that
     * pick.
     */
    internal val addPlaceRelay = PublishRelay.create<PlaceInfo>()

    fun onAddPlace(): Observable<PlaceInfo> {
        return addPlaceRelay
    }

    /**
     * The arguments only reach a newly created fragment; a fragment found by tag keeps the
     * arguments it was created with.
     */
    fun start(currentPlace: String?, latLgn: LatLgn?) {
        // This must run before showDialog, which dereferences dialog with !! and would throw if it
        // were still null.
        findOrCreateDialog(currentPlace, latLgn)
        showDialog()
        dialog!!.run {
            // Clearing first drops the subscriptions from an earlier start, so repeated calls on
            // the same fragment do not forward one pick twice.
            disposables.clear()
            disposables.addAll(onPickPlace()
                    .subscribe {
                        addPlaceRelay.accept(it)
                        // the fragment's own Dialog, not the helper's property
                        dialog.dismiss()
                    },
                    onDismiss()
                            .subscribe {
                                Timber.e("dismiss dialog")
                                // The qualified name is needed because inside run the bare name
                                // dialog resolves to the fragment's own property.
                                this@PlacePickerHelper.dialog = null
                                showing = false
                            }
            )
        }
        showing = true


    }

    private fun showDialog() {
        dialog!!.run {
            // The check skips show when a fragment found by tag is already attached, since adding
            // it again under the same tag would fail.
            if (!isAdded) {
                show(this@PlacePickerHelper.activity.supportFragmentManager, "pickPlace")
            }
        }
    }

    private fun findOrCreateDialog(currentPlace: String?, latLgn: LatLgn?) {
        dialog = activity.supportFragmentManager.findFragmentByTag("pickPlace") as PlacePickerViewController?
        if (dialog == null) {
            dialog = PlacePickerViewController.newInstance(currentPlace, latLgn?.toParcelable())
        }

    }

}
