package com.TorroFen.letterwallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.TorroFen.letterwallpaper.colorpicker.ColorPickerView;
import com.writenameandshayari.Photopeshayarilikhna.R;

/**
 * A ColorPickerView set to the given colour, with OK (hands the picked colour to the listener) and Cancel.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int color, final OnColorSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cutom_color_dialog);

        final ColorPickerView picker = new ColorPickerView(context);
        picker.setColor(color);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout) findViewById(R.id.color_Layout)).addView(picker, params);

        ((Button) findViewById(R.id.color_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorSelected(picker.getColor());
                dismiss();
            }
        });
        ((Button) findViewById(R.id.color_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
