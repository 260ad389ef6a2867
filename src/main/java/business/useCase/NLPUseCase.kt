/*
 * Use cases for natural-language parsing of input lines. LoadNLPParser builds a parser, and
 * ParsePlannerInputLine parses one line with a parser it is given, such as the one LoadNLPParser
 * emits. ApplyRepeat rewrites a line once a repeat is known and tags it with repeat metadata. Each
 * one runs its work inside useCaseFlow, whose lambda wraps any thrown error in that use case's
 * Error.
 */
package business.useCase

import common.currentTime

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.nlp.NLPLineOutput
import component.nlp.NLPMetadata
import component.nlp.NLPParser
import component.schedule.Repeat

import entity.ui.toUI

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge

import utils.replaceLast

class NLPUseCase {
    class ApplyRepeat(val inputLine: String, val repeat: Repeat, val trailing: String, val repositories: Repositories): UseCase() {
        class Success(val line: NLPLineOutput): SuccessResult
        class Error(error: Throwable): ErrorResult(error)


        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The repeat is converted to its UI form with repositories, and that same value is
                // both stored as metadata and formatted into the text.
                val uiRepeat = repeat.toUI(repositories)
                // inputLine is kept as given, while lineOutput is trimmed and then gets one space
                // appended, so it always ends in exactly one space: if the rewritten line is "
                // Gym [weekly]  ", lineOutput becomes "Gym [weekly] ".
                return@useCaseFlow Success(
                    NLPLineOutput(
                    inputLine,
                    listOf(NLPMetadata.Repeat(uiRepeat)),
                    lineOutput = inputLine.replaceLast(trailing, "[${uiRepeat.format()}]").trim() + " "
                    )
                )
            }
        }

    }

    class LoadNLPParser(val forPlannerItem: Boolean, val repositories: Repositories, val event: Event?): UseCase() {
        class Success(val parser: NLPParser, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                loge {"LoadNLPParser execute: start: ${currentTime()}"}
                // coroutineScope returns only after every coroutine started inside it has
                // finished, and a failure in any of them propagates out to the Error mapping.
                val parser = coroutineScope {
                    createNLPParser(this@LoadNLPParser)
                }
                loge {"LoadNLPParser execute: done: ${currentTime()}"}
                // The event given to the constructor, which may be null, is returned unchanged
                // alongside the new parser.
                return@useCaseFlow Success(parser, event)
            }
        }

    }

    class ParsePlannerInputLine(val inputLine: String, val parser: NLPParser): UseCase() {
        class Success(val line: NLPLineOutput): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // start is taken before the first log, so the logged spent value covers that log
                // call as well as the parse.
                val start = currentTime()
                loge {"ParsePlannerInputLine execute: start: ${currentTime()}"}
                val output = parser.parsePlannerTitleAndInfoLine(inputLine)
                loge {"ParsePlannerInputLine execute: spent: ${currentTime() - start}, ${currentTime()}"}
                return@useCaseFlow Success(output)
            }
        }
    }
}
