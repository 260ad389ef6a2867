/*
 * Regenerates Dart localization code from the default strings.xml and writes one ARB file per
 * translated values folder. doJob first replaces the block between DIVIDER markers in
 * localizations.dart with the localizationFileText of each phrase. It then parses every values-*
 * folder into LocaleStrings and writes each phrase's arbText to that locale's ARB file.
 */
package org.welvitra.diary.appcore.script.strings

import java.io.File
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.extensionFunction.splitToElements

@Suppress("unused")
class StringsConverter {

    fun doJob() {
        val localizationDartFile = File("/Users/developer/Documents/githubProject/IxbeTro/journal_it/lib/uiComponent/localizations.dart")
        val stringsXmlFile = File(STRING_EN_PATH)

        // listFiles returns null when the path is not a directory, so !! throws in that case.
        val subLanguageFolderPaths = File(RES_FOLDER_PATH).listFiles().let {
            it!!.filter { !it.isFile && it.name.startsWith("values-") }
        }

        /*
        convert strings.xml to localizations.dart
         */
        val dartParts = localizationDartFile.readText().splitToElements(DIVIDER)
        // Only the first and last DIVIDER pieces are kept; everything between the markers is
        // regenerated.
        val dartBeforeAndroidZone = dartParts.first()
        val dartAfterAndroidZone = dartParts.last()

        val stringsXml = stringsXmlFile.readText()
        // drop(1) discards the XML header and the <resources> tag that come before the first
        // entry.
        val stringPhrases = stringsXml.splitToElements("<string name=\"").drop(1)
        val phraseObjects = stringPhrases.map { Phrase.parse(it) }
        val localizationsVar = phraseObjects.map { it.localizationFileText }

        //write to localizations.dart
        localizationDartFile.writeText(
                "${dartBeforeAndroidZone}$DIVIDER\n${localizationsVar.joinElements("\n")}$DIVIDER\n$dartAfterAndroidZone"
        )

        /*
        read all sub languages and convert to arb
         */

        val subLanguageList = subLanguageFolderPaths.map { folder ->
            println("convertString process folder ${folder.absolutePath}")
            // Uses whichever file listFiles returns first, and the JDK does not guarantee that
            // order.
            val xmlFile = folder.listFiles()!!.first()
            val xmlContent = xmlFile.readText()
            val stringPhrases = xmlContent.splitToElements("<string name=\"").drop(1)
            val phraseObjects = stringPhrases.map { Phrase.parse(it) }
            LocaleStrings(folder.name, phraseObjects)
        }

        subLanguageList.forEach { subString ->
            println("convertString write to arb for ${subString.localeCode} ${subString.region}")
            // "values-pt-rBR" gives intl_pt_BR.arb; a null region gives intl_pt.arb.
            val arbFileName = "intl_${subString.localeCode}${subString.region?.run { "_${subString.region}" } ?: ""}.arb"
            val arbFile = File("/Users/developer/Documents/githubProject/IxbeTro/journal_it/lib/l10n/$arbFileName")
            arbFile.writeText(
                    "{\n${subString.phrases.map { it.arbText }.joinElements(",\n")}\n}"
            )
        }
    }
}
