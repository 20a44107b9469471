/* Stand-in for Sentry's SentryAndroidOptions: the Android options, here no more than SentryOptions. */
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
