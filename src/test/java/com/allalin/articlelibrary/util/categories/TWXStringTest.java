/*
 * Checks the string helpers of TWXString: building a query string, replacing {key} placeholders
 * from a map, title casing, trimming a repeated prefix and suffix, and turning null into an empty
 * string.
 */
package com.allalin.articlelibrary.util.categories;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TWXStringTest {
    /**
     * remapString is called on the class below, the other members through this instance.
     */
    private final TWXString strings = TWXString.INSTANCE;

    @Test
    public void addQueryParameterStartsOrExtendsTheQueryAndFormEncodes() {
        String url = strings.addQueryParameter("http://127.0.0.1/e", "do", "signin");
        // The first call had no query yet and so added "?"; this one adds "&", and form encoding
        // turns the space into "+" and "&" into "%26".
        url = strings.addQueryParameter(url, "a b", "x&y");
        assertEquals("http://127.0.0.1/e?do=signin&a+b=x%26y", url);
    }

    @Test
    public void remapStringReplacesEveryPlaceholderOfTheMap() {
        // A placeholder with no key in the map is left as written.
        assertEquals("Ann, Ann {other}",
                TWXString.remapString("{name}, {name} {other}", Collections.singletonMap("name", "Ann")));
        assertEquals("", TWXString.remapString(null, Collections.emptyMap()));
        assertEquals("{name}", TWXString.remapString("{name}", null));
    }

    @Test
    public void toTitleCaseAndTrimStringByString() {
        assertEquals("Hello World", strings.toTitleCase("hELLO wORLD"));
        // Whole copies of "--" are cut from each end until none is left there, so "----a--b--"
        // loses two at the front and one at the back, while the inner one stays.
        assertEquals("a--b", strings.trimStringByString("----a--b--", "--"));
        assertEquals("", strings.safeEmptyString(null));
    }
}
