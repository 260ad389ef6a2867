/*
 * Holds an activity in its Firebase form and converts it both ways. toEntity makes an empty
 * Activity and lets FirebaseEntityHelper copy the properties in, using the given Decryptor. toMap
 * hands this object to FirebaseMapperHelper to get a key-value map.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.appcore.business.encryption.Decryptor
import org.welvitra.diary.appcore.entity.Activity

/**
 * Every parameter has a default, so the class can be built with no arguments: modelType stays
 * "activities", id starts as "empty" and photos starts as an empty map.
 */
data class ActivityFB(override val modelType: String = "activities",
                      override var id: String = "empty",
                      override var dateCreated: Long = 0,
                      override var dateLastChanged: Long = 0,
                      override var title: String = "",
                      override var encryption: Boolean = false,
                      override var favorite: Boolean = false,
                      override var swatches: String? = null,
                      override var photos: HashMap<String, Boolean> = hashMapOf(),
                      override var order: Double = 0.0,
                      override var archived: Boolean = false) : FavoritableFB<Activity>, ArchivableFB<Activity>, HasCoverFB<Activity>, HasOrderFB<Activity>, BaseModelFB<Activity> {

    /**
     * The Activity starts empty, so every field it ends up with comes from the helper.
     */
    override fun toEntity(decryptor: Decryptor): Activity {
        val activity = Activity()
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, activity, decryptor)
        return activity
    }

    override fun toMap(): HashMap<String, Any> {
        return FirebaseMapperHelper.process(this)
    }

}
