/*
 * Drives the main settings screen under Robolectric and checks what it shows and stores. Each test
 * points the static Dirmap at a fresh temporary folder and launches the activity. It then clicks
 * views or picks rows in the latest AlertDialog, and reads back texts, drawable resource ids and
 * the static settings fields. Those fields are static and outlive each launch, so reset runs
 * before every test. The save test clears them again before relaunching, so that the new activity
 * can only get its values from config2.dat.
 */
package com.miveto.cockwiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChibiClockWidgetActivityTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so no config2.dat carries
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Puts the settings back to their defaults, since static fields outlive each activity. */
    @Before
    public void reset() {
        reset(folder.getRoot());
    }

    /**
     * DialogActivity2Test uses this too. Dirmap gets a trailing slash so a file name such as
     * config2.dat can be joined to it. The interval, date format, picture, background and on/off
     * values go to 0, the T colour goes to 0, and the T1 and T2 colours go to 255.
     */
    static void reset(File dir) {
        ChibiClockWidgetActivity.Dirmap = dir + "/";
        ChibiClockWidgetActivity.pictime = 0;
        ChibiClockWidgetActivity.DFo = 0;
        ChibiClockWidgetActivity.picStart = 0;
        ChibiClockWidgetActivity.Blg = 0;
        ChibiClockWidgetActivity.pixC = 0;
        ChibiClockWidgetActivity.Tr = ChibiClockWidgetActivity.Tg = ChibiClockWidgetActivity.Tb = 0;
        ChibiClockWidgetActivity.T1r = ChibiClockWidgetActivity.T1g = ChibiClockWidgetActivity.T1b = 255;
        ChibiClockWidgetActivity.T2r = ChibiClockWidgetActivity.T2g = ChibiClockWidgetActivity.T2b = 255;
    }

    /**
     * setupActivity runs create, start and resume, so onCreate has already read config2.dat when
     * this returns.
     */
    static ChibiClockWidgetActivity launch() {
        return Robolectric.setupActivity(ChibiClockWidgetActivity.class);
    }

    static String text(ChibiClockWidgetActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that the bgcolor image was made from, which tells which picture is
     * shown, such as R.drawable.a05.
     */
    static int image(ChibiClockWidgetActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.bgcolor)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Does the same for the layout background, whose ids run from b01 to b07.
     */
    static int background(ChibiClockWidgetActivity activity) {
        return shadowOf(activity.findViewById(R.id.relativeLayout1).getBackground()).getCreatedFromResId();
    }

    static void click(ChibiClockWidgetActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Fails unless a dialog is showing, so it also checks that the click before it opened one. The
     * item is the zero-based row.
     */
    static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(item);
    }

    @Test
    public void startShowsDefaultsWithoutFileAndSavedValuesWithOne() throws Exception {
        ChibiClockWidgetActivity activity = launch();
        assertEquals("Picture [1/15]", text(activity, R.id.textView4));
        assertEquals(R.drawable.a01, image(activity));
        assertEquals("Background[1/7]", text(activity, R.id.textView5));
        assertEquals("1 Min", text(activity, R.id.button1));
        assertEquals("Monday,1 January", text(activity, R.id.button6));
        assertEquals("ON", text(activity, R.id.button2));

        // FileWriter writes chars, and a value below 128 becomes one byte in the default charset,
        // so this file holds only the byte 3.
        try (FileWriter writer = new FileWriter(new File(folder.getRoot(), "config2.dat"))) {
            writer.write(3);
        }
        // A file holding just the first byte sets only the interval, where 3 gives "30 Mins".
        // Every other setting keeps its default.
        activity = launch();
        assertEquals("30 Mins", text(activity, R.id.button1));
        assertEquals("Monday,1 January", text(activity, R.id.button6));
        assertEquals("Picture [1/15]", text(activity, R.id.textView4));
        assertEquals("ON", text(activity, R.id.button2));

        try (FileWriter writer = new FileWriter(new File(folder.getRoot(), "config2.dat"))) {
            // Byte order: interval 3, date format 1, picture index 9, background index 2, on/off
            // 1.
            writer.write(new char[] {3, 1, 9, 2, 1});
        }
        activity = launch();
        // The picture index is zero-based, so 9 shows as 10/15 with drawable a10. In the same way,
        // background 2 shows as 3/7 with b03.
        assertEquals("Picture [10/15]", text(activity, R.id.textView4));
        assertEquals(R.drawable.a10, image(activity));
        assertEquals("Background[3/7]", text(activity, R.id.textView5));
        assertEquals(R.drawable.b03, background(activity));
        assertEquals("30 Mins", text(activity, R.id.button1));
        assertEquals("Monday,January 1", text(activity, R.id.button6));
        assertEquals("Monday,January 1", text(activity, R.id.textView3));
        assertEquals("OFF", text(activity, R.id.button2));
    }

    @Test
    public void pictureButtonsStepWithinOneToFifteen() {
        ChibiClockWidgetActivity activity = launch();
        // One click back at the first picture leaves it at 1, and twenty clicks forward stop at
        // 15, so the index stays within 0..14.
        click(activity, R.id.imageButton1, 1);
        assertEquals("Picture [1/15]", text(activity, R.id.textView4));
        click(activity, R.id.imageButton2, 20);
        assertEquals("Picture [15/15]", text(activity, R.id.textView4));
        assertEquals(R.drawable.a15, image(activity));
        click(activity, R.id.imageButton1, 1);
        // One step back from 15/15 gives index 13, shown with drawable a14.
        assertEquals(13, ChibiClockWidgetActivity.picStart);
        assertEquals(R.drawable.a14, image(activity));
    }

    @Test
    public void backgroundButtonsStepWithinOneToSeven() {
        ChibiClockWidgetActivity activity = launch();
        // The background index is held within 0..6 in the same way. Ten forward clicks stop at
        // 7/7, and one click back gives 5 with b06.
        click(activity, R.id.imageButton3, 1);
        assertEquals("Background[1/7]", text(activity, R.id.textView5));
        click(activity, R.id.imageButton4, 10);
        assertEquals("Background[7/7]", text(activity, R.id.textView5));
        assertEquals(R.drawable.b07, background(activity));
        click(activity, R.id.imageButton3, 1);
        assertEquals(5, ChibiClockWidgetActivity.Blg);
        assertEquals(R.drawable.b06, background(activity));
    }

    @Test
    public void intervalListSetsButtonAndPictime() {
        ChibiClockWidgetActivity activity = launch();
        click(activity, R.id.button1, 1);
        // Row 4 of the interval list is "No change", and the row number itself is stored as
        // pictime.
        choose(4);
        assertEquals("No change", text(activity, R.id.button1));
        assertEquals(4, ChibiClockWidgetActivity.pictime);
    }

    @Test
    public void dateFormatListSetsButtonPreviewAndDFo() {
        ChibiClockWidgetActivity activity = launch();
        click(activity, R.id.button6, 1);
        choose(1);
        assertEquals("Monday,January 1", text(activity, R.id.button6));
        assertEquals("Monday,January 1", text(activity, R.id.textView3));
        assertEquals(1, ChibiClockWidgetActivity.DFo);
    }

    @Test
    public void onOffButtonToggles() {
        ChibiClockWidgetActivity activity = launch();
        click(activity, R.id.button2, 1);
        assertEquals("OFF", text(activity, R.id.button2));
        // pixC switches between 0 for ON and 1 for OFF.
        assertEquals(1, ChibiClockWidgetActivity.pixC);
        click(activity, R.id.button2, 1);
        assertEquals("ON", text(activity, R.id.button2));
        assertEquals(0, ChibiClockWidgetActivity.pixC);
    }

    @Test
    public void saveWritesConfigThatANewActivityReads() throws Exception {
        // The folder is deleted first, so the save has to create the directory itself.
        folder.delete();
        ChibiClockWidgetActivity activity = launch();
        // Starting from defaults, this gives picture index 2, background 1 and pixC 1. The
        // interval is row 2 ("15 Mins"), and button3 then saves.
        click(activity, R.id.imageButton2, 2);
        click(activity, R.id.imageButton4, 1);
        click(activity, R.id.button2, 1);
        click(activity, R.id.button1, 1);
        choose(2);
        click(activity, R.id.button3, 1);
        assertEquals("Saved. Please restart widget to update.", ShadowToast.getTextOfLatestToast());
        // Bytes are saved in the same order the start test loads them: interval 2, date format 0,
        // picture 2, background 1, on/off 1, then a sixth byte 0.
        assertEquals("\2\0\2\1\1\0", new String(Files.readAllBytes(new File(folder.getRoot(), "config2.dat").toPath())));

        // The statics are cleared first, so the relaunched activity can only show these values by
        // reading the file.
        reset();
        activity = launch();
        assertEquals("Picture [3/15]", text(activity, R.id.textView4));
        assertEquals("Background[2/7]", text(activity, R.id.textView5));
        assertEquals("15 Mins", text(activity, R.id.button1));
        assertEquals("OFF", text(activity, R.id.button2));

        // Using a regular file as the directory makes the write fail. The test expects a toast
        // saying it was not saved, not a thrown error.
        ChibiClockWidgetActivity.Dirmap = folder.newFile("notAFolder") + "/";
        click(activity, R.id.button3, 1);
        assertEquals("Not saved. Please check storage.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerWallCallsRunThroughTheStandIn() {
        launch();
        // Launching calls init and then showOfferWall, in that order, and each writes one line
        // under the MobileCore tag.
        assertTrue(ShadowLog.getLogsForTag("MobileCore").get(0).msg.startsWith("init"));
        assertTrue(ShadowLog.getLogsForTag("MobileCore").get(1).msg.startsWith("showOfferWall"));
    }
}
