/*
 * Open base class for this screen's events, adding no members.
 */
package org.welvitra.diary.screen.allPeople

import org.welvitra.diary.base.architecture.Event

open class AllPeopleEvent: Event() {
}
