// Stands in for Firebase Analytics (com.google.firebase.analytics): keeps the events it is given.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    /** The events logged, in order: the name and its parameters. */
    public final List<Object[]> events = new ArrayList<>();

    public void logEvent(String name, Bundle params) {
        this.events.add(new Object[]{name, params});
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }
}
