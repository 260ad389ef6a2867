/*
 * Lets code outside coroutines, and Java through the @JvmName forms, reach Repositories through
 * plain functions. The blocking lookups wrap the suspend getters in runBlocking, and the getters
 * just read the matching properties. Each @JvmName form takes the Repositories as an ordinary
 * first parameter.
 */
package org.welvitra.diary.core.data

import component.platform.FileHelper
import entity.Entity
import entity.Todo
import entity.support.Item
import entity.support.WeekDay
import entity.support.sync.LocalDeviceInfo
import kotlinx.coroutines.runBlocking
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import value.MeasureUnit

/**
 * Blocking lookups for callers outside coroutines; they wait on the calling thread.
 */
fun <E : Entity> Repositories.getItemBlocking(item: Item<out E>?): E? = runBlocking { getItem(item) }

/**
 * The JvmName is needed because the extension above also compiles to a static method taking
 * (Repositories, Item), so without it the two clash on the JVM.
 */
@JvmName("itemBlockingOf")
fun <E : Entity> getItemBlocking(repositories: Repositories, item: Item<out E>?): E? = repositories.getItemBlocking(item)

/**
 * The result is whatever getTodo returns for the id, null included, delivered once the calling
 * thread has waited for it.
 */
fun Repositories.getTodoBlocking(id: String): Todo? = runBlocking { getTodo(id) }

// Function forms of the Repositories properties in Repositories.kt.
fun Repositories.getWeekStart(): WeekDay = weekStart

/**
 * Renamed for the same reason as itemBlockingOf: the extension getWeekStart compiles to the same
 * static signature.
 */
@JvmName("weekStartOf")
fun getWeekStart(repositories: Repositories): WeekDay = repositories.weekStart

fun Repositories.getDeviceIdNN(): String = deviceIdNN

/**
 * Renamed to avoid the JVM clash with the extension getDeviceIdNN above.
 */
@JvmName("deviceIdNNOf")
fun getDeviceIdNN(repositories: Repositories): String = repositories.deviceIdNN

/**
 * Unlike getDeviceIdNN, this returns deviceId as a String? that may be null.
 */
@JvmName("deviceIdOf")
fun getDeviceId(repositories: Repositories): String? = repositories.deviceId

fun Repositories.getFileHelper(): FileHelper = fileHelper

/**
 * Renamed to avoid the JVM clash with the extension getFileHelper above.
 */
@JvmName("fileHelperOf")
fun getFileHelper(repositories: Repositories): FileHelper = repositories.fileHelper

/**
 * May return null, since localDeviceInfo is nullable.
 */
@JvmName("localDeviceInfoOf")
fun getLocalDeviceInfo(repositories: Repositories): LocalDeviceInfo? = repositories.localDeviceInfo

/** Reaktive form of getUnits(): the stored measure units, read when subscribed. */
val Repositories.units: Single<List<MeasureUnit>> get() = singleFromCoroutine { getUnits() }
