/*
 * Logs the start message for its task info when called with the subscription's Disposable, which
 * it ignores.
 */
package component.sync.migration

import com.badoo.reaktive.disposable.Disposable

import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.core.extensionFunction.loge

internal class StartLogAction(
    private val taskInfo: TaskInfoStoringData
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        loge(StartLogMessage(taskInfo))
    }

}
