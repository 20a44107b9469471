/*
 * Extends the AndroidX FileProvider without adding any behavior of its own.
 */
package com.allalin.articlelibrary.data.provider;

import androidx.core.content.FileProvider;

public final class TWXGenericFileProvider extends FileProvider {
}
