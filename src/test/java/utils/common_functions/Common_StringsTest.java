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
    public void theLoggedLoginLineCarriesNoPassword() {
        PrintStream console = System.out;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setOut(new PrintStream(logged, true));
        try {
            assertEquals(Common_Strings.baseUrl + "MobPatientLogin/98450%2012345/open%20sesame/tok",
                    Common_Strings.LoginMemberUrl("98450 12345", "open sesame", "tok"));
        } finally {
            System.setOut(console);
        }
        assertFalse(logged.toString().contains("sesame"));
    }
}
