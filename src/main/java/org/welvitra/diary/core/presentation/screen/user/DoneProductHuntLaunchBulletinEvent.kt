/*
 * User event declared as an object with no fields, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneProductHuntLaunchBulletinEvent : UserEvent()
