// Stand-in for the Getui push SDK's GTCmdMessage: the result of a command (type only here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
