/*
 * Open base type for this screen's events, with no fields of its own.
 */
package org.welvitra.diary.screen.allCategories

import org.welvitra.diary.base.architecture.Event

open class AllCategoriesEvent: Event() {

}
