/*
 * Represents a diary template as a serializable Firebase record and converts it to a Template
 * entity or to a key-value map. In both directions the shared fields go through helper objects,
 * while the template's own entryTitle and entryText are handled here by hand.
 */
package org.welvitra.diary.appcore.data.firebase

import java.util.HashMap

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.Template

/**
 * Every property has a default, so kotlinx.serialization can still build a record when a stored
 * document lacks some fields.
 */
@Serializable
data class TemplateFB (
    override val modelType: String = "templates",
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateLastChanged: Long = 0,
    override var progresses: HashMap<String, Boolean?> = hashMapOf(),
    override var places: HashMap<String, Boolean?> = hashMapOf(),
    override var tags: HashMap<String, Boolean?> = hashMapOf(),
    override var categories: HashMap<String, Boolean?> = hashMapOf(),
    override var activities: HashMap<String, Boolean?> = hashMapOf(),
    override var people: HashMap<String, Boolean?> = hashMapOf(),
    override var title:String = "",
    override var encryption: Boolean = false,
    var entryTitle: String = "",
    var entryText: String = ""
): BaseModelFB<Template>, HasProgressesFB<Template>, HasTagsFB<Template>, HasCategoriesFB<Template>, HasPeopleFB<Template>,
    HasActivitiesFB<Template>, HasPlacesFB<Template> {
    override fun toEntity(decryptor: Decryptor): Template {
        // The two entry fields are passed to the constructor as stored. The decryptor is only
        // handed to the helper call below.
        val entity = Template(
            entryTitle = entryTitle, entryText = entryText
        )
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, entity, decryptor)
        return entity
    }

    override fun toMap(): HashMap<String, Any?> {
        // The helper builds the map from this record's shared properties. The template's own
        // fields are written afterwards, so they replace any same-named keys.
        val map = FirebaseMapperHelper.process(this)
        map["entryTitle"] = entryTitle
        map["entryText"] = entryText
        return map
    }

}
