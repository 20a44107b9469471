/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: a document
 * opened by Apache PDFBox.
 */
package com.foxit.sdk.pdf;

import com.foxit.sdk.PDFException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PDFDoc {
    private final String path;
    private PDDocument document;

    public PDFDoc(String path) {
        this.path = path;
    }

    /** Opens the file; an empty password opens a document that has none. */
    public void load(byte[] password) throws PDFException {
        String pass = password == null ? "" : new String(password, StandardCharsets.UTF_8);
        try {
            document = PDDocument.load(new File(path), pass);
        } catch (InvalidPasswordException e) {
            throw new PDFException(PDFException.e_ErrPassword, "Wrong password", e);
        } catch (FileNotFoundException e) {
            throw new PDFException(PDFException.e_ErrFile, "File not found: " + path, e);
        } catch (IOException e) {
            throw new PDFException(PDFException.e_ErrFormat, "Not a readable PDF: " + path, e);
        }
    }

    public int getPageCount() throws PDFException {
        return getPDDocument().getNumberOfPages();
    }

    public void delete() {
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }

    /** The PDFBox document that does the work; throws when none is loaded. */
    public PDDocument getPDDocument() throws PDFException {
        if (document == null) throw new PDFException(PDFException.e_ErrHandle, "Document not loaded", null);
        return document;
    }

    boolean isLoaded() {
        return document != null;
    }
}
