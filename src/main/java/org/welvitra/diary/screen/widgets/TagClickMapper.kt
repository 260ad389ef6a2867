/*
 * Maps a Unit click signal to TagModel, telling the widget config screen which kind of item to
 * pick.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TagModel

object TagClickMapper: Function<Unit, EntityModel<*>> {

    override fun apply(t: Unit): EntityModel<*> {
        return TagModel
    }
}
