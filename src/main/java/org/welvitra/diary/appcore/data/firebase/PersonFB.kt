/*
 * Serializable Firebase record of a person: every field has a default, so kotlinx.serialization
 * can build it when fields are missing. toMap hands the whole object to FirebaseMapperHelper for
 * writing, and toEntity turns it back into a Person.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasDescriptionFB
import org.welvitra.diary.core.entity.HasPhotosFB

@Serializable
data class PersonFB(
    override val modelType: String = "people",
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateLastChanged: Long = 0,
    override var title: String = "",
    override var encryption: Boolean = false,
    override var favorite: Boolean = false,
    override var description: String = "",
    override var photos: HashMap<String, Boolean?> = hashMapOf()
) : BaseModelFB<Person>, FavoritableFB<Person>, HasDescriptionFB<Person>, HasPhotosFB<Person> {

    override fun toMap(): HashMap<String, Any?> {
        return FirebaseMapperHelper.process(this)
    }

    /**
     * A new Person is created, FirebaseEntityHelper copies this record's properties onto it using
     * the given decryptor, and `also` then returns that same Person.
     */
    override fun toEntity(decryptor: Decryptor): Person {
        return Person().also {
            FirebaseEntityHelper.helpMapPropertiesToEntity(this, it, decryptor)
        }
    }
}
