/*
 * Converts between the CalendarPin entity and its stored form, copying fields one to one and
 * translating only the metadata, which is tagged with CalendarPinModel when stored.
 */
package data.storingEntity

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.CalendarPin
import org.welvitra.diary.appcore.entity.support.CalendarPinModel
import org.welvitra.diary.core.data.LocalDatabase

fun CalendarPinStoringData.toEntity(localDatabase: LocalDatabase): Single<CalendarPin> {
    // The pin is built at once and wrapped with singleOf, so the Single emits it as soon as it is
    // subscribed to.
    return singleOf(CalendarPin(
            id,
            metaData.toEntityMetaData(),
            title,
            item,
            date,
            state
    ))
}

fun CalendarPin.toStoringData(): CalendarPinStoringData {
    return CalendarPinStoringData(
            id,
            this.metaData.toStoringEntityMetaData(CalendarPinModel),
            title,
            item,
            date,
            state
    )
}
