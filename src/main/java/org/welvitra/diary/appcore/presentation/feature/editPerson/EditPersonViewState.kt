/*
 * Holds the edit-person screen's state. Each update method changes its fields, calls
 * renderContent, and returns the same instance so calls can chain. doneEditing sets its flag and
 * calls finishView instead of renderContent.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.PhotoFile

class EditPersonViewState(
        val isNew: Boolean,
        var params: EditPersonParams = EditPersonParams(),
        var avatarPhotoFile: PhotoFile? = null,
        var doneEditing:Boolean = false
): ViewState() {
    /**
     * Set only by gotPerson within this class. Reading it or id before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var person: Person
    val id: String
        get() = person.id
    override fun reset() {
        super.reset()
    }

    fun updateParams(params: EditPersonParams): EditPersonViewState {
        this.params = params
        renderContent()
        return this
    }

    fun gotPerson(person: Person): EditPersonViewState {
        this.person = person
        // Rebuilds params from the loaded person, replacing any values set earlier.
        this.params = EditPersonParams.fromPerson(person)

        renderContent()
        return this
    }

    fun photoFileUpdated(photoFile: PhotoFile?): EditPersonViewState {
        avatarPhotoFile = photoFile
        renderContent()
        return this
    }

    fun setAvatarSuccess(photo: Photo?, file: PhotoFile?): EditPersonViewState {
        avatarPhotoFile = file

        // Changes the current params object in place; a null photo clears the avatar id.
        params.avatarPhotoId = photo?.id

        renderContent()
        return this
    }

    fun doneEditing(): EditPersonViewState {
        doneEditing = true
        finishView()
        return this
    }
}
