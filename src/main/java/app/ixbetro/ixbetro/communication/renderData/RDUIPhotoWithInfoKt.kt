package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.photo.UIPhotoWithInfo

fun UIPhotoWithInfo.toRD(): RDUIPhotoWithInfo {
    return when(this) {
        is UIPhotoWithInfo.EntryPhoto -> {
            RDUIPhotoWithInfo.EntryPhoto(photo.toRDUIPhoto(), description, entry.toRD())
        }
        is UIPhotoWithInfo.NotePhoto -> {
            RDUIPhotoWithInfo.NotePhoto(photo.toRDUIPhoto(), description, note.toRD())
        }
        is UIPhotoWithInfo.TodoPhoto -> {
            RDUIPhotoWithInfo.TodoPhoto(photo.toRDUIPhoto(), description, todo.toRD())
        }
    }
}
