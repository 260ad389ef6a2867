// Stands in for the device's location under Robolectric, beside the Play services stand-in: Play services'
// fused location (the Google APK, which this device can't have) and the platform's geocoder, where the
// program asks for them (app.ixbetro.component.CoordinateProviderImpl). The fused client's lastLocation
// answers the fix that LocationStandIn.setFix sets (null while none is set, as Play services answer with no
// fix cached), and fails with a SecurityException while the app holds no location permission, as Play
// services do. Geocoder.getFromLocation answers the addresses that LocationStandIn.putAddress puts in, nearest
// first within 100 m of the point (Robolectric's own geocoder shadow answers only the one Geocoder object it was
// given addresses on, and the program makes a new one for each look-up).
// Use: @Config(application = MyApplication::class, shadows = [ShadowLocationServices::class, ShadowDeviceGeocoder::class])
package app.ixbetro

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object LocationStandIn {
    @Volatile private var fix: Location? = null
    private val addresses = CopyOnWriteArrayList<Address>()

    /** The device's position now, as the fused provider caches it. */
    fun setFix(latitude: Double, longitude: Double) {
        fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
    }

    /** Puts in the address of the point ([lines] its address lines), as the geocoder service knows it. */
    fun putAddress(latitude: Double, longitude: Double, vararg lines: String) {
        addresses += Address(Locale.getDefault()).apply {
            lines.forEachIndexed { index, line -> setAddressLine(index, line) }
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /** The fused location client: lastLocation only. */
    internal fun fusedClient(context: Context): FusedLocationProviderClient =
        Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            check(method.name == "getLastLocation" && args.isNullOrEmpty()) { "${method.name} is not in the location stand-in" }
            val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            if (granted) Tasks.forResult(fix) else Tasks.forException<Location>(SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"))
        } as FusedLocationProviderClient

    internal fun addressesNear(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val distance = FloatArray(1)
        return addresses.map { Location.distanceBetween(latitude, longitude, it.latitude, it.longitude, distance); it to distance[0] }
            .filter { it.second <= 100f }.sortedBy { it.second }.take(maxResults).map { it.first }
    }
}

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = LocationStandIn.fusedClient(context)
    }
}

@Implements(Geocoder::class)
class ShadowDeviceGeocoder {
    companion object {
        @JvmStatic @Implementation
        fun isPresent(): Boolean = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        LocationStandIn.addressesNear(latitude, longitude, maxResults)
}
