/*
 * Maps a Unit click signal to ActivityModel, telling the widget config screen which kind of item
 * to pick.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel

object ActivityClickMapper: Function<Unit, EntityModel<*>> {

    override fun apply(t: Unit): EntityModel<*> {
        return ActivityModel
    }
}
