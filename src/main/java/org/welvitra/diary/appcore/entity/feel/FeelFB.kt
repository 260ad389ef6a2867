/*
 * Serializable stored form of Feel, with dates held as Long and a fixed modelType of "feels".
 * toEntity fills a default Feel through FirebaseEntityHelper, passing the decryptor along, while
 * toMap hands this object to FirebaseMapperHelper to build a key-value map.
 */
package org.welvitra.diary.appcore.entity.feel

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB

@Serializable
data class FeelFB(
        override val modelType: String = "feels",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false
): BaseModelFB<Feel> {
    override fun toEntity(decryptor: Decryptor): Feel {
        return Feel().also {
            // The new Feel starts from its defaults, so any property the helper leaves unset keeps
            // that default.
            FirebaseEntityHelper.helpMapPropertiesToEntity(this, it, decryptor)
        }
    }

    override fun toMap(): HashMap<String, Any?>  = FirebaseMapperHelper.process(this)
}
