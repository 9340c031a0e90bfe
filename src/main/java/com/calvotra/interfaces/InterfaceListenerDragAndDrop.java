/*
 * Callback contract for a view's click and long-click events.
 */
package com.calvotra.interfaces;

import android.view.View;

public interface InterfaceListenerDragAndDrop {
    void onLongClickListener(View view);
    void onClickListener(View view);
}
