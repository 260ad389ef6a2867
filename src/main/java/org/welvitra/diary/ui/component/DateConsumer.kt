/*
 * Adapts a plain (DateTimeDate) -> Unit function to an RxJava Consumer for subscribe, forwarding
 * each date unchanged.
 */
package org.welvitra.diary.ui.component

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.component.DateTimeDate

class DateConsumer(private val dispatch: (DateTimeDate) -> Unit): Consumer<DateTimeDate> {
    override fun accept(t: DateTimeDate) {
        dispatchDate(t)
    }

    private fun dispatchDate(date: DateTimeDate) {
        dispatch(date)
    }
}
