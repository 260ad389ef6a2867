/*
 * Serializable storage form of a place, converted into a Place entity for the app and into a map
 * for writing back. Reading decrypts the address when needed and lets a shared helper map the
 * common fields, while writing starts from a shared helper's map and adds the place-specific keys.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.core.data.DecryptionException
import org.welvitra.diary.core.data.cipherMeta
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasLatLgnFB
import org.welvitra.diary.core.extensionFunction.logException

/**
 * The defaults fill any field missing from stored data, so a record without an address gets an
 * empty string.
 */
@Serializable
data class PlaceFB(
        override val modelType: String = "places",
        override var id: String = "empty",
        override var dateCreated: Long = 0L,
        override var dateLastChanged: Long = 0L,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var favorite: Boolean = false,
        override var latitude: Double = 0.0,
        override var longitude: Double = 0.0,

        var type: Int = 0,
        var placeId: String? = null,
        var address: String = "",
        var acquainted: Boolean = false


        ) : BaseModelFB<Place>, FavoritableFB<Place>, HasLatLgnFB<Place> {

    /**
     * The decryptor runs only when encryption is on and the address is not empty.
     */
    override fun toEntity(decryptor: Decryptor): Place {
        // A failed decryption keeps the stored address and reports the error
        return Place(type = type, placeId = placeId, address = if (encryption && address.isNotEmpty()) decryptor.decrypt(address, encryption, this) ?: address.also { logException(DecryptionException(cipherMeta(it, this))) } else address, acquainted = acquainted).apply {
            // This runs after the place fields are set and passes both objects to the shared
            // helper.
            FirebaseEntityHelper.helpMapPropertiesToEntity(this@PlaceFB, this, decryptor)
        }
    }

    override fun toMap(): HashMap<String, Any?> {
        // These keys are written after the helper's map, so they replace any entries with the same
        // names.
        return FirebaseMapperHelper.process(this).also {
            it["type"] = type
            it["placeId"] = placeId
            // The address goes out as stored, so it stays encrypted when encryption is true.
            it["address"] = address
            it["acquainted"] = acquainted
        }
    }
}
