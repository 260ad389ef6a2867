/*
 * Runs the place operations against local servers: each test starts BackendServer or HereServer,
 * seeds places, then calls a use case or operation and compares the names, addresses, coordinates
 * or sources it returns. Networking is looked up in the app-scope Kodein on every access. The
 * Repositories proxy throws on any call, so a test only passes if its path never touches the
 * store. The device test drives CoordinateProvider instead, whose results arrive through the main
 * looper, so it pumps that looper by hand until each call completes.
 */
package component.place

import android.Manifest
import android.os.Looper
import app.ixbetro.LocationStandIn
import app.ixbetro.MyApplication
import app.ixbetro.ShadowDeviceGeocoder
import app.ixbetro.ShadowLocationServices
import business.data.PlacePickerMode
import business.data.PlacePickerSuggestion
import entity.LatLgn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.place.GetNearbyPlacesFromMapApi
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.placePicker.LocationInfoUpdatedEvent
import org.welvitra.diary.core.presentation.screen.placePicker.PlacePickerEventComposer
import org.welvitra.diary.core.presentation.screen.placePicker.PlacePickerViewState
import serializable.LatLgnSerializable
import serializable.RegionSerializable
import servers.backend.BackendServer
import servers.backend.Places
import servers.here.HereServer
import java.lang.reflect.Proxy

/** Places found by name, by id and nearby, and the device's own place, through the program's place operations against the local servers and the location stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [ShadowLocationServices::class, ShadowDeviceGeocoder::class])
class PlaceFindingTest {
    /**
     * Declared as a getter, so each use looks the binding up again in the app-scope container
     * rather than keeping one instance for the whole test.
     */
    private val networking: Networking get() = AppCoordinator.getAppScopeKodein().instance()
    // The Google search asks the backend only; the store stays closed.
    private val repositories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repositories::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as Repositories

    @Test
    fun aGoogleSearchFindsPlacesByNameAndAPickedIdGivesThePlace() = runBlocking {
        BackendServer.start()
        // putPlace returns an id that search results carry as place_id, so it is kept both to
        // compare search results and to ask for the place by id.
        val aurora = Places.putPlace("Cafe Aurora", "Karl Johans gate 1, Oslo", 59.913, 10.739)
        // A second place on the same street whose name also starts with "Cafe" checks that the key
        // narrows the results rather than matching any cafe.
        Places.putPlace("Cafe Borealis", "Karl Johans gate 9, Oslo", 59.9132, 10.740)
        // Each call blocks until the use case's flow ends and takes its last emission, which must
        // be Success or the cast throws.
        fun search(key: String) = runBlocking {
            val found = PlaceUseCase.LoadPlacePickerSuggestions(PlacePickerMode.GoogleSearch, key, "session", null, null, null, emptyList(), emptyList(), networking, repositories).executeAsFlow().last()
            (found as PlaceUseCase.LoadPlacePickerSuggestions.Success).suggestions.map { (it as PlacePickerSuggestion.GoogleSearch).result.place_id }
        }
        assertEquals(listOf(aurora), search("cafe aurora"))
        // A key with no match still ends in Success, with an empty list of suggestions rather than
        // a failure state.
        assertEquals(emptyList<String>(), search("Nowhere Bar"))

        // The place in Success is nullable; the !! makes a lookup that found nothing fail the
        // test.
        val picked = (PlaceUseCase.GetGooglePlaceFromPlaceId(aurora, networking).executeAsFlow().last() as PlaceUseCase.GetGooglePlaceFromPlaceId.Success).place!!
        assertEquals(Triple("Cafe Aurora", "Karl Johans gate 1, Oslo", LatLgn(59.913, 10.739)), Triple(picked.name, picked.address, picked.latLgn))
    }

    @Test
    fun browsingNearAPointListsHerePlacesForAFreeUserInItsRangeElseTheBackends() = runBlocking {
        // Both servers run because which one answers depends on the premium flag and on where the
        // point lies.
        BackendServer.start()
        HereServer.start()
        Places.putPlace("Kiosk Sentrum", "Storgata 5, Oslo", 59.9141, 10.7521)
        Places.putPlace("Castle Cafe", "Osakajo 1, Osaka", 34.6873, 135.5262)
        // The address is stored with a <br/> break, and the free-user result expects a comma and
        // space in its place, so that conversion is checked too.
        HereServer.putPlace("Bakery Sol", "Storgata 3<br/>Oslo", 59.9142, 10.7522)
        // run() returns the places directly; each is reduced to name, address and source so a
        // whole result compares in one assertion.
        fun nearby(latLgn: LatLgn, premium: Boolean) = runBlocking { GetNearbyPlacesFromMapApi(latLgn, premium, networking).run().map { Triple(it.name, it.address, it.source) } }
        // The picker browses near the point the map reports.
        val region = RegionSerializable(LatLgnSerializable(59.915, 10.753), LatLgnSerializable(59.913, 10.751))
        // The composer turns one map update into use cases; single() fails if there is none or
        // more than one, and the cast checks that it is the suggestions loader.
        val browse = PlacePickerEventComposer(AppCoordinator.getAppScopeKodein(), PlacePickerViewState(emptyList()), repositories)
            .toUseCase(LocationInfoUpdatedEvent(region, LatLgnSerializable(59.914, 10.752))).single() as PlaceUseCase.LoadPlacePickerSuggestions
        // The event's centre becomes the browse point, and with no earlier point the previous one
        // is null.
        assertEquals(LatLgn(59.914, 10.752) to null, browse.latLgn to browse.previousLatLgn)

        // Near Oslo a free user gets the HereServer place and a premium user the backend's; near
        // Osaka, outside the HereServer range, even a free user falls back to the backend.
        assertEquals(listOf(Triple("Bakery Sol", "Storgata 3, Oslo", "Here")), nearby(browse.latLgn!!, false))
        assertEquals(listOf(Triple("Kiosk Sentrum", "Storgata 5, Oslo", "Google")), nearby(browse.latLgn!!, true))
        assertEquals(listOf(Triple("Castle Cafe", "Osakajo 1, Osaka", "Google")), nearby(LatLgn(34.6872, 135.5261), false))
    }

    @Test
    fun theDeviceFixIsReadWithTheLocationPermissionAndGivesItsAddress() {
        val provider: CoordinateProvider = AppCoordinator.getAppScopeKodein().instance()
        // The fix and its address are set on LocationStandIn before any call, and the shadows
        // named in the class's Config serve them to the provider.
        LocationStandIn.setFix(52.52, 13.405)
        LocationStandIn.putAddress(52.52, 13.405, "Alexanderplatz 1, 10178 Berlin, Germany")
        // The fused client answers on the main looper, which runs here only when idled.
        fun <T> onDevice(block: suspend () -> T): T {
            // The block runs on the IO dispatcher so this thread stays free to idle the main
            // looper; awaiting it here directly would block the thread the answer needs.
            val result = GlobalScope.async(Dispatchers.IO) { block() }
            // Loops until the job completes; each idle runs the tasks queued on the main looper so
            // far.
            while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
            // The deferred has already completed, so this await returns at once or rethrows the
            // block's exception.
            return runBlocking { result.await() }
        }
        // Before the location permission is granted, the provider gives null instead of the set
        // fix.
        assertNull(onDevice { provider.getCoordinate() })

        // Granting fine location on the shadow application lets the next call read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = onDevice { provider.getCoordinate() }!!
        assertEquals(LatLgn(52.52, 13.405), fix)
        // The reverse lookup is given the fix just read, so the returned place must carry both the
        // stored address and the same coordinates.
        val place = onDevice { provider.getAddressFromCoordinate(fix) }!!
        assertEquals("Alexanderplatz 1, 10178 Berlin, Germany" to fix, place.address to place.latLgn)
    }
}
