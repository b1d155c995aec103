/*
 * A password field widget that inflates an EditText and a toggle Button into itself, styles the
 * field from XML attributes, and starts with the text masked. Each button click flips the mode
 * flag and switches the input type between masked and visible, with the eye icon changing to
 * match.
 */
package com.belleren.gamegeneration.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briladex.vic.baselibrary.utils.PixelConversionUtil;
import com.belleren.gamegeneration.R;

public class CustomizePasEditText extends LinearLayout implements View.OnClickListener {

    private EditText editText;
    private Button showButton;
    private String hint;
    private int hintColor;
    private int textColor;
    private float textSize;
    /**
     * True while the text is masked; onClick flips it on each toggle so it stays in step with the
     * input type and the icon.
     */
    private boolean mode=true;

    public CustomizePasEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_pas_edittext, this, true);
        editText = findViewById(R.id.et_view);
        // Values are read by index into the CustomizePasEditText styleable: 0 is the hint, 1 the
        // text colour, 2 the hint colour and 3 the text size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomizePasEditText);
        hint = typedArray.getString(0);
        hintColor = typedArray.getColor(2, 0);
        textColor = typedArray.getColor(1, 0);
        textSize = typedArray.getDimensionPixelSize(3, 0);
        typedArray.recycle();
        editText.setHint(hint);
        // A colour of 0 counts as not set, so the layout's own colour stays; this also skips a
        // fully transparent colour.
        if (hintColor != 0) {
            editText.setHintTextColor(hintColor);
        }
        if (textColor != 0) {
            editText.setTextColor(textColor);
        }

        if (textSize != 0) {
            // The size comes in pixels, but setTextSize takes sp by default, so it is converted
            // first.
            editText.setTextSize(PixelConversionUtil.px2sp(context, textSize));
        }
        showButton = findViewById(R.id.bt_show);
        showButton.setBackgroundResource(R.mipmap.icon_close_eye);
        editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        showButton.setOnClickListener(this);
    }

    public void setEditTextHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_show) {
            if (mode) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                editText.setSelection(editText.getText().length());
                showButton.setBackgroundResource(R.mipmap.icon_open_eye);
                mode=!mode;
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setSelection(editText.getText().length());
                showButton.setBackgroundResource(R.mipmap.icon_close_eye);
                mode=!mode;
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }
}
