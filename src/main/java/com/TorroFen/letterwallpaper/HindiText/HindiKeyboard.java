package com.TorroFen.letterwallpaper.HindiText;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * An on-screen keyboard of Devanagari letters, put into the flipper. A key sends its letter
 * (what 222) to MainActivity1.messageHandler, which appends it to the name.
 */
public class HindiKeyboard {

    private static final String[][] ROWS = {
            { "अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ", "औ" },
            { "क", "ख", "ग", "घ", "ङ", "च", "छ", "ज", "झ", "ञ" },
            { "ट", "ठ", "ड", "ढ", "ण", "त", "थ", "द", "ध", "न" },
            { "प", "फ", "ब", "भ", "म", "य", "र", "ल", "व" },
            { "श", "ष", "स", "ह" } };

    public HindiKeyboard(Activity activity, EditText editText, ViewFlipper flipper) {

        LinearLayout keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : ROWS) {
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (final String letter : row) {
                Button key = new Button(activity);
                key.setText(letter);
                key.setMinWidth(0);
                key.setMinimumWidth(0);
                key.setPadding(0, 0, 0, 0);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity1.messageHandler != null) {
                            Message msg = new Message();
                            msg.what = 222;
                            msg.obj = letter;
                            MainActivity1.messageHandler.sendMessage(msg);
                        }
                    }
                });
                rowLayout.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            keyboard.addView(rowLayout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        flipper.addView(keyboard);
    }
}
