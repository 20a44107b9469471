/* Stand-in for Sentry's BuildInfoProvider: only its presence is checked. */
package io.sentry.android.core;

public final class BuildInfoProvider {
}
