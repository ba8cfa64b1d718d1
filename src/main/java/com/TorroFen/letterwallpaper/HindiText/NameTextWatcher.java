package com.TorroFen.letterwallpaper.HindiText;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Keeps the cursor at the end of the name, where the on-screen keyboard appends its letters.
 */
public class NameTextWatcher implements TextWatcher {

    public NameTextWatcher(Activity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Selection.setSelection(s, s.length());
    }
}
