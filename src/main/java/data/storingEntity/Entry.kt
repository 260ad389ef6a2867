/*
 * Converts between Entry and EntryStoringData, where the stored form keeps places as a separate
 * list of strings while the entity mixes them into its organizers. Saving splits organizers into
 * non-place labels and place values; loading rebuilds place items with PlaceModel and appends them
 * after the labels.
 */
package data.storingEntity

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.Entry
import entity.places
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.LocalDatabase
import utils.filterOutPlaces
import utils.toItems

fun EntryStoringData.toEntity(localDatabase: LocalDatabase): Single<Entry> {
    // Wrapped with singleOf, so the entity is ready on subscription. With two labels and one place
    // stored, the entity gets three organizers, the place last.
    return singleOf(Entry(
            id,
            metaData.toEntityMetaData(),
            title,
            labels + places.toItems(PlaceModel),
            swatches,
            topMedias,
            moodAndFeels,
            type,
            template,
            timelineItem,
            ofWriteLater,
            body
    ))
}

fun Entry.toStoringData(): EntryStoringData {
    // The entity's swatch property fills the stored swatches field.
    return EntryStoringData(
            id,
            this.metaData.toStoringEntityMetaData(EntryModel),
            title,
            organizers.filterOutPlaces(),
            this.places,
            swatch,
            topMedias,
            moodAndFeels,
            type,
            template,
            timelineItem,
            ofWriteLater,
            body
    )
}
