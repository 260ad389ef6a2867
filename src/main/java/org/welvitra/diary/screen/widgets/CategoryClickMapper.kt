/*
 * Maps a Unit click signal to CategoryModel, telling the widget config screen which kind of item
 * to pick.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel

object CategoryClickMapper: Function<Unit, EntityModel<*>> {

    override fun apply(t: Unit): EntityModel<*> {
        return CategoryModel
    }
}
