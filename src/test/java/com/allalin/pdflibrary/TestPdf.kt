/*
 * Builds the encrypted test PDF used by the PDF search and viewer tests and exposes the password,
 * the web address and the two link rectangles they check against. The file is written anew into
 * the given directory on each call. Lower-case "harbour" is on page 0 and "Harbour" on page 1.
 */
package com.allalin.pdflibrary

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import java.io.File

/** A 3-page letter-size PDF with user password "secret"; page 0 has a web link and a link to page 2. */
object TestPdf {
    /**
     * The user password; the owner password passed to protect is a different string.
     */
    const val PASSWORD = "secret"
    /**
     * Holds an escaped space (%20) and an escaped comma (%2C); the viewer test shows which of them
     * is decoded.
     */
    const val WEB_URL = "https://example.org/some%20file.pdf?tags=a%2Cb"
    /**
     * PDF points measured from the lower-left corner: x 72, y 600, 200 wide and 20 high.
     */
    val WEB_LINK = PDRectangle(72f, 600f, 200f, 20f)
    /**
     * Same size, 100 points lower than the web link, so the two never overlap.
     */
    val PAGE_LINK = PDRectangle(72f, 500f, 200f, 20f)

    /**
     * One page per string, each with a single line of 12-point Helvetica at 72,700.
     */
    fun write(dir: File): File = PDDocument().use { doc ->
        listOf("The harbour opens at dawn. Boats leave early.", "Fishermen sell at the Harbour market.", "The end.")
            .forEach { text ->
                val page = PDPage(PDRectangle.LETTER)
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 12f); it.newLineAtOffset(72f, 700f)
                    it.showText(text); it.endText()
                }
            }
        val web = PDAnnotationLink().apply { rectangle = WEB_LINK; action = PDActionURI().apply { uri = WEB_URL } }
        val internal = PDAnnotationLink().apply {
            rectangle = PAGE_LINK
            // Page index 2 is the third and last page.
            action = PDActionGoTo().apply { destination = PDPageFitDestination().apply { page = doc.getPage(2) } }
        }
        doc.getPage(0).annotations = listOf(web, internal)
        // Applied after the content and links are added; the file is encrypted when saved.
        doc.protect(StandardProtectionPolicy("owner", PASSWORD, AccessPermission()))
        // Saved before the use block closes the document, and the file is returned.
        File(dir, "sample.pdf").also { doc.save(it) }
    }
}
