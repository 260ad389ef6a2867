/*
 * Outcome of fetching device sync data: either the app must be updated first, or the fetched data.
 */
package component.backend

import component.sync.DeviceSyncData

sealed class GetDeviceSyncDataResult{
    object NeedAppUpdate : GetDeviceSyncDataResult()
    data class Success(val data: DeviceSyncData) : GetDeviceSyncDataResult()
}
