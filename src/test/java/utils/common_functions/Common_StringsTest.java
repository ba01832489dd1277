/*
 * Checks that the URL builders in Common_Strings percent-encode each value as one path segment,
 * turning a space into %20 and a slash, question mark or hash into an escape, and that building
 * the login URL prints nothing holding the password.
 */
package utils.common_functions;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class Common_StringsTest {

    @Test
    public void spacesInValuesBecomePercent20() {
        assertEquals(Common_Strings.baseUrl + "MobGetDoctorList/0/0/5/Anita%20Rao",
                Common_Strings.FavDoctorListUrl("5", "Anita Rao"));
    }

    @Test
    public void aNameOrAddressWithSlashQuestionMarkOrHashStaysInItsSegment() {
        assertEquals(Common_Strings.baseUrl + "MobPatientProfile/10484/Ravi%20K%2FRao/M/1990-01-02/98450/r@x.in/"
                        + "12%2FB%20Main%20St%3F%20%234/u1",
                Common_Strings.PatientProfileUrl("10484", "Ravi K/Rao", "M", "1990-01-02", "98450", "r@x.in",
                        "12/B Main St? #4", "u1"));
    }

    @Test
    public void theLoggedLoginLineCarriesNoPassword() {
        PrintStream console = System.out;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setOut(new PrintStream(logged, true));
        try {
            assertEquals(Common_Strings.baseUrl + "MobPatientLogin/98450%2012345/open%20sesame/tok",
                    Common_Strings.LoginMemberUrl("98450 12345", "open sesame", "tok"));
        } finally {
            // Restored in finally, so that a failing assertion doesn't leave later tests printing
            // into the buffer.
            System.setOut(console);
        }
        // Only "sesame" is looked for, so the password is caught whether it was printed raw or
        // encoded as open%20sesame.
        assertFalse(logged.toString().contains("sesame"));
    }
}
