/*
 * Runnable for the phone server's threads. With action 1 it is the accept loop on the "buzzer"
 * thread: each accepted socket goes to the server's executor as an action-2 task, until stop()
 * closes the socket. With action 2 it handles one client with handleClient and closes its socket.
 */
package O1;

import app.buzzer.BuzzerServer;

import java.net.ServerSocket;
import java.net.Socket;

public final class e_2 implements Runnable {
    public final int a;
    public final BuzzerServer b;
    public final Object c;

    public e_2(int action, BuzzerServer server, Object socket) {
        this.a = action; this.b = server; this.c = socket;
    }

    @Override
    public final void run() {
        if (this.a == 1) {
            ServerSocket ss = (ServerSocket) this.c;
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    this.b.executor.execute(new e_2(2, this.b, s));
                } catch (Exception e) {}
            }
        } else {
            try (Socket s = (Socket) this.c) {
                this.b.handleClient(s);
            } catch (Exception e) {}
        }
    }
}
