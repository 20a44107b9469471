/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: the action
 * of a link, read by Apache PDFBox.
 */
package com.foxit.sdk.pdf.actions;

import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;

public class Action {
    public static final int e_TypeUnknown = 0;
    public static final int e_TypeGoto = 1;
    public static final int e_TypeURI = 6;

    final PDAction action;

    public Action(PDAction action) {
        this.action = action;
    }

    public int getType() {
        if (action instanceof PDActionURI) return e_TypeURI;
        if (action instanceof PDActionGoTo) return e_TypeGoto;
        return e_TypeUnknown;
    }
}
