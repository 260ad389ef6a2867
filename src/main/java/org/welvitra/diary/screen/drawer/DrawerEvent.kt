/*
 * Open so drawer events can subclass it; it adds nothing to Event.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.appcore.architecture.Event

open class DrawerEvent: Event()
