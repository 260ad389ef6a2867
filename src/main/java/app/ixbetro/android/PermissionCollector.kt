package app.ixbetro.android

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.ixbetro.component.PermissionRequestBus
import app.ixbetro.os.getAndroidPermissionStrings
import app.ixbetro.os.getAndroidRequestCode
import kotlinx.coroutines.flow.FlowCollector
import org.welvitra.diary.core.component.Permission

/**
 * Shows the system dialog for each pending permission request that has not been shown yet
 * (PermissionRequestBus), marking it shown first so a later emission does not ask twice. The answer
 * comes back through the activity's onRequestPermissionsResult.
 */
class PermissionCollector(private val activity: Activity) : FlowCollector<Map<Permission, Boolean>> {
    override suspend fun emit(value: Map<Permission, Boolean>) {
        value.filterValues { shown -> !shown }.keys.forEach { permission ->
            PermissionRequestBus.markShown(permission)
            ActivityCompat.requestPermissions(
                activity,
                permission.getAndroidPermissionStrings().toTypedArray(),
                permission.getAndroidRequestCode()
            )
        }
    }
}
