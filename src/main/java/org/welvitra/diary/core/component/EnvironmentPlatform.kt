package org.welvitra.diary.core.component

import component.RuntimeEnvironment
import org.welvitra.diary.core.getRuntimeEnvironment

/**
 * Which platform the app runs on, from the build's runtime environment. Callers use the property,
 * the call and the plain-function forms.
 */
val Environment.isWeb: Boolean get() = getRuntimeEnvironment() is RuntimeEnvironment.Web
val Environment.isIOS: Boolean get() = getRuntimeEnvironment() is RuntimeEnvironment.IOS
val Environment.isMacOS: Boolean get() = getRuntimeEnvironment() is RuntimeEnvironment.MacOS
val Environment.isApple: Boolean get() = isIOS || isMacOS

@JvmName("isWebOf")
fun isWeb(environment: Environment): Boolean = environment.isWeb

@JvmName("isAppleOf")
fun isApple(environment: Environment): Boolean = environment.isApple

@JvmName("isMacOSOf")
fun isMacOS(environment: Environment): Boolean = environment.isMacOS

@JvmName("isAppleCall")
fun Environment.isApple(): Boolean = isApple

@JvmName("isIOSCall")
fun Environment.isIOS(): Boolean = isIOS
