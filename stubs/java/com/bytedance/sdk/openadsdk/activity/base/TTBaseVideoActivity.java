// Stand-in for the Pangle/Bytedance ad SDK's video ad page. No ad is shown here, so it never
// starts; the app only checks whether the top activity is one.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {
}
