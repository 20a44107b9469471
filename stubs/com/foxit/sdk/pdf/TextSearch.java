/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: a
 * case-insensitive search over the text that Apache PDFBox extracts from each page.
 */
package com.foxit.sdk.pdf;

import com.foxit.sdk.PDFException;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;
import java.util.Locale;

public class TextSearch {
    private PDFDoc doc;
    private int startPage;
    private int endPage;
    private String pattern = "";

    private int page = -1;
    private String pageText;
    private int matchStart = -1;
    private int matchEnd = -1;

    /** The cancel callback is not used: a search here runs to its end. */
    public TextSearch(PDFDoc doc, Object cancelCallback) {
        this.doc = doc;
    }

    public int getStartPage() { return startPage; }
    public void setStartPage(int startPage) { this.startPage = startPage; }
    public int getEndPage() { return endPage; }
    public void setEndPage(int endPage) { this.endPage = endPage; }
    public String getPattern() { return pattern; }
    public void setPattern(String pattern) { this.pattern = pattern; }

    public boolean isEmpty() {
        return doc == null || !doc.isLoaded();
    }

    /** The next match, page by page from startPage to endPage (both 0-based, inclusive). */
    public boolean findNext() throws PDFException {
        if (pattern.isEmpty()) return false;
        String needle = pattern.toLowerCase(Locale.ROOT);
        int from = matchEnd;
        if (page < 0) {
            page = startPage;
            pageText = null;
        }
        while (page <= endPage) {
            if (pageText == null) {
                pageText = extract(page);
                from = 0;
            }
            int at = pageText.toLowerCase(Locale.ROOT).indexOf(needle, from);
            if (at >= 0) {
                matchStart = at;
                matchEnd = at + needle.length();
                return true;
            }
            page++;
            pageText = null;
        }
        matchStart = matchEnd = -1;
        return false;
    }

    public int getMatchPageIndex() {
        return page;
    }

    /** The sentence (or line) of the page text that holds the match. */
    public String getMatchSentence() {
        if (matchStart < 0) return "";
        int start = matchStart;
        while (start > 0 && ".!?\n".indexOf(pageText.charAt(start - 1)) < 0) start--;
        int end = matchEnd;
        while (end < pageText.length() && ".!?\n".indexOf(pageText.charAt(end)) < 0) end++;
        if (end < pageText.length() && pageText.charAt(end) != '\n') end++;
        return pageText.substring(start, end).trim();
    }

    public void delete() {
        doc = null;
    }

    private String extract(int pageIndex) throws PDFException {
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(pageIndex + 1);
            stripper.setEndPage(pageIndex + 1);
            return stripper.getText(doc.getPDDocument());
        } catch (IOException e) {
            throw new PDFException(PDFException.e_ErrFormat, "Cannot read the text of page " + pageIndex, e);
        }
    }
}
