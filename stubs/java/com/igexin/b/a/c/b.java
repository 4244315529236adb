// Stand-in for an internal logger of the Getui push SDK, as called from
// com.igexin.b.a.b.a.a.SocketHandler.
package com.igexin.b.a.c;

public class b {
    public static void a(String message) {
        android.util.Log.d("Getui", message);
    }
}
