/*
 * A Throwable that names the unsupported ItemAction by the simple name of its runtime class.
 */
package org.welvitra.diary.data

import org.welvitra.diary.android.adapter.ItemAction

class UnsupportedItemActionException(itemAction: ItemAction<*>) : Throwable("this action is not supported ${itemAction::class.java.simpleName}")
