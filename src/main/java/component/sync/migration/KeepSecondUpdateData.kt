/*
 * Reducer that ignores the accumulator and returns the newer update data each time.
 */
package component.sync.migration

internal object KeepSecondUpdateData : (UpdateData, UpdateData) -> UpdateData {
    override fun invoke(p1: UpdateData, p2: UpdateData): UpdateData {
        return p2
    }

}
