/*
 * Robolectric tests for Doctor_Profile_Activity against the StubServer, with the doctorwebid
 * preference choosing the profile: 7 is complete, 8 has an empty image and 99 is unknown. Native
 * graphics mode produces real bitmaps, so the round photo's pixels can be read. PicassoProvider is
 * set up in each test so that Picasso can start without a device.
 */
package com.valtefen.excelcare;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorProfileTest {

    @Before
    public void setUp() throws Exception {
        Host.useStubServer("stubs/stubserver");
        // Picasso.get takes its Context from this provider, so without it Picasso cannot start
        // here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void knownDoctorShowsTheFilledSectionsAndARoundPhoto() throws Exception {
        Host.store("doctorwebid", "7");
        Doctor_Profile_Activity activity = Robolectric.setupActivity(Doctor_Profile_Activity.class);
        ImageView photo = activity.findViewById(R.id.imageView_doctor);
        // Waits until the transformed bitmap, 1000 pixels wide, reaches the view, so every later
        // assertion sees both the text and the image.
        Host.loopUntil(10000, () -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 1000);

        assertEquals("Anita Rao", ((TextView) activity.findViewById(R.id.text_doctor_name)).getText().toString());
        // The spacing is asserted exactly as the screen joins the fields.
        assertEquals(" Senior  Consultant, Cardiology", ((TextView) activity.findViewById(R.id.txt_specilisaton)).getText().toString());
        // Only the filled sections appear, each as an h4 heading followed by a P, in the WebView's
        // last loaded data.
        assertEquals("<h4>Qualification</h4><P>MBBS, MD (Medicine), DM (Cardiology)"
                        + "<h4>Speciality Interes</h4><P>Heart failure and echocardiography"
                        + "<h4>Awards And Achievements</h4><P>Best Clinician Award 2019",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        Bitmap round = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Shifting right by 24 leaves the alpha byte, so 0 means the corner, outside the circle,
        // is transparent.
        assertEquals(0, round.getPixel(0, 0) >>> 24);
        // The centre, inside the circle, must keep the exact opaque pixel value the test expects.
        assertEquals(0xff1e88e5, round.getPixel(500, 500));

        // The back image must finish the screen.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyImageStillLeavesTheNameAndSpecialisationShown() throws Exception {
        Host.store("doctorwebid", "8");
        Doctor_Profile_Activity activity = Robolectric.setupActivity(Doctor_Profile_Activity.class);
        TextView name = activity.findViewById(R.id.text_doctor_name);
        // Waits for the name instead of the image, because no image loads when image is empty.
        Host.loopUntil(10000, () -> name.length() > 0);
        assertEquals("Vikram Shah", name.getText().toString());
        assertEquals("Consultant, Orthopaedics", ((TextView) activity.findViewById(R.id.txt_specilisaton)).getText().toString());
    }

    @Test
    public void unknownDoctorIsToastedAndTheScreenCloses() throws Exception {
        Host.store("doctorwebid", "99");
        Doctor_Profile_Activity activity = Robolectric.setupActivity(Doctor_Profile_Activity.class);
        // Waits on isFinishing, since the screen shows a toast and closes itself when the server
        // has no profile.
        Host.loopUntil(10000, activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Profile Not Available", ShadowToast.getTextOfLatestToast());
    }
}
