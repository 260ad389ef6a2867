/*
 * Lists the devices recorded in the local user info except the one running this code. The device
 * id is read as soon as getAllOtherDevices is called, while getLocalUserInfo runs only on
 * subscription; an empty device list gives an empty result.
 */
@file:JvmName("UserDAOKt")

package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import entity.Device
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId

fun UserDAO.getAllOtherDevices(): Single<List<Device>> {
    return singleOf(DI.environment.deviceId).flatMap { thisDevice ->
        singleFromCoroutine { getLocalUserInfo() }.map { userInfo ->
            userInfo.devices.filter { device ->  device.id != thisDevice}
        }
    }
}
