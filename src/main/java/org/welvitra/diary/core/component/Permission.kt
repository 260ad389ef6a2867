/*
 * Closed set of device permissions that the app can check or request.
 */
package org.welvitra.diary.core.component

sealed class Permission {
    object Location: Permission()
    object MediaLocation: Permission()
    object Notification: Permission()
    object Storage: Permission()
}
