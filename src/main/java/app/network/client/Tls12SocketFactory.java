/*
 * Wraps another SSLSocketFactory so each socket it creates has only TLS 1.1 and 1.2 enabled. Each
 * createSocket overload forwards its arguments to the delegate and passes the result through
 * enableTls before returning it. Cipher-suite queries go straight to the delegate unchanged. The
 * delegate, set in the constructor, is the only instance state.
 */
package app.network.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * All instances share this array and pass it to setEnabledProtocols, so any protocol not
     * listed, such as TLSv1, stays disabled.
     */
    private static final String[] protocols = new String[]{"TLSv1.1", "TLSv1.2"};

    private SSLSocketFactory delegate;//目标SSLSocketFactory，我们就是利用他来管理Socket的

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;//通过构造方法传入
    }

    /**
     * Sockets that are not SSLSocket are returned untouched, so the restriction only applies to
     * SSL sockets from the delegate.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {//如果是SSLSocket
            ((SSLSocket) socket).setEnabledProtocols(protocols);//则设置启用的协议
        }
        return socket;//返回使用的Socket
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port);//拿到Socket
        return enableTls(socket);//设置支持的协议，通过SSLSocket.setEnabledProtocols(String[])
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers SSL over the already connected socket s; autoClose decides whether
        // closing the result also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
