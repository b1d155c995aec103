/*
 * A plain View that adds nothing to its base class and offers only the code and XML-inflation
 * constructors.
 */
package com.belleren.gamegeneration.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
