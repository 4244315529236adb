// Stand-in for the Pangle/Bytedance ad SDK's TTAdDislike.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onRefuse();

        void onCancel();
    }
}
