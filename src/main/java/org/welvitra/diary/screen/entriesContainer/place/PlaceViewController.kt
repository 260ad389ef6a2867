/*
 * Hosts the place screen on the shared entries-container view controller. getDaggerComponent reads
 * the place id and the finishAfterDone flag from the bundle and builds the component. The
 * component's inject call fills permissionHelper. The menu's view item asks for location
 * permission and, if it is granted, opens a map at the place's coordinates.
 */
package org.welvitra.diary.screen.entriesContainer.place

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.BiConsumer
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController

class PlaceViewController : BaseEntriesContainerViewController<Place, PlaceViewState, PlaceCoordinator, PlaceComponent, PlaceComponentHolder>() {
    @Inject
    lateinit var permissionHelper: PermissionHelper
    override val componentHolderClass: Class<PlaceComponentHolder>
        get() = PlaceComponentHolder::class.java
    override val menuRes: Int
        get() = R.menu.place_content

    override fun handleError(error: Throwable) {
        // Errors are rethrown instead of being handled, so any error that reaches this method
        // propagates to its caller.
        throw error
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): PlaceComponent {
        val placeId = bundle.getString("ItemId")
        // With a place id, the entries list is limited to that place's container and the second
        // EntriesListModule argument is true. Without an id, the container list is empty and that
        // argument is false.
        return DaggerPlaceComponent.builder().userComponent(userComponent).entriesListModule(EntriesListModule(
                EntriesInfo(containers = if (placeId != null) arrayListOf(ItemParcelable("places", placeId)) else arrayListOf())
                ,placeId != null, true)).placeModule(PlaceModule(placeId, finishAfterDone = bundle.getBoolean("finishAfterDone"))).build()
    }

    override fun inject(component: PlaceComponent) {
        component.inject(this)
    }

    override fun handleMenuClick(menu: MenuItem) {
        super.handleMenuClick(menu)
        when (menu.itemId) {
            // The subscription is registered through addToAutoDispose. The error argument is
            // ignored, so a failed or refused request opens nothing.
            R.id.view -> addToAutoDispose(permissionHelper.requestLocation().subscribe(BiConsumer { result, e ->
                if (result?.success == true) {
                    // This cast assumes the view state's container is a Place and throws if it is
                    // not.
                    val place = viewState.entriesContainer as Place
                    Navigator.openMapView(this, LatLng(place.latitude, place.longitude))
                }
            }))
        }
    }

    companion object {

        /**
         * Writes the ItemId extra under the key that getDaggerComponent reads. finishAfterDone is
         * not set here.
         */
        fun getIntent(context: Context, placeId: String, useTransition: Boolean) =
                Intent(context, PlaceViewController::class.java).apply {
                    putExtra("ItemId", placeId)
                    putExtra("use_transition", useTransition)

                }
    }
}
