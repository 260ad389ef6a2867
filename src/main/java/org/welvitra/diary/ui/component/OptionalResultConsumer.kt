/*
 * Consumes an optional mood-dialog result from an RxJava stream and routes it. None calls onNone,
 * while Some hands the result's moodAndFeels to onSome as T, the type the caller expects.
 */
package org.welvitra.diary.ui.component

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.functions.Consumer
import org.welvitra.diary.feature.setMood.SetMoodViewController

class OptionalResultConsumer<T>(private val onNone: () -> Unit,
                                private val onSome: (T) -> Unit): Consumer<Optional<SetMoodViewController.Result>> {

    override fun accept(t: Optional<SetMoodViewController.Result>) {
        handleResult(t)
    }

    private fun handleResult (optional: Optional<SetMoodViewController.Result>) {
        // The when covers both Optional cases: None is a singleton object matched by equality, and
        // Some is matched by type, which exposes value.
        when (optional) {
            None -> {
                onNone()
            }
            is Some -> {
                onSome(optional.value.moodAndFeels as T)
            }
        }
    }
}
