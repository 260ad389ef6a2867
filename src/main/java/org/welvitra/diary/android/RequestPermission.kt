/*
 * An AppEvent holding one Permission, compared by reference.
 */
package org.welvitra.diary.android

class RequestPermission(val permission: Permission) : AppEvent()
