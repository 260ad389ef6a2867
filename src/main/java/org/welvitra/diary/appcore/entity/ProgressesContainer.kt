/*
 * Interface extending HasProgress with a reassignable list of progress strings.
 */
package org.welvitra.diary.appcore.entity

interface ProgressesContainer: HasProgress {
    var progresses: List<String>

}
