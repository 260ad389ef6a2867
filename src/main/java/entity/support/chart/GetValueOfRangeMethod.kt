/*
 * Lists the ways a range of chart entries reduces to one value, nested by kind so that quantity,
 * selection and descriptive data each offer only their own methods.
 */
package entity.support.chart

sealed class GetValueOfRangeMethod {
    sealed class Quantitative: GetValueOfRangeMethod() {
        sealed class Quantity: Quantitative() {
            object Sum: Quantity()
            object Average: Quantity()
            object Latest: Quantity()
        }

        sealed class Selection: Quantitative() {
            object Average: Selection()
            object Latest: Selection()
            object MostSelected: Selection()
        }
    }

    sealed class Descriptive: GetValueOfRangeMethod() {
        object Latest: Descriptive()
        object Enumeration: Descriptive()
    }
}
