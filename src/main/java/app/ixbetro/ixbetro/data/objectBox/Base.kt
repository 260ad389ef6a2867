package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.data.getClassOB
import app.ixbetro.ixbetro.data.idQueryProperty

import io.objectbox.BoxStore
import io.objectbox.Property

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.BaseModelOB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Returns the first entity whose id property equals id, or null when none matches.
 */
fun <T: Entity> BoxStore.findItemById(model: EntityModel<out T>, id: String): BaseModelOB<out T>? {
    try {
        return boxFor(model.getClassOB()).query()
                .equal(model.idQueryProperty as Property<BaseModelOB<T>>, id).build().findFirst() as BaseModelOB<out T>?
    } catch(e: Exception) {
        loge { " findItemById error for: ${model.modelType} $id \n$e"}
        throw e
    }
}

fun BoxStore.getDevice(id: String): DeviceOB? {
    return boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, id)
            .build().findFirst()
}

/**
 * Takes the first stored object of clazz with no filter; null when the box is empty.
 */
fun <T> BoxStore.getSingleItemOf(clazz: Class<T>): T? {
    return boxFor(clazz).query().build().findFirst()
}

fun BoxStore.getUserInfo(uid: String): UserInfoOB? {
    return boxFor(UserInfoOB::class.java).query().equal(UserInfoOB_.uid, uid).build().findFirst()
}
