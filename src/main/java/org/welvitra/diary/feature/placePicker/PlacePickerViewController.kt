/*
 * A dialog fragment that lists places, lets the user search them and pick one, and emits each pick
 * on pickPlaceRelay. newInstance puts the place id and coordinates into the arguments, and
 * getInjector reads them back to build the Dagger component whose coordinator drives the view.
 * Text changes go out as search events, and rendered states fill the list and progress bar. A pick
 * reaches the relay in two ways: directly from a list tap, or from a state with fireResult set
 * after the coordinator handles a place returned by the external picker.
 */
package org.welvitra.diary.feature.placePicker

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.add_place_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.presentation.feature.placePicker.GotPlaceFromGooglePlacePickerEvent
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerEvent
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState
import org.welvitra.diary.appcore.presentation.feature.placePicker.SearchKeyUpdateEvent
import org.welvitra.diary.business.placeFinder.GooglePlacesFinderImpl
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.LatLgnParcelable
import org.welvitra.diary.feature.adapter.placeInfo.PlaceInfoViewHolder
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setKeyboardAlwaysShow
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible

class PlacePickerViewController : BaseDialogFragment<PlacePickerCoordinator, PlacePickerViewState, PlacePickerEvent, PlacePickerInjector, PlacePickerInjectorHolder>() {
    public companion object {
        private val currentPlaceKey = "currentPlace"
        /**
         * The getters expose the same string constants that getInjector reads through the private
         * fields, so writer and reader use the same key.
         */
        val CURRENT_PLACE_ID get() = currentPlaceKey
        private val latLngKey = "latLgn"
        val LAT_LGN get() = latLngKey

        /**
         * Both arguments may be null. The bundle stores the null and getInjector then passes null
         * into PlacePickerModule.
         */
        fun newInstance(currentPlace: String?, latLgn: LatLgnParcelable?): PlacePickerViewController {
            val bundle = Bundle()
            bundle.putParcelable(LAT_LGN, latLgn)
            bundle.putString(CURRENT_PLACE_ID, currentPlace)
            val controller = PlacePickerViewController()
            controller.arguments = bundle
            return controller
        }
    }

    private val layoutResId = R.layout.add_place_view
    override val layoutRes: Int get() = layoutResId
    override val injectorHolderClass = PlacePickerInjectorHolder::class.java
    /**
     * A value of false makes the base class show this view as a regular dialog rather than full
     * screen.
     */
    override val fullScreen: Boolean get() = false

    private val adapter = MyAdapter<PlaceInfo>(viewHolderFactory = { view, _ ->
        PlaceInfoViewHolder(inflateView(view, R.layout.item_base_title_only))
    })

    /**
     * PlacePickerHelper subscribes to this relay through onPickPlace after the fragment is shown.
     */
    private val pickPlaceRelay = PublishRelay.create<PlaceInfo>()

    fun onPickPlace(): Observable<PlaceInfo> {
        return pickPlaceRelay
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)

    }

    override fun setupViews() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter

        // A tap on a list item emits a pick right away, without an event going through the
        // coordinator.
        adapter.onItemAction()
                .map {
                    // a managed place is picked as a nearby place
                    val place = if (it.item.isManaged) it.item.place else null
                    if (place != null) PlaceInfo.NearbyPlace(place, true, 0.0) else it.item
                }
                .subscribe {
                    pickPlaceRelay.accept(it)
                }

        // The external picker's answer comes back through handleActivityResult rather than this
        // click handler.
        pickPlaceButton.onClick {
            ActivityRequest.PickPlace().start(AbstractContext.from(this))
        }

        setKeyboardAlwaysShow(searchEditText)
    }

    override fun handleActivityResult(result: ActivityResult) {
        when (result) {
            is ActivityResult.PickPlace -> {
                // A failed or cancelled pick is ignored. On success the result is assumed to carry
                // a googlePlace, and the !! throws otherwise.
                if (result.isSuccess()) {
                    val googlePlace = result.googlePlace!!
                    // The converted place goes to the coordinator as an event. Its reply comes
                    // back through render as a state with fireResult set.
                    fireEvent(GotPlaceFromGooglePlacePickerEvent(GooglePlacesFinderImpl.convertGooglePlaceToPlace(googlePlace)))
                }
            }
            else -> throw IllegalArgumentException("when handle activity result ${result.javaClass.simpleName}")
        }
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out PlacePickerEvent>> {
        val observable1 = searchEditText.textChanges()
                .skipInitialValue()
                .map {
                    SearchKeyUpdateEvent(it)
                }
        return arrayListOf(observable1)
    }

    override fun render(state: PlacePickerViewState) {
        if (state.renderContent) {
            // Items are marked selected by comparing their title with the current place's title.
            // With no current place, each title is compared against null.
            val adapterItems = state.places.toAdapterItems()
            val myAdapterItems: ArrayList<AdapterItem.Item<PlaceInfo>> = arrayListOf()
            state.currentPlace.let {
                for (item in adapterItems) {
                    item.selected = item.itemData.place.title ==
                            it?.place?.title

                    myAdapterItems.add(item)
                }
                // The items are handed to the adapter before selectItem is called, so the current
                // place can be found in the new list.
                adapter.updateData(myAdapterItems)
                if (it != null) {
                    adapter.selectItem(it)
                }
            }
        }
        if (!state.loading) {
            progressBar.gone()
        } else {
            progressBar.visible()
        }
        // The pickResult!! requires any state with fireResult set to also carry a pickResult.
        if (state.fireResult) {
            pickPlaceRelay.accept(state.pickResult!!)
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown instead of being shown in the view.
        throw error
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): PlacePickerInjector {
        // The coordinates are converted back from their parcelable form before the module gets
        // them. The place id is passed on as stored and can be null.
        val latLgn = bundle.getParcelable<LatLgnParcelable?>(latLngKey)
        return DaggerPlacePickerInjector.builder()
                .userScopeInjector(userScopeInjector)
                .placePickerModule(PlacePickerModule(currentPlace = bundle.getString(currentPlaceKey),
                        latLng = latLgn?.toLatLgn()))
                .build()
    }

    override fun inject(injector: PlacePickerInjector) {
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
