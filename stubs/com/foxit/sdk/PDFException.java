/*
 * Stand-in for the Foxit PDF SDK (com.foxit.sdk, com.foxit.uiextensions), a licensed SDK that the registry does
 * not serve: only the members the app calls, with Apache PDFBox doing the PDF work.
 */
package com.foxit.sdk;

/** An SDK call that failed; getLastError() tells why. */
public class PDFException extends Exception {
    public static final int e_ErrFile = 1;
    public static final int e_ErrFormat = 2;
    public static final int e_ErrPassword = 3;
    public static final int e_ErrHandle = 4;

    private final int lastError;

    public PDFException(int lastError, String message, Throwable cause) {
        super(message, cause);
        this.lastError = lastError;
    }

    public int getLastError() {
        return lastError;
    }
}
