// Stand-in for the Meizu push SDK's UnRegisterStatus (a status report; type only here).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
