/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: a link
 * annotation of a page, read by Apache PDFBox.
 */
package com.foxit.sdk.pdf.annots;

import com.foxit.sdk.pdf.actions.Action;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

public class Link {
    private final PDAnnotationLink annotation;

    public Link(PDAnnotationLink annotation) {
        this.annotation = annotation;
    }

    public Action getAction() {
        return new Action(annotation.getAction());
    }
}
