// Stand-in for an internal class of the Getui push SDK (the owner of the push socket), holding
// what com.igexin.b.a.b.a.a.SocketHandler reads and calls. There is no push server here: it never
// connects by itself, it only keeps a socket handed to it and closes it.
package com.igexin.b.a.b.a.a;

import java.net.Socket;

class d {
    /** Set while a reconnect waits for the close to finish; cleared by message 1. */
    boolean k;
    /** Parts of an open connection (socket, streams); all null when closed. */
    Object h, i, j;

    /** Connected. */
    boolean j() {
        return j != null;
    }

    /** Closed. */
    boolean i() {
        return !(j instanceof Socket) || ((Socket) j).isClosed();
    }

    /** Connect: nothing to connect to. */
    void e() {
        com.igexin.b.a.c.b.a("S-SM|connect skipped: no push server");
    }

    void a(Socket socket) {
        j = socket;
    }

    /** Reconnect. */
    void g() {
        e();
    }

    /** Close. */
    void k() {
        try {
            if (j instanceof Socket) ((Socket) j).close();
        } catch (Exception ignored) {
        }
        h = i = j = null;
    }

    /** Reconnect once the close has finished. */
    void f() {
        k = true;
    }
}
