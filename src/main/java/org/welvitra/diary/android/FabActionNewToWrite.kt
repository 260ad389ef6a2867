/*
 * A singleton AppEvent carrying no data; every fire sends this same instance.
 */
package org.welvitra.diary.android

object FabActionNewToWrite: AppEvent()
