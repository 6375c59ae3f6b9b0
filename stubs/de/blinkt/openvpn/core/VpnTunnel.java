// Stand-in for the OpenVPN tunnel (a device, not served here): tries each `remote` of the profile with a TCP connect and reports OpenVPN-style states and byte counts.
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * One session at a time. Callbacks come on the main thread, and only from the current session: a
 * new start drops the old one without a report.
 */
public class VpnTunnel {

    public interface Listener {
        void onState(String state);

        void onByteCount(long in, long out);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private Session session;
    private boolean stopping;

    public VpnTunnel(Listener listener) {
        this.listener = listener;
    }

    public void start(String profile) {
        if (session != null) {
            session.close();
        }
        stopping = false;
        session = new Session(profile);
        session.start();
    }

    /**
     * DISCONNECTED follows once the session has closed its connection.
     */
    public void stop() {
        if (session != null && !stopping) {
            stopping = true;
            session.close();
        }
    }

    public boolean isRunning() {
        return session != null;
    }

    public boolean isStopping() {
        return stopping;
    }

    private class Session extends Thread {
        private final List<String[]> remotes = new ArrayList<>();
        private volatile boolean closed;
        private volatile Socket socket;

        /**
         * Only `remote` lines are read: certificates, auth and every other directive of the
         * profile are ignored, and no traffic is routed.
         */
        Session(String profile) {
            for (String line : profile.split("\n")) {
                if (line.trim().startsWith("remote ")) {
                    remotes.add(line.trim().split("\\s+"));
                }
            }
        }

        void close() {
            closed = true;
            interrupt();
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            // Goes round the remotes until stopped, as OpenVPN does; a failed remote reports
            // RECONNECTING and the next one is tried a second later.
            while (!closed && !remotes.isEmpty()) {
                for (String[] remote : remotes) {
                    if (closed) break;
                    report("CONNECTING");
                    // The third field is read as the port and any protocol field is ignored, so
                    // every remote is tried over TCP, whereas OpenVPN defaults to UDP and honours
                    // the protocol a `remote` line names.
                    connect(remote[1], remote.length > 2 ? Integer.parseInt(remote[2]) : 1194);
                    if (closed) break;
                    report("RECONNECTING");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            report("DISCONNECTED");
        }

        /**
         * Holds the connection, counting what the server sends and a keepalive sent each second.
         */
        private void connect(String host, int port) {
            long in = 0, out = 0;
            byte[] buffer = new byte[4096];
            try (Socket s = new Socket()) {
                socket = s;
                if (closed) return;
                s.connect(new InetSocketAddress(host, port), 5000);
                s.setSoTimeout(1000);
                // Reported as soon as the TCP connect succeeds, with no handshake and none of
                // OpenVPN's WAIT, AUTH, GET_CONFIG or ASSIGN_IP states before it.
                report("CONNECTED");
                long next = System.currentTimeMillis() + 1000;
                while (!closed) {
                    try {
                        int n = s.getInputStream().read(buffer);
                        if (n < 0) return;
                        in += n;
                    } catch (SocketTimeoutException ignored) {
                    }
                    // Each second, whatever the traffic.
                    if (System.currentTimeMillis() >= next) {
                        next += 1000;
                        // Sixteen zero bytes rather than an OpenVPN ping, so the byte counts are
                        // the server's bytes read plus 16 bytes written each second, not tunnel
                        // traffic.
                        s.getOutputStream().write(new byte[16]);
                        out += 16;
                        final long bytesIn = in, bytesOut = out;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onByteCount(bytesIn, bytesOut);
                            }
                        });
                    }
                }
            } catch (IOException ignored) {
            }
        }

        private void report(final String state) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (state.equals("DISCONNECTED")) {
                        session = null;
                        stopping = false;
                    }
                    listener.onState(state);
                }
            });
        }

        private void post(final Runnable runnable) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (session == Session.this) runnable.run();
                }
            });
        }
    }
}
