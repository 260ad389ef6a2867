/*
 * Mutable storage record for a Photo, with every field declared as var. All fields except asset,
 * thumbnail and migrationData have defaults, and dateCreated is stamped with the current time when
 * built without one.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Photo
import entity.PhotoMigrationData
import entity.support.EntityData
import entity.support.MediaData
import entity.support.MediaResource
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class PhotoData(
        override var dateCreated: DateTime = dateTimeNow(),
        var title:String = "",
        var swatch: Swatch?= null,
        override var order: Double= 0.0,
        var dateTaken: DateTime?= null,
        var group: Int? = null,
        override var asset:MediaResource.Asset,
        override var thumbnail:String?,
        var migrationData:PhotoMigrationData?
): MediaData<Photo> {
    /**
     * The data-class copy is shallow, so the new instance shares its DateTime, Swatch, asset and
     * migrationData references with this one.
     */
    override fun copy_(): EntityData<Photo> {
        return  this.copy()
    }
}
