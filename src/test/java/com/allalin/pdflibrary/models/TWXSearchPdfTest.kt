/*
 * Checks that TWXSearchPdf.searchSync finds a word on each page where it occurs, ignoring case,
 * and gives an empty list for a word that is absent.
 */
package com.allalin.pdflibrary.models

import com.allalin.pdflibrary.TestPdf
import com.foxit.sdk.pdf.PDFDoc
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class TWXSearchPdfTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun searchListsEachMatchWithItsPageAndNothingForAMissingWord() {
        // The file is encrypted, so it only loads with the user password.
        val doc = PDFDoc(TestPdf.write(tmp.root).path).apply { load(TestPdf.PASSWORD.toByteArray()) }

        val found = TWXSearchPdf.searchSync(doc, "harbour")
        // Page 1 matches through "Harbour", so the search ignores case; page numbers start at 0.
        assertEquals(listOf(0, 1), found.map { it.pageNumber })
        // The match sentence is the whole line the word sits in.
        assertEquals("Fishermen sell at the Harbour market.", found[1].matchSentence)
        assertEquals(emptyList<TWXPdfSearchItem>(), TWXSearchPdf.searchSync(doc, "submarine"))
    }
}
