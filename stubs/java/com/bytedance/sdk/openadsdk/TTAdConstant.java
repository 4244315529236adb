// Stand-in for the Pangle/Bytedance ad SDK's TTAdConstant (the constants the app uses).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
