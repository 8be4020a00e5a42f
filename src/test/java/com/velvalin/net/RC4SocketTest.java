/*
 * Runs the RC4 socket mains as a client-server pair, and makes an RMI registry lookup and call
 * through RC4RMISocketFactory. Both tests take a free port from a probe socket. The first test
 * redirects the standard streams and restores them in finally. The second unexports the object and
 * the registry in finally so that their ports and threads are released.
 */
package com.velvalin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class RC4SocketTest
{
    /**
     * Binding port 0 lets the OS pick a free port, which is returned after the probe socket
     * closes.
     */
    private static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            return s.getLocalPort();
        }
    }

    @Test(timeout = 20000)
    public void clientAndServerMainsEchoUpperCaseOverRC4() throws Exception
    {
        final String port = Integer.toString(freePort());
        PrintStream oldOut = System.out, oldErr = System.err;
        InputStream oldIn = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(out, true));
            System.setErr(new PrintStream(err, true));
            Thread server = new Thread(() -> RC4ServerSocket.main(new String[] { port }));
            server.start();
            // The client starts only after the server prints its listening line, so it does not
            // connect before the server is accepting.
            while (!out.toString().contains("listening..."))
            {
                Thread.sleep(10);
            }
            // stdin is replaced only after the server is up, so only the client reads these lines.
            System.setIn(new ByteArrayInputStream("hello\nrc4 test\n".getBytes(StandardCharsets.UTF_8)));
            RC4Socket.main(new String[] { "127.0.0.1", port });
            // The server must end on its own once the client finishes, and isAlive being false
            // shows that it did.
            server.join(5000);
            assertFalse(server.isAlive());
        }
        finally
        {
            System.setOut(oldOut);
            System.setErr(oldErr);
            System.setIn(oldIn);
        }
        // The server writes its progress and the upper-cased lines to stderr, so err holds the
        // checked text and out is not compared.
        assertEquals(String.format("receiving...%nHELLO%nRC4 TEST%n"), err.toString());
    }

    public interface Upper extends Remote
    {
        String upper(String s) throws RemoteException;
    }

    @Test(timeout = 20000)
    public void rmiRegistryAndCallOverRC4Sockets() throws Exception
    {
        // Exported stubs carry this hostname, so the client reaches the remote object over
        // loopback.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RC4RMISocketFactory factory = new RC4RMISocketFactory();
        int port = freePort();
        Registry registry = LocateRegistry.createRegistry(port, factory, factory);
        Upper impl = s -> s.toUpperCase();
        try
        {
            Remote stub = UnicastRemoteObject.exportObject(impl, 0, factory, factory);
            registry.bind("upper", stub);

            // A separate factory instance on the client side must still interoperate with the
            // server's RC4 sockets.
            Registry client = LocateRegistry.getRegistry("127.0.0.1", port, new RC4RMISocketFactory());
            assertEquals("ABC", ((Upper)client.lookup("upper")).upper("abc"));

            // the registry does not speak plain RMI
            Registry plain = LocateRegistry.getRegistry("127.0.0.1", port);
            assertThrows(RemoteException.class, () -> plain.lookup("upper"));
        }
        finally
        {
            // Forced unexport frees the object's and the registry's ports and threads, even if a
            // call is still in flight.
            UnicastRemoteObject.unexportObject(impl, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
