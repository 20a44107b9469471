/* Stand-in for Sentry's BuildInfoProvider under its shrunk name: only its presence is checked. */
package io.sentry.android.core;

public final class A_2 {
}
