/*
 * Follows the Settings path from the main menu, where button4 starts DialogActivity2. Its three
 * rows lead either to a 15-picture grid or to red, green and blue seek bars with OK and Cancel.
 * Each test checks where the choice lands in the shared static settings, and that the menu views
 * come back afterwards. The same static reset as the main tests runs before each test, because
 * colours set in one test would otherwise show up in the next.
 */
package com.miveto.cockwiget;

import static com.miveto.cockwiget.ChibiClockWidgetActivityTest.choose;
import static com.miveto.cockwiget.ChibiClockWidgetActivityTest.image;
import static com.miveto.cockwiget.ChibiClockWidgetActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogActivity2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        ChibiClockWidgetActivityTest.reset(folder.getRoot());
    }

    /** Clicks Settings on the menu and opens the activity that it starts. */
    static DialogActivity2 openSettings() {
        ChibiClockWidgetActivity menu = ChibiClockWidgetActivityTest.launch();
        menu.findViewById(R.id.button4).performClick();
        // getNextStartedActivity takes the intent queued by the click. Building the activity from
        // that intent keeps the component and extras the menu gave it.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(DialogActivity2.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DialogActivity2.class, started).setup().get();
    }

    /**
     * The preview text colour must follow all three bars. For example, 10, 20 and 30 must give the
     * opaque Color.rgb(10, 20, 30).
     */
    static void slide(DialogActivity2 activity, int red, int green, int blue) {
        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(red);
        ((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(green);
        ((SeekBar) activity.findViewById(R.id.seekBar3)).setProgress(blue);
        assertEquals(Color.rgb(red, green, blue), ((TextView) activity.findViewById(R.id.textView1)).getCurrentTextColor());
    }

    @Test
    public void settingsButtonShowsThreeChoices() {
        openSettings();
        ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals(3, items.getCount());
        assertEquals("Choose Picture", items.getItem(0).toString());
        assertEquals("Colour 1", items.getItem(1).toString());
        assertEquals("Colour 2", items.getItem(2).toString());
    }

    @Test
    public void choosePictureSetsPicStartAndReturnsToMenu() {
        DialogActivity2 activity = openSettings();
        choose(0);
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        assertEquals(15, grid.getAdapter().getCount());
        // Row 4 is the fifth picture, so picStart becomes 4 and the menu shows 5/15 with drawable
        // a05.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 0);
        assertEquals(4, ChibiClockWidgetActivity.picStart);
        assertEquals("Picture [5/15]", text(activity, R.id.textView4));
        assertEquals(R.drawable.a05, image(activity));
    }

    @Test
    public void colourOneOkStoresInT1() {
        DialogActivity2 activity = openSettings();
        choose(1);
        slide(activity, 10, 20, 30);
        // button1 is OK. T2r staying at 255 shows that Colour 1 writes only to T1, and finding
        // button4 shows the menu layout has returned.
        activity.findViewById(R.id.button1).performClick();
        assertEquals(10, ChibiClockWidgetActivity.T1r);
        assertEquals(20, ChibiClockWidgetActivity.T1g);
        assertEquals(30, ChibiClockWidgetActivity.T1b);
        assertEquals(255, ChibiClockWidgetActivity.T2r);
        assertNotNull(activity.findViewById(R.id.button4));
    }

    @Test
    public void colourTwoCancelStoresNothingAndOkStoresInT2() {
        DialogActivity2 activity = openSettings();
        choose(2);
        slide(activity, 40, 50, 60);
        // button2 cancels, so T2 keeps its default of 255, yet the menu still comes back.
        activity.findViewById(R.id.button2).performClick();
        assertEquals(255, ChibiClockWidgetActivity.T2r);
        assertNotNull(activity.findViewById(R.id.button4));

        // A second menu launch keeps the static values, so after this OK the test also checks that
        // T1r is still 255.
        activity = openSettings();
        choose(2);
        slide(activity, 70, 80, 90);
        activity.findViewById(R.id.button1).performClick();
        assertEquals(70, ChibiClockWidgetActivity.T2r);
        assertEquals(80, ChibiClockWidgetActivity.T2g);
        assertEquals(90, ChibiClockWidgetActivity.T2b);
        assertEquals(255, ChibiClockWidgetActivity.T1r);
    }
}
