/*
 * Keeps one shared TCP connection and exposes it as RxJava streams of text lines. connectSocket
 * closes the previous socket and opens a new one, startReader starts a ReaderThread that feeds
 * each non-empty received line to an Observable emitter, and sendMessage writes a string and
 * reports success as a Boolean. The public chains build on these: connectAndListen connects,
 * starts the reader and sends an auth message two seconds later, failing the stream if that send
 * reports false; connectWithRetry adds a 10-second wait and an extra send first;
 * connectPeriodically connects and then ticks on a timer. The socket, the reader and writer, and
 * the connected and authorized flags are shared by all of these, and the reader thread is what
 * creates the writer, so a send succeeds only after a reader has started on the current socket.
 * Most methods first offer the call to the Robust PatchProxy and return the patch's result when
 * one handles it.
 */
package gmcc.video.sdk;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SocketClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the single shared client; it starts empty and is filled once by getInstance.
     */
    private static final AtomicReference<SocketClient> instance = new AtomicReference<>();
    /**
     * Starts as an unconnected socket; closeSocket sets it to null and connectSocket then creates
     * a new one, because a closed Socket cannot be connected again.
     */
    private Socket socket = new Socket();
    private BufferedReader reader;
    private BufferedWriter writer;
    /**
     * Set true only after connectSocket's connect call returns and cleared by closeSocket; while
     * it is false sendMessage refuses to write and the reader loop stops at its next check.
     */
    private boolean connected = false;
    /**
     * Set true by ReaderThread as soon as it runs and cleared by closeSocket; startReader starts a
     * reader only while it is false, so a later startReader on the same socket does nothing once
     * the first reader thread has run.
     */
    private boolean authorized = false;
    private ReaderThread readerThread;

    public static SocketClient getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4035, new Class[0], SocketClient.class);
        if (proxy.isSupported) {
            return (SocketClient) proxy.result;
        }
        SocketClient socketClient;
        // Compare-and-set loop: if two threads race, only one compareAndSet from null succeeds;
        // the loser re-reads the reference on its next pass and returns the winner's instance,
        // dropping its own.
        do {
            SocketClient current = instance.get();
            if (current != null) {
                return current;
            }
            socketClient = new SocketClient();
        } while (!instance.compareAndSet(null, socketClient));
        return socketClient;
    }

    /**
     * Reads lines from the current socket on its own thread and hands each one to the listener
     * until connected turns false, the stream ends or reading throws.
     */
    public class ReaderThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LineListener listener;

        private ReaderThread(LineListener lineListener) {
            this.listener = lineListener;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4065, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {
                authorized = true;
                // The writer used by sendMessage exists only from this point on; until this thread
                // runs, sendMessage reports false because writer is null.
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                // connected is checked only between lines, so a thread blocked in readLine notices
                // closeSocket only when the close makes that read throw.
                while (connected) {
                    // readLine returns null at end of stream, which ends the loop.
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    listener.onLine(line);
                }
            }catch (Exception e){
                // Any failure, such as a read on a socket closed by closeSocket or a null socket,
                // ends the thread here after printing; the listener gets no error or end signal.
                e.printStackTrace();
            }
        }
    }

    public interface LineListener {
        void onLine(String param);
    }

    /**
     * Connects, then starts the line reader and sends authMessage two seconds later, emitting each
     * non-empty line received; subscription and delivery both run on the io scheduler.
     */
    public Observable<String> connectAndListen(String ip, int port, String authMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ip, new Integer(port), authMessage}, this, changeQuickRedirect, false, 4036, new Class[]{String.class, Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return connectSocket(ip, port)
                .compose(authenticate(authMessage))
                .compose(applySchedulers());
    }

    public Observable<Boolean> sendThrottled(String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4037, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // throttleFirst passes the first result and drops any other this stream emits within the
        // following 1000 ms.
        return sendMessage(message).throttleFirst(1000L, TimeUnit.MILLISECONDS);
    }

    public Observable<String> connectWithRetry(String ip, int port, int delaySeconds, String authMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ip, new Integer(port), new Integer(delaySeconds), authMessage}, this, changeQuickRedirect, false, 4038, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Same as connectAndListen with an extra stage between connecting and reading: after 10
        // seconds authMessage is sent once, and that true or false result is what authenticate
        // turns into the reader stream, which sends authMessage again two seconds after the reader
        // starts.
        return connectSocket(ip, port)
                .compose(reconnectAfterDelay(delaySeconds, authMessage))
                .compose(authenticate(authMessage))
                .compose(applySchedulers());
    }

    public Observable<Long> connectPeriodically(String ip, int port, int delaySeconds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ip, new Integer(port), new Integer(delaySeconds)}, this, changeQuickRedirect, false, 4039, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // No scheduler is applied here, so the blocking connect runs on the subscribing thread;
        // after it succeeds the ticks come from intervalTimer.
        return connectSocket(ip, port).flatMap(new Function<Boolean, ObservableSource<? extends Long>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<? extends Long> apply(Boolean bool) throws Exception {
                return intervalAfterConnect(bool);
            }

            public ObservableSource<? extends Long> intervalAfterConnect(Boolean bool) throws Exception {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 4049, new Class[]{Boolean.class}, ObservableSource.class);
                return proxy2.isSupported ? (ObservableSource) proxy2.result : intervalTimer(delaySeconds);
            }
        });
    }

    public ObservableTransformer<Boolean, String> startListening() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4040, new Class[0], ObservableTransformer.class);
        // Turns each upstream value into a line stream from startReader; no auth message is sent
        // on this path.
        return proxy.isSupported ? (ObservableTransformer) proxy.result : new ObservableTransformer<Boolean, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<String> apply(Observable<Boolean> observable) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{observable}, this, changeQuickRedirect, false, 4050, new Class[]{Observable.class}, ObservableSource.class);
                // retry() resubscribes without limit on any error, which re-runs the upstream
                // chain too; if startReader finds no connection or an existing reader, the inner
                // stream emits nothing and stays open.
                return proxy2.isSupported ? (ObservableSource) proxy2.result : observable.flatMap(new Function<Boolean, ObservableSource<? extends String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<? extends String> apply(Boolean bool) throws Exception {
                        return createReader(bool);
                    }

                    public ObservableSource<? extends String> createReader(Boolean bool) throws Exception {
                        PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 4051, new Class[]{Boolean.class}, ObservableSource.class);
                        return proxy3.isSupported ? (ObservableSource) proxy3.result : Observable.create(new ObservableOnSubscribe<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 4052, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                startReader(emitter);
                            }
                        });
                    }
                }).retry().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        };
    }

    /**
     * Cold: each subscription closes the current socket and opens a new one, emitting true and
     * completing once connect returns; a failed connect or close throws out of subscribe and
     * reaches the subscriber as onError.
     */
    private Observable<Boolean> connectSocket(final String ip, final int port) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ip, new Integer(port)}, this, changeQuickRedirect, false, 4041, new Class[]{String.class, Integer.TYPE}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : Observable.create(new ObservableOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //执行建立链接
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 4053, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closing first ends any previous reader and drops the old reader and writer, so
                // the streams of the previous socket are not reused.
                closeSocket();
                if (socket == null) {
                    socket = new Socket();
                }
                // Uses no connect timeout of its own and blocks until the TCP connection is made
                // or fails.
                socket.connect(new InetSocketAddress(ip, port));

                Logger3.log("Wei: ,subscribe:------>" + ( socket.getInetAddress().getHostName()));
                connected = true;
                emitter.onNext(connected);
                emitter.onComplete();
            }
        });
    }

    /**
     * For each connect signal, waits 10 seconds and then emits the result of one
     * sendMessage(authMsg); nothing in this stage opens a new connection.
     */
    private ObservableTransformer<Boolean, Boolean> reconnectAfterDelay(final int delaySeconds, final String authMsg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(delaySeconds), authMsg}, this, changeQuickRedirect, false, 4042, new Class[]{Integer.TYPE, String.class}, ObservableTransformer.class);
        return proxy.isSupported ? (ObservableTransformer) proxy.result : new ObservableTransformer<Boolean, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<Boolean> apply(Observable<Boolean> observable) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{observable}, this, changeQuickRedirect, false, 4054, new Class[]{Observable.class}, ObservableSource.class);
                return proxy2.isSupported ? (ObservableSource) proxy2.result : observable.flatMap(new Function<Boolean, ObservableSource<? extends Boolean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<? extends Boolean> apply(Boolean bool) throws Exception {
                        return waitThenRetry(bool);
                    }

                    public ObservableSource<? extends Boolean> waitThenRetry(Boolean bool) throws Exception {
                        PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 4055, new Class[]{Boolean.class}, ObservableSource.class);
                        return proxy3.isSupported ? (ObservableSource) proxy3.result : Observable.timer(10L, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<? extends Boolean>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public ObservableSource<? extends Boolean> apply(Long l) throws Exception {
                                return retryMessage(l);
                            }

                            public ObservableSource<? extends Boolean> retryMessage(Long l) throws Exception {
                                PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 4056, new Class[]{Long.class}, ObservableSource.class);
                                // On this path no reader has yet started on the new socket, so
                                // writer is null and this send yields false unless a reader was
                                // started from another stream in the meantime.
                                return proxy4.isSupported ? (ObservableSource) proxy4.result : sendMessage(authMsg);
                            }
                        });
                    }
                });
            }
        };
    }

    private Observable<Long> intervalTimer(int delaySeconds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(delaySeconds)}, this, changeQuickRedirect, false, 4043, new Class[]{Integer.TYPE}, Observable.class);
        // Emits 0 at once and then 1, 2, and so on every delaySeconds; with delaySeconds 5 the
        // values 0, 1 and 2 arrive at about 0, 5 and 10 seconds.
        return proxy.isSupported ? (Observable) proxy.result : Observable.interval(0L, delaySeconds, TimeUnit.SECONDS);
    }

    private void startReader(final ObservableEmitter<String> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 4044, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires a live connection and no reader yet on this socket; otherwise the emitter is
        // left untouched, so its stream neither emits nor ends.
        if (connected && !authorized) {
            readerThread = new ReaderThread(new LineListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLine(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4057, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Empty lines are skipped rather than emitted.
                    if (!TextUtils.isEmpty(str)) {
                        //发送数据
                        emitter.onNext(str);
                    }
                }
            });
            // The reader thread keeps running after the downstream disposes; RxJava's create
            // emitter then drops its onNext calls.
            readerThread.start();
        }
    }

    public Observable<Boolean> sendMessage(String data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4045, new Class[]{String.class}, Observable.class);
        // Writes on the io scheduler and falls back to a single false if no result arrives within
        // 5 seconds, so the result is one Boolean that is true only if the write and flush
        // finished.
        return proxy.isSupported ? (Observable) proxy.result : Observable.just(data).flatMap(new Function<String, ObservableSource<? extends Boolean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<? extends Boolean> apply(String str) throws Exception {
                return writeMessage(str);
            }

            public ObservableSource<? extends Boolean> writeMessage(String str) throws Exception {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4058, new Class[]{String.class}, ObservableSource.class);
                if (proxy2.isSupported) {
                    return (ObservableSource) proxy2.result;
                }
                // A write is attempted only while connected, after a reader thread has created
                // writer, and while the socket's input side is open.
                if (!connected || writer == null || socket.isInputShutdown()) {
                    return Observable.just(false);
                }
                try {
                    // The string is written exactly as given; no line terminator is added.
                    writer.write(str);
                    writer.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.just(false);
                }
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).timeout(5L, TimeUnit.SECONDS, Observable.just(false));
    }

    /**
     * For each upstream value, opens a line stream: it starts the reader on the emitter, then
     * sends authMsg after 2 seconds; a false send result fails the line stream, while a true one
     * lets it carry on.
     */
    private <T> ObservableTransformer<T, String> authenticate(final String authMsg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{authMsg}, this, changeQuickRedirect, false, 4046, new Class[]{String.class}, ObservableTransformer.class);
        return proxy.isSupported ? (ObservableTransformer) proxy.result : new ObservableTransformer<T, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<String> apply(Observable<T> observable) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{observable}, this, changeQuickRedirect, false, 4059, new Class[]{Observable.class}, ObservableSource.class);
                return proxy2.isSupported ? (ObservableSource) proxy2.result : observable.flatMap(new Function<T, ObservableSource<? extends String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<? extends String> apply(final T t) throws Exception {
                        PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 4060, new Class[]{Object.class}, ObservableSource.class);
                        return proxy3.isSupported ? (ObservableSource) proxy3.result : Observable.create(new ObservableOnSubscribe<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 4061, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                startReader(emitter);
                                // The 2-second timer runs on RxJava's computation scheduler, and
                                // its subscription is separate from the line stream, so disposing
                                // the line stream does not cancel the pending send.
                                Observable.timer(2L, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<? extends Boolean>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public ObservableSource<? extends Boolean> apply(Long l) throws Exception {
                                        return sendAuthAfterDelay(l);
                                    }

                                    public ObservableSource<? extends Boolean> sendAuthAfterDelay(Long l) throws Exception {
                                        PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 4064, new Class[]{Long.class}, ObservableSource.class);
                                        if (proxy4.isSupported) {
                                            return (ObservableSource) proxy4.result;
                                        }
                                        return sendMessage(authMsg);
                                    }
                                }).subscribe(new DisposableObserver<Boolean>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4063, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // Disposes this helper observer after any error from the
                                        // timer or send chain; the line stream itself is not
                                        // failed on this path.
                                        dispose();
                                    }

                                    @Override
                                    public void onNext(Boolean success) {
                                        checkAuthResult(success);
                                    }

                                    public void checkAuthResult(Boolean success) {
                                        if (PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 4062, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (!success) {
                                            // A false result, from a closed connection, a missing
                                            // writer, a failed write or the 5-second timeout, ends
                                            // the line stream with an authentication error that
                                            // asks the user to retry.
                                            emitter.onError(new Throwable("鉴权错误，请重试"));
                                            dispose();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        };
    }

    private void closeSocket() throws IOException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flags are cleared before anything is closed, so a reader loop that finishes its current
        // line stops at the next connected check and sendMessage refuses new writes.
        connected = false;
        authorized = false;
        if (socket != null) {
            // Closing the socket also makes a readLine blocked in ReaderThread throw, which ends
            // that thread through its catch block.
            socket.close();
            socket = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
        // Nulling the writer makes sendMessage return false until a new reader thread creates one
        // again.
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> {
            //IO线程发送通知
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{observable}, null, changeQuickRedirect, true, 4048, new Class[]{Observable.class}, ObservableSource.class);
            if (proxy2.isSupported) {
                return (ObservableSource) proxy2.result;
            }
            // Subscribes upstream on io, so the connect and the create blocks run off the caller's
            // thread, and delivers downstream on io as well, so subscribers receive results on an
            // io thread rather than the main thread.
            return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        };
    }
}
