/*
 * A singleton AppEvent subclass that carries no data.
 */
package org.welvitra.diary.android

object RemoveAdsChallengeStart : AppEvent()
