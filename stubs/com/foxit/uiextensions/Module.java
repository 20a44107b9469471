/*
 * Stand-in for the Foxit PDF SDK's UI extensions (com.foxit.uiextensions), a licensed SDK that the registry does
 * not serve: a feature of the viewer that can be loaded and unloaded by name.
 */
package com.foxit.uiextensions;

public interface Module {
    String MODULE_NAME_LINK = "Link Module";
    String MODULE_NAME_LOCAL = "Local Module";
    String MODULE_NAME_PANZOOM = "Pan Zoom Module";
    String MODULE_NAME_SEARCH = "Search Module";

    boolean unloadModule();
}
