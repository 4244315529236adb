// Stand-in for an internal class of the Getui push SDK (its core singleton), as called from
// com.igexin.b.a.b.a.a.SocketHandler: e_2.a().h().f(boolean) asks for a reconnect. There is no
// push server here, so the request is only logged.
package com.igexin.push.core;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private final Connection connection = new Connection();

    public static e_2 a() {
        return INSTANCE;
    }

    public Connection h() {
        return connection;
    }

    public static class Connection {
        public void f(boolean immediately) {
            com.igexin.b.a.c.b.a("S-SM|reconnect (" + immediately + ") skipped: no push server");
        }
    }
}
