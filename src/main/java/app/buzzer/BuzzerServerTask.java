/*
 * Runnable for the phone server's threads. With action 1 it is the accept loop on the "buzzer"
 * thread: each accepted socket goes to the server's executor as an action-2 task, until stop()
 * closes the socket. With action 2 it handles one client with handleClient and closes its socket.
 */
package app.buzzer;

import java.net.ServerSocket;
import java.net.Socket;

public final class BuzzerServerTask implements Runnable {
    public final int action;
    public final BuzzerServer server;
    public final Object socket;

    public BuzzerServerTask(int action, BuzzerServer server, Object socket) {
        this.action = action; this.server = server; this.socket = socket;
    }

    @Override
    public final void run() {
        if (this.action == 1) {
            ServerSocket ss = (ServerSocket) this.socket;
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    this.server.executor.execute(new BuzzerServerTask(2, this.server, s));
                } catch (Exception e) {}
            }
        } else {
            try (Socket s = (Socket) this.socket) {
                this.server.handleClient(s);
            } catch (Exception e) {}
        }
    }
}
