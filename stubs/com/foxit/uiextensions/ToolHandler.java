/*
 * Stand-in for the Foxit PDF SDK's UI extensions (com.foxit.uiextensions), a licensed SDK that the registry does
 * not serve: an editing tool of the viewer. The stand-in has no editing tools, so it declares no tool types.
 */
package com.foxit.uiextensions;

public interface ToolHandler {
}
