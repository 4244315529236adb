// Stand-in for the Meizu push SDK's RegisterStatus: the answer to a registration.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() { return pushId; }
}
