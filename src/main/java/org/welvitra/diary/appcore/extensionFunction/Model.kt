/*
 * Extension helpers link domain entities, ObjectBox records and UI models. Entity helpers stamp a
 * last-changed time before running an edit, and photo helpers compare stored times against the
 * current clock. BoxStore helpers run case-insensitive queries on a string id and take the first
 * match. The UI converters block on repository and photo-storage calls until those return.
 */
package org.welvitra.diary.appcore.extensionFunction

import io.objectbox.query.QueryBuilder
import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.Property
import java.io.File
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.appcore.data.objectBox.EntryOB
import org.welvitra.diary.appcore.data.objectBox.TodoSectionOB
import org.welvitra.diary.appcore.data.photo.LoadPhotoSpec
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.Device
import org.welvitra.diary.appcore.data.userInfo.Device_
import org.welvitra.diary.appcore.data.userInfo.UserInfoOB
import org.welvitra.diary.appcore.data.userInfo.UserInfoOB_
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.entity.support.entry.UIEntry
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.joda.time.DateTime

/**
 * Pairs the entity's model with its own id, so the item can find the entity again later.
 */
fun <T: Entity> T.toItem(): Item<T> {
    return Item(this.model(), this.id)
}

fun <T: Entity> T.model(): EntityModel<T> {
    return EntityModel.fromEntity(this)
}

// 5 minutes in milliseconds
val timeConsiderPhotoIsNew: Long = 300000L
// 1 day in milliseconds
val timeConsiderShouldUploadAgain: Long = 86400000L

fun <T: Entity> T.updateDateLastChanged(time: DateTime = currentTime().toDateTime()) {
    dateLastChanged = time
}

/**
 * The timestamp is set before the edit runs, so an edit that assigns dateLastChanged itself keeps
 * its own value; the receiver is changed in place and returned.
 */
fun <T: Entity> T.applyChange(doChange: T.() -> Unit): T {
    updateDateLastChanged()
    doChange(this)
    return this
}

/**
 * The edit is applied to the result of clone(), cast unchecked to T, and not to the receiver.
 */
fun <T: Entity> T.applyChangeCopy(doChange: T.() -> Unit): T {
    val toCopy = this.clone() as T
    return toCopy.applyChange(doChange)
}

fun Photo.getUsableLocalFile(environment: Environment): File? {
    return environment.getPhotoFile(this.title) ?: environment.getPhotoFile(this.thumbnailTitle())
}

fun Photo.thumbnailTitle(): String {
    return title.toThumbnailTitleFromOriginalTitle()
}

/**
 * True when the photo was created less than five minutes ago; for example, created 200000 ms ago
 * gives 200000 < 300000, so it is new.
 */
val Photo.isNew: Boolean
    get() {
        return currentTime() - this.dateCreated.millis <  timeConsiderPhotoIsNew
    }

fun Photo.isFromThisDevice(deviceId: String): Boolean{
    // A blank origin counts as this device, and the check is a substring test, so fromDevice "ab"
    // matches deviceId "xabc".
    return this.fromDevice.isBlank() || this.fromDevice in deviceId
}

fun Photo.shouldReupload(): Boolean {
    // Strictly more than one day must have passed since the last upload attempt; exactly 86400000
    // ms is not enough.
    return currentTime() - this.lastTimeTryUploading.millis > timeConsiderShouldUploadAgain
}

fun String.toThumbnailTitleFromOriginalTitle(): String {
    // "IMG.png" becomes "thumbnailIMG.jpg"; a title with no dot is kept whole, so "pic" becomes
    // "thumbnailpic.jpg".
    return "thumbnail" + this.substringBeforeLast(".") + ".jpg"
}

// Entries and todo sections may legitimately have a blank title
fun BaseModelOB<*>.isDataCorrupted(): Boolean {
    return dateCreated == 0L || title.isBlank() && this !is EntryOB && this !is TodoSectionOB
}

@Suppress("UNCHECKED_CAST")
fun <T: Entity> BoxStore.findItemById(model: EntityModel<T>, id: String): BaseModelOB<out T>? {
    // The cast of the id property is unchecked and only satisfies the typed parameter of equal.
    return boxFor(model.classOB).query()
        .equal(model.idQueryProperty as Property<BaseModelOB<T>>, id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .build()
        .findFirst() as BaseModelOB<out T>?
}

fun <T: BaseModelOB<*>> BoxStore.findItemById(info: EntityInfo<T>, id: String): T? {
    // The property named "id" is found by name at run time; first throws NoSuchElementException if
    // the entity has none.
    return boxFor(info.entityClass).query()
        .equal(info.allProperties.first { it.name == "id" }, id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .build()
        .findFirst()
}

fun BoxStore.getDevice(id: String): Device? {
    return this.boxFor(Device::class.java).query().equal(Device_.id, id, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
}

fun BoxStore.getUserInfo(uid: String): UserInfoOB? {
    return this.boxFor(UserInfoOB::class.java).query().equal(UserInfoOB_.uid, uid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
}

/**
 * No filter is applied, so this returns whichever record the query yields first, or null when the
 * box is empty.
 */
fun <T> BoxStore.getSingleItemOf(clazz: Class<T>): T?{
    return this.boxFor(clazz).query().build().findFirst()
}
fun BaseModelOB<*>.markAsChanged() {
    // Unlike updateDateLastChanged, this stores raw milliseconds and also flags the record for a
    // sync check.
    needCheckSync = true
    dateLastChanged = currentTime()
}

fun MoodAndFeels.toUI(repositories: Repositories): UIMoodAndFeels {
    // Feel ids for which the repository returns null are dropped.
    return UIMoodAndFeels(mood, feels.mapNotNull {
        repositories.feels.getBlocking(it)
    })
}

fun <T: Entity> T.saveUseCase(repositories: Repositories, edit: (T)->Unit): UseCase {
    // The receiver is stamped and edited at once, before the use case is built.
    updateDateLastChanged()
    edit(this)
    return EntityUseCase.SaveEdited(this, repositories)
}

fun Entry.getDisplayText(): String {
    // Only the first 220 characters are used; pieces containing "photosGroup:" are removed and the
    // rest are joined with no separator.
    return text.substring(0, minOf(text.length, 220)).splitToElements("/**/").filter {
        !it.contains("photosGroup:")
    }.joinElements("")
}

fun Entry.toUIEntry(repositories: Repositories, photoStorage: PhotoStorage): UIEntry{
    val container: HasPhoto = this
    // Blocks until the photo lookup finishes.
    val photos = GetPhotoEntitiesForContainer(container, repositories).run().blockingGet()
    val thumbnail = photos.firstOrNull()?.let {
        // Only the first photo gets a preview, preferring the thumbnail file; the file may be
        // null.
        UIPhoto(it, container, photoStorage.getLocalPhotoPreferThumbnail(LoadPhotoSpec.fromPhoto(it)).blockingGet()?.file)
    }
    // The count is the number of all photos, even though at most one preview is passed.
    return UIEntry(this, listOfNotNull(thumbnail), photos.size)
}
