/*
 * Returns the app folder id for one uid, reading the value cached in preferences first and asking
 * photo storage only when nothing is stored there; a freshly fetched id is saved so later runs can
 * skip the storage lookup.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.photo.PhotoStorage

class GetAppFolderId(
        val uid: String,
        val photoStorage: PhotoStorage,
        val preferenceEditor: PreferenceEditor
): Operation {

    /**
     * The key includes the uid, so each user keeps its own cached folder id.
     */
    private val preferenceKey = "appFolderIdFor$uid"

    fun run(): Single<String> {
        val id = preferenceEditor.getString(preferenceKey, null)
        if (id != null) return Single.just(id)

        return photoStorage.getAppFolderId()
                .doOnSuccess {
                    preferenceEditor.setString(preferenceKey, it)
                }
    }
}
