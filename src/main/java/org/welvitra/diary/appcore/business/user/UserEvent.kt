/*
 * Base event type that every user event here extends.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.architecture.Event

open class UserEvent : Event() {
}
