package com.allalin.articlelibrary.data.provider;

import C.j_2;

/**
 * Empty subclass: all behaviour is inherited unchanged.
 */
public final class TWXGenericFileProvider extends j_2 {
}
