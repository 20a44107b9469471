/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk), a licensed SDK that the registry does not serve: a web link's
 * action, read by Apache PDFBox.
 */
package com.foxit.sdk.pdf.actions;

import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;

public class URIAction extends Action {
    public URIAction(Action action) {
        super(action.action);
    }

    public String getUri() {
        return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : "";
    }
}
