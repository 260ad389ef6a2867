/*
 * Throwable whose message names the simple class of the action.
 */
package org.welvitra.diary.appcore.component

class UnsupportedItemActionException(itemAction: Any) : Throwable("this action is not supported " + itemAction::class.java.simpleName)
