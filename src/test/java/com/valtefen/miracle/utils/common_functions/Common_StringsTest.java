/*
 * Checks that Common_Strings builds service URLs from its arguments in a fixed segment order,
 * percent-encodes every segment, and prints the login URL with the password replaced by asterisks.
 */
package com.valtefen.miracle.utils.common_functions;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import utils.common_functions.Common_Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Common_StringsTest {

    private static final String BASE = "http://203.0.113.10:607/Service1.svc/";

    @Test
    public void urlBuildersOrderTheSegmentsEncodeSpacesAndMaskThePassword() {
        // The arguments go in with gender before birth date and address before "7", yet the URL
        // must carry birth date, gender, "7", then address.
        assertEquals(BASE + "MobSaveRegistrationNew/Arjun/Mehta/9876543210/1990-01-31/Male/7/12%20MG%20Road",
                Common_Strings.RegisterUrl("Arjun", "Mehta", "9876543210", "Male", "1990-01-31", "12 MG Road", "7"));
        // Characters that end or split a path segment stay inside the address.
        assertEquals(BASE + "MobSaveRegistrationNew/Arjun/Mehta/9876543210/1990-01-31/Male/7/12%2F3%20MG%20Road%3F%20Flat%20%234",
                Common_Strings.RegisterUrl("Arjun", "Mehta", "9876543210", "Male", "1990-01-31", "12/3 MG Road? Flat #4", "7"));

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured so the test can check what LoginMemberUrl prints, and the
        // finally block restores it even if the call throws.
        System.setOut(new PrintStream(log, true));
        String url;
        try {
            url = Common_Strings.LoginMemberUrl("P100512", "my secret", "Android 14");
        } finally {
            System.setOut(out);
        }
        assertEquals(BASE + "MobPatientLogin/P100512/my%20secret/Android%2014", url);
        assertTrue(log.toString().contains(BASE + "MobPatientLogin/P100512/****/Android%2014"));
        assertFalse(log.toString().contains("secret"));
    }
}
