package com.miveto.cockwiget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Opened by the Settings button. Shows the menu, then a list whose choices run PicChoose or
 * PickColor, which return to the menu through MainMnu.
 */
public class DialogActivity2 extends ChibiClockWidgetActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CharSequence[] SetSelect = {"Choose Picture", "Colour 1", "Colour 2"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(SetSelect, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    PicChoose();
                } else {
                    // item 1 is Colour 1 and item 2 is Colour 2, the colorNo values PickColor takes.
                    PickColor(item);
                }
            }
        });
        builder.show();
    }
}
