/*
 * Singleton RecentMediasEvent with no payload; every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

object ClearAllEvent : RecentMediasEvent()
