/*
 * open drives the whole run. find locates each click target with a depth-first search of the shown
 * views. name gives the id name or class name that both find and print match on. print walks the
 * same shown tree, writing each text and each WebView's loaded data.
 */
package com.valtefen.excelcare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import utils.common_functions.Common_Strings;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: `mvn test` runs only classes named *Test: starts the stand-in server on
 * -Dstubdata (default stubs/stubserver), stores each -Dpref.KEY=VALUE, sets each
 * -Dstrings.FIELD=VALUE of Common_Strings, opens the screen named by -Dscreen under Robolectric,
 * lets its requests finish, clicks each of -Dclick (texts or id names shown, comma-separated), then
 * prints what it shows and what it started, and saves target/screens/SCREEN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void open() throws Exception {
        // The default data directory is the same one the tests use.
        Host.useStubServer(System.getProperty("stubdata", "stubs/stubserver"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every system property is scanned, and only the pref. and strings. prefixes are used, so
        // -Dpref.registrationid=10484 stores registrationid.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("pref.")) {
                Host.store(name.substring("pref.".length()), System.getProperty(name));
            } else if (name.startsWith("strings.")) {
                // getField needs a public field, and set(null, ...) needs a static String field;
                // anything else throws and stops the run.
                Common_Strings.class.getField(name.substring("strings.".length())).set(null, System.getProperty(name));
            }
        }
        String screen = System.getProperty("screen", "BillHistoryActivity");
        // The screen is named by its simple class name in com.valtefen.excelcare, and setup runs
        // create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName("com.valtefen.excelcare." + screen).asSubclass(Activity.class)).setup().get();
        // No finish condition is known for an arbitrary screen, so the looper just runs for three
        // seconds.
        Host.loopUntil(3000, () -> false);
        View decor = activity.getWindow().getDecorView();
        // Clicks run in the given order. Empty entries, such as the default or one left by a
        // trailing comma, are skipped.
        for (String shown : System.getProperty("click", "").split(",")) {
            if (shown.isEmpty()) {
                continue;
            }
            // The first match in depth-first order wins, by id name or by trimmed text.
            View view = find(decor, shown);
            if (view == null) {
                throw new IllegalArgumentException("The screen shows no " + shown);
            }
            // Climbs to the nearest clickable ancestor, because the matched text may sit inside a
            // clickable row.
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            System.out.println("Click on " + shown);
            view.performClick();
            // Gives any request the click set off one second to answer.
            Host.loopUntil(1000, () -> false);
        }

        System.out.println("Screen " + screen + (activity.isFinishing() ? " (finished)" : "") + " shows:");
        print(decor);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Reports only the next activity started for a result. Activities started without asking
        // for a result are not shown.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null) {
            System.out.println("Started " + started.intent.getComponent().getClassName() + " for request "
                    + started.requestCode + " with " + started.intent.getExtras());
            // Builds the started activity with the same intent and reads its result code right
            // after setup, as the tests do for the gateway.
            Activity next = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
            int result = shadowOf(next).getResultCode();
            System.out.println("  it answered " + (result == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : result));
        }
        // The decor's size comes from Robolectric's default display after layout, and NATIVE
        // graphics mode makes the drawing real pixels.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File("target/screens/" + screen + ".png");
        // Creates target/screens on the first run.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** The shown view whose id has that name or whose text is that, trimmed. */
    private static View find(View view, String shown) {
        // Hidden subtrees are skipped, so a click can reach only what the screen shows.
        if (!view.isShown()) {
            return null;
        }
        // A view without an id matches by its class's simple name, so -Dclick=WebView finds a
        // WebView.
        if (shown.equals(name(view)) || view instanceof TextView && shown.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        String name = name(view);
        // An empty plain TextView matches no branch and prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": " + ((TextView) view).getText()
                    + (view.isSelected() ? " (selected)" : "")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : ""));
        } else if (view instanceof WebView) {
            // Robolectric does not render pages, so the last loaded HTML data is printed instead,
            // or nothing if no page was loaded.
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            System.out.println("  " + name + ": " + (page == null ? "" : page.data));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
