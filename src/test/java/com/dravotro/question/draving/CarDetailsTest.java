/*
 * Robolectric tests for the car listing screen, CarDetails, and for the image screen,
 * CarImageActivity, run against the in-process Realtime Database and Firestore. Each listing test
 * first writes a listing to SellPost/data with storeListing; start then builds the activity, which
 * reads that listing. Later storeListing calls change what is shown, because the activity keeps
 * listening until it is destroyed. The tests check the shown fields, the call and WhatsApp
 * buttons, and that slider pages come from the Slider collection and advance by themselves.
 */
package com.dravotro.question.draving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CarDetailsTest {

    /**
     * Keys spelled exactly as the listing stores them, such as "fual" and "dis". The first seven
     * must keep the order of the labelled views in showsTheListingAndItsChanges, which pairs them
     * by index.
     */
    private static final String[] FIELDS = {"engine", "fual", "kilometer", "modelyear", "registration",
            "serial", "transmission", "dis", "location", "price"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<CarDetails> controller;
    private CarDetails activity;

    /**
     * Writes every FIELDS key with the value "<field> <brand>", for example "price Toyota", so
     * each view's text can be traced to one field. setValue replaces the whole node, so a null
     * brand removes the brand key rather than keeping the old one. Idling the main looper then
     * runs the listener callbacks that the write posted, before the caller asserts.
     */
    private static void storeListing(String brand, String mobile, String date) {
        Map<String, Object> listing = new HashMap<>();
        for (String field : FIELDS) {
            listing.put(field, field + " " + brand);
        }
        listing.put("brand", brand);
        listing.put("mobile", mobile);
        listing.put("date", date);
        FirebaseDatabase.getInstance().getReference().child("SellPost").child("data").setValue(listing);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(String mobile) {
        // A timestamp 300,000 ms (five minutes) old, in the pattern the screen reads, so the date
        // view should show "5 minutes ago".
        String fiveMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 300_000));
        storeListing("Toyota", mobile, fiveMinutesAgo);
        // The listing is stored before the activity exists, so the activity's first read already
        // finds it. setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(CarDetails.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void showsTheListingAndItsChanges() {
        start("01711000000");
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Toyota", text(R.id.brand));
        // The price is shown after a prefix character, while location and dis are shown exactly as
        // stored.
        assertEquals("\u09f3 price Toyota", text(R.id.price));
        assertEquals("5 minutes ago", text(R.id.date));
        assertEquals("location Toyota", text(R.id.location));
        assertEquals("dis Toyota", text(R.id.dis));
        // These views show a label before the value, so only the ending after the separator
        // character is checked. This order must match the first seven FIELDS.
        int[] labelled = {R.id.engine, R.id.fual, R.id.Kilometer, R.id.modelyear, R.id.registration, R.id.serial,
                R.id.transmission};
        for (int i = 0; i < labelled.length; i++) {
            String line = text(labelled[i]);
            assertTrue(line, line.endsWith("\u0983 " + FIELDS[i] + " Toyota"));
        }

        // Rewriting the listing with no brand and the date "yesterday" shows that each change is
        // redrawn. Missing or unreadable values leave the views empty instead of keeping the
        // previous text.
        storeListing(null, "01711000000", "yesterday");
        assertEquals("", text(R.id.brand));
        assertEquals("", text(R.id.date));

        // After destroy the activity must no longer react: the brand view stays empty although the
        // stored listing has a brand again.
        controller.destroy();
        storeListing("Toyota", "01711000000", "yesterday");
        assertEquals("", text(R.id.brand));
    }

    @Test
    public void callNeedsANumberAndThePermission() {
        // An empty stored number must end the click with an "Enter Phone Number" toast.
        start("");
        activity.findViewById(R.id.phone).performClick();
        assertEquals("Enter Phone Number", ShadowToast.getTextOfLatestToast());

        // With a number stored, the click requests CALL_PHONE. The test answers that request
        // itself through onRequestPermissionsResult, first denied and then granted. Only the
        // granted answer starts an ACTION_CALL to "tel:" plus the stored number.
        storeListing("Toyota", "01711000000", "yesterday");
        activity.findViewById(R.id.phone).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        // The grant is also recorded on the shadow application, so a CALL_PHONE check made while
        // the activity handles the result passes as well.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01711000000", call.getDataString());
    }

    @Test
    public void whatsappOpensTheChatWhenInstalled() {
        start("01711000000");
        // No package named com.whatsapp is installed yet, so the first click only shows a toast.
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());

        // Registering that package name makes the next click open a VIEW intent on the WhatsApp
        // send link. The link puts +88 before the stored number (01711000000 becomes
        // +8801711000000) and adds a fixed Hello text.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.whatsapp).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+8801711000000&text=Hello", chat.getDataString());
    }

    /**
     * The SliderView in use adds its ViewPager as its first child. The cast fails if the slider is
     * laid out any other way.
     */
    private static ViewPager pagerOf(AppCompatActivity screen) {
        return (ViewPager) screen.<ViewGroup>findViewById(R.id.slider).getChildAt(0);
    }

    @Test
    public void slidersShowTheSliderImagesAndTheListingCyclesThem() throws Exception {
        // Two real 8 by 8 PNG files give Glide something it can decode. Their file: URIs are
        // stored under imgUrl, the field SliderData is filled from.
        for (String name : new String[]{"first.png", "second.png"}) {
            File png = folder.newFile(name);
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            FirebaseFirestore.getInstance().collection("Slider")
                    .add(Collections.singletonMap("imgUrl", Uri.fromFile(png).toString()));
        }

        // Both Slider documents must become pages, so the page count is 2.
        ViewPager pager = pagerOf(Robolectric.buildActivity(CarImageActivity.class).setup().get());
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // Glide decodes off the main thread. The loop therefore waits up to 100 rounds of 50 ms,
        // about 5 s, sleeping for the background work and idling the looper for the main-thread
        // delivery. It stops as soon as the first page has a drawable.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(first.getDrawable());

        // The listing screen has its own slider, which starts on page 0. After 4 seconds of looper
        // time, its auto cycle has moved on to page 1.
        start("01711000000");
        pager = pagerOf(activity);
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
    }
}
