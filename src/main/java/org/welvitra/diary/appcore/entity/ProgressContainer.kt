/*
 * Holds a nullable progress string for entities that track progress.
 */
package org.welvitra.diary.appcore.entity

interface ProgressContainer: HasProgress {
    var progress: String?
}
