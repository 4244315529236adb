// Stand-in for the Meizu push SDK's SubAliasStatus: the alias the device is subscribed under.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
    private final String alias;

    public SubAliasStatus(String alias) {
        this.alias = alias;
    }

    public String getAlias() { return alias; }
}
