/*
 * Wraps demo-data loading as a flow-based use case: LoadDemoData hands its four dependencies to
 * the demo operation, runs it, and reports Success, while useCaseFlow is given Error's
 * constructor, which takes a Throwable.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.data.Repositories

class DemoUseCase {
    class LoadDemoData(private val repositories: Repositories,
                 private val demoBackend: NoCloudBackend,
                 private val preferences: Preferences,
                 private val networking: Networking
                        ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // The fully qualified name is needed because the simple name LoadDemoData would
            // resolve to this enclosing class.
            operation.demo.LoadDemoData(repositories, demoBackend, preferences, networking).run()
            // Reached only after run returns.
            Success
        }

        /**
         * A single shared instance, since success carries no data.
         */
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
