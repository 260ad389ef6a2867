/*
 * Wraps a local notification as a UI entity, passing null to the base.
 */
package entity.support.ui

import entity.LocalNotification

data class UILocalNotification(
        override val entity: LocalNotification
) : UIEntity<LocalNotification>(entity, null)
