/*
 * Holds one activity record in its serializable Firebase form and converts it into an Activity
 * entity, using a Decryptor, or into a key-value map.
 */
package org.welvitra.diary.core.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasCoverFB
import org.welvitra.diary.core.entity.HasOrderFB

/**
 * Every property has a default, so decoding can fill in any field a stored record lacks.
 */
@Serializable
data class ActivityFB(
    override val modelType: String = "activities",

    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateLastChanged: Long = 0,
    override var title: String = "",
    override var encryption: Boolean = false,
    override var favorite: Boolean = false,
    override var swatches: String? = null,
    override var photos: HashMap<String, Boolean?> = hashMapOf(),
    override var order: Double = 0.0,
    override var archived: Boolean = false
) : BaseModelFB<Activity>, FavoritableFB<Activity>, HasCoverFB<Activity>, HasOrderFB<Activity>, ArchivableFB<Activity> {
    /**
     * Each call builds a fresh Activity and lets the shared helper copy this record's properties
     * into it, passing the decryptor along.
     */
    override fun toEntity(decryptor: Decryptor): Activity {
        val activity = Activity()
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, activity, decryptor)
        return activity
    }

    /**
     * The shared mapper helper builds the map from this whole record.
     */
    override fun toMap(): HashMap<String, Any?> {
        return FirebaseMapperHelper.process(this)
    }
}
