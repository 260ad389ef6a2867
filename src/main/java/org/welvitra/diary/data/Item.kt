/*
 * Item identifies one stored record by pairing a model class with its id, and converts between
 * that class and a string location through DataModel. fromChars parses the "location/id" string
 * that toChars produces, so the two form a round trip. fromLocalItem builds a reference from an
 * existing model instance. firebaseLocation is recomputed from clazz on every read, while
 * dataModel is resolved once, lazily, from that location. toParcelable hands the reference to
 * ItemParcelable so it can cross Android component boundaries.
 */
package org.welvitra.diary.data

import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Tag
import org.welvitra.diary.models.Template
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.appcore.extensionFunction.lazyFast

data class Item<T: BaseModel>(val clazz: Class<T>, val id: String) {

    companion object {
        //Use this to convert from a local item ex: Progress -> Item<Progress>
        fun <T: BaseModel> fromLocalItem(localItem: T): Item<T> {
            // The class comes from the DataModel matched to the instance, not from its runtime
            // class, and is cast unchecked to Class<T>.
            return Item(
                DataModel.fromItem(localItem).clazz as Class<T>,
                localItem.id
            )
        }

        //Use this and cast to correct type
        fun fromChars(itemChars: String): Item<*> {
            // Splitting "loc/abc" gives ["loc", "abc"]; any segments after the second are ignored,
            // and input without a slash makes list[1] throw IndexOutOfBoundsException.
            val list = itemChars.split("/")
            return Item(DataModel.fromFirebaseLocation(list[0]).clazz, list[1])
        }

        fun progress(id: String) = Item(Progress::class.java, id)
        fun entry(id: String) = Item(Entry::class.java, id)
        fun tag(id: String) = Item(Tag::class.java, id)
        fun category(id: String) = Item(Category::class.java, id)
        fun activity(id: String) = Item(Activity::class.java, id)
        fun photo(id: String) = Item(Photo::class.java, id)
        fun todoSection(id: String) = Item(TodoSection::class.java, id)
        fun todo(id: String) = Item(Todo::class.java, id)
        fun template(id: String) = Item(Template::class.java, id)
    }

    /**
     * Computed on first access only, by going from clazz to a location and back to a DataModel.
     */
    val dataModel: DataModel by lazyFast {
        DataModel.fromFirebaseLocation(firebaseLocation)
    }

    val firebaseLocation: String
        get() {
            return DataModel.fromClass(clazz).firebaseLocation
        }


    //return values "firebaseLocation/id"
    fun toChars(): String {
        // Produces exactly the form that fromChars splits back apart.
        return "$firebaseLocation/$id"
    }

    val toParcelable: ItemParcelable
        get() = ItemParcelable.fromItem(this)
}
