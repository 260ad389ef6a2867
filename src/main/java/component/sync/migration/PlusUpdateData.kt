/*
 * Reducer that merges each update data into the accumulator with the plus operator.
 */
package component.sync.migration

internal object PlusUpdateData : (UpdateData, UpdateData) -> UpdateData {
    override fun invoke(acc: UpdateData, value: UpdateData): UpdateData = acc + value
}
