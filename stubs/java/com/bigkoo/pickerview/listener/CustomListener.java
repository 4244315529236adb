// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.listener.CustomListener: gets the caller's own top layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
