/*
 * Keeps one process-wide XMPP client that first passes a license check, then builds a Smack TCP
 * connection configuration, connects and logs in, and sends push messages whose outcome is decided
 * by a delivery receipt or a receipt timeout. The flow is as follows: init validates its
 * parameters, starts license authentication and registers a connectivity receiver. A license
 * success queues the config build and then the connect/login on one single-thread executor, so
 * they run in that order. Connection, nonza, stanza and reconnection listeners update the string
 * state fields and forward events to the XmppStanzaListener. pushMessage and network changes
 * restart the flow whenever the connection state is back at init. One Timer runs both login
 * retries and receipt timeouts.
 */
package gmcc.g5.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.hw.MsaAuthSuccess;
import org.jivesoftware.smack.hw.MsaNonzaListener;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.id.StanzaIdUtil;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.sasl.packet.SaslStreamElements;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import gmcc.video.sdk.Logger2;
import gmcc.video.sdk.MessageListener;
import gmcc.video.sdk.ParamValidator;
import gmcc.video.sdk.QueryLicenseParam;
import gmcc.video.sdk.XmppInitParam;
import gmcc.video.sdk.XmppLogHandler;
import gmcc.video.sdk.XmppStanzaListener;

public class XmppManager {

    private static final String TAG = "al";
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static XmppManager INSTANCE = new XmppManager();
    /**
     * 最小重试间隔：5分钟
     */
    private static final long RETRY_DELAY_MS = 5 * 60 * 1000
            + new SecureRandom().nextInt(25 * 60 * 1000);
    /**
     * Kept so that pushMessage and the network receiver can rerun license authentication after a
     * failure without a new init call.
     */
    private QueryLicenseParam queryLicenseParam;
    // true，证明是License模式登录xmppserver的；
    private boolean licenseMode;
    /**
     * License states are plain strings compared with equals. licenseAuthState moves from Init to
     * Authenticating, then to Success or Fail, and destroyXMPP puts it back to Init.
     */
    private final String authInitState = "AuthenticateInit";
    private final String authenticatingState = "Authenticating";
    private final String authSuccessState = "AuthenticateSuccess";
    private final String authFailState = "AuthenticateFail";

    /**
     * While this is Authenticating or AuthenticateSuccess, init refuses to run again.
     */
    private String licenseAuthState = authInitState;

    /**
     * Connection states, also compared with equals. Failures, closes and network loss all drop
     * xmppState back to "init", and only that value makes pushMessage or the network receiver
     * start a new connect attempt.
     */
    private final String initState = "init";
    private final String connectingState = "connecting";
    private final String connectedState = "connected";
    private final String authenticatedState = "Authenticated";
    private String xmppState = initState;
    /**
     * Only the most recent push is tracked. A newer push replaces it, so a receipt or timeout for
     * an older push no longer matches in handleReceipt.
     */
    private Message lastPushMessage = null;

    /**
     * Timeout for a push receipt, turned into milliseconds when scheduled: 5 × 1000 = 5000 ms.
     */
    private int receiptTimeoutSeconds = 5;
    /**
     * Replaced by a new XMPPTCPConnection on every connectAndLogin run; the previous one is
     * disconnected first.
     */
    private AbstractXMPPConnection connection;
    /**
     * Rebuilt on the executor by initConnectionConfiguration and read by the connect task's
     * build() call. Both run on the same single thread, so a config task queued first is finished
     * before the connect task uses the builder.
     */
    private XMPPTCPConnectionConfiguration.Builder configBuilder;
    /**
     * One background thread that runs both the login retry task and every ReceiptTimeoutTask, one
     * after another.
     */
    private Timer timer = new Timer("XMPP");
    /**
     * At most one pending retry is kept. It is cancelled when a new failure schedules another, on
     * successful authentication, and in disconnect.
     */
    private TimerTask loginRetryTask;
    /**
     * Single thread, so config building, connect/login and disconnect run one at a time, in the
     * order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private XmppInitParam xmppInitParam;
    private NetworkChangeReceiver networkReceiver;
    private MessageListener messageListener;
    private XmppStanzaListener stanzaListener;
    /**
     * Loaded from the asset certificate file the first time createTrustManagers runs, then reused
     * for later configuration builds.
     */
    private X509TrustManager trustManager;

    /**
     * Ping interval in seconds, 300 by default. handleAuthSuccess may replace it with the server's
     * heartbeat value, and startPing passes it to PingManager.
     */
    private int heartbeatSeconds = 300;

    /**
     * -1 lets the first init pass the 1000 ms throttle, because elapsedRealtime minus -1 is always
     * at least 1000 after boot. destroyXMPP resets it to -1.
     */
    private long lastInitTime = -1;
    private final int minInitIntervalMs = 1000;

    private XmppManager() {

    }

    public static XmppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, and does nothing more, when license authentication is running or has
     * succeeded, or when it is called within 1000 ms of the last attempt. lastInitTime is stamped
     * before the parameters are validated, so a call that fails validation still starts the
     * window. For example, a call at 10000 ms fails validation; a call at 10500 is then rejected
     * by the throttle, while one at 11000 passes, since 11000 − 10000 is not below 1000.
     */
    public boolean init(XmppInitParam initParam, QueryLicenseParam queryLicenseParam) {
        Logger2.debug(TAG, "initXMPP(),with license" + queryLicenseParam.toString());
        if (licenseAuthState.equals(authenticatingState) || licenseAuthState.equals(authSuccessState)) {
            Logger2.debug(TAG,"init fail,needless to init again,licenseAuthenticateState is " + licenseAuthState);
            return false;
        }
        if (SystemClock.elapsedRealtime() - lastInitTime < minInitIntervalMs) {
            Logger2.debug(TAG, "init failed，The interval of twice init less than(millisecond) " + minInitIntervalMs);
            return false;
        }
        lastInitTime = SystemClock.elapsedRealtime();
        if (!ParamValidator.isValidXmppInitParam(initParam)) {
            Logger2.debug(TAG, "check xmppInitParam failed.");
            return false;
        }
        if (!ParamValidator.isValidQueryLicenseParam(queryLicenseParam)) {
            Logger2.debug(TAG, "check queryLicenceParam failed.");
            return false;
        }
        Logger2.debug(TAG, "queryLicenceParam : " + queryLicenseParam.toString());
        // Stores a new XmppInitParam built from the caller's object. updateUserToken later changes
        // this stored one.
        this.xmppInitParam = new XmppInitParam(initParam);
        this.queryLicenseParam = queryLicenseParam;
        // Nothing in this class sets licenseMode back to false, so after init every push and
        // network change goes through the license-state gate.
        licenseMode = true;
        // License认证
        authenticateLicense();


        //监听网络 使用动态注册的方式
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity broadcasts. Each successful init registers a new receiver
        // object.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        // Registered on the application context; destroyXMPP unregisters it on the same context
        // and clears the field.
        xmppInitParam.getContext().getApplicationContext().registerReceiver(networkReceiver, intentFilter);

        return true;
    }


    /**
     * Sets Authenticating before the authenticator starts, so init, pushMessage and the network
     * receiver return early while it runs. Success moves on to building the config and connecting.
     * Failure records Fail, and the next push or network change tries again.
     */
    private void authenticateLicense() {
        Logger2.debug(TAG, "doAuthenticateSDKLicense()");

        licenseAuthState = authenticatingState;
        LicenseAuthenticator licenseAuthenticator = new LicenseAuthenticator(
                new LicenseAuthenticator.LicenseAuthCallback() {
                    @Override
                    public void onSuccess(LicenseResult result) {
                        Logger2.debug(TAG, "onAuthenticateSDKLicenseSuccess()");
                        licenseAuthState = authSuccessState;
                        // The config task is queued ahead of the connect task on the single-thread
                        // executor, so build() inside connectAndLogin sees the new settings.
                        initConnectionConfiguration();
                        connectAndLogin();
                    }

                    @Override
                    public void onFailure(LicenseResult result) {
                        licenseAuthState = authFailState;
                        Logger2.debug(TAG, "onAuthenticateSDKLicenseFail()");
                    }
                });
        licenseAuthenticator.authenticate(queryLicenseParam);
    }


    /**
     * Returns at once if init has not stored parameters. Otherwise it queues a rebuild of
     * configBuilder from xmppInitParam. Exceptions are only logged, so a failed step leaves the
     * builder configured up to that point.
     */
    private void initConnectionConfiguration() {

        Logger2.debug(TAG, "initConnectionConfiguration()");

        if (null == xmppInitParam) {
            Logger2.error(TAG, "null == xmppInitParam");
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {

                //设置XMPP客户端自动重连机制
                ReconnectionManager.setEnabledPerDefault(true);


                configBuilder = XMPPTCPConnectionConfiguration
                        .builder();

                try {
                    // DNS lookup runs here on the executor thread. If the host cannot be resolved,
                    // a null address is set and Smack does its own lookup from host and domain.
                    InetAddress addr = InetAddress.getByName(xmppInitParam.getHost());
                    configBuilder.setHostAddress(addr);
                } catch (UnknownHostException e) {
                    Logger2.debug(TAG, "UnknownHostException, while setHostAddress to null");
                    e.printStackTrace();
                    // 发生了异常，设置为null，则使用默认的DNS查询方式
                    configBuilder.setHostAddress(null);
                }

                try {
                    configBuilder.setHost(xmppInitParam.getHost());
                    configBuilder.setXmppDomain(xmppInitParam.getServiceName());
                    configBuilder.setPort(xmppInitParam.getPort());
                    configBuilder.setResource(xmppInitParam.getResource());
                    //不开启压缩
                    configBuilder.setCompressionEnabled(false);
                    SmackConfiguration.DEBUG = xmppInitParam.isCompressed();
                    configBuilder.setSecurityMode(xmppInitParam.getSecurityMode());

                    // TLS context whose trust decisions are delegated to the trust manager built
                    // from the asset certificates; see createTrustManagers.
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, createTrustManagers(xmppInitParam.isVerifyCert()),
                            new SecureRandom());
                    configBuilder.setCustomSSLContext(sslContext);

                    // Blacklisting is static and applies to every Smack connection in the process.
                    // It removes these standard mechanisms from the ones a login can choose.
                    SASLAuthentication.blacklistSASLMechanism("CRAM-MD5");
                    SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");
                    SASLAuthentication.blacklistSASLMechanism("EXTERNAL");
                    SASLAuthentication.blacklistSASLMechanism("PLAIN");
                    SASLAuthentication.blacklistSASLMechanism("GSSAPI");

                    //token认证方式
                    if ("TOKEN".equals(xmppInitParam.getSaslMechanism())
                            && !SASLAuthentication.isSaslMechanismRegistered("TOKEN")) {
                        Logger2.debug(TAG, "register MSA Mechanism");
                        //开启Token认证模式
                        configBuilder.allowEmptyOrNullUsernames();
                        SASLAuthentication.registerSASLMechanism(new TokenSaslMechanism());
                    }

                } catch (XmppStringprepException e) {
                    Logger2.debug(TAG, "XmppStringprepException");
                    Logger2.logException(TAG, e);
                } catch (NoSuchAlgorithmException e) {
                    Logger2.debug(TAG, "NoSuchAlgorithmException");
                    Logger2.logException(TAG, e);
                } catch (KeyManagementException e) {
                    Logger2.debug(TAG, "KeyManagementException");
                    Logger2.logException(TAG, e);
                }
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setStanzaListener(XmppStanzaListener stanzaListener) {
        this.stanzaListener = stanzaListener;
    }

    /**
     * connected, authenticated, receive SASL stanza
     */
    private void connectAndLogin() {
        Logger2.debug(TAG, "connectAndLogin()");
        // Set on the caller's thread before the task is queued. While the state is "connecting",
        // pushMessage and the network receiver, which act only on "init", do not queue another
        // attempt.
        xmppState = connectingState;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.debug(TAG, "run()");
                // An old live connection is closed, and its automatic reconnection is aborted and
                // disabled, so that it cannot reconnect alongside the new connection.
                if (isConnected()) {
                    Logger2.debug(TAG, "Disconnect first.");
                    disconnect();
                }

                //停止自动重连机制
                if (null != connection) {
                    ReconnectionManager.getInstanceFor(connection).abortPossiblyRunningReconnection();
                    ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
                }


                try {
                    connection = new XMPPTCPConnection(configBuilder.build());
                    // Listeners are attached before connect() so that the connected and
                    // authenticated callbacks and the SASL nonzas are not missed.
                    connection.addSyncStanzaListener(createStanzaListener(),
                            createStanzaFilter());
                    connection.addConnectionListener(createConnectionListener());
                    connection.addMsaNonzaListener(createNonzaListener());
                    //监听自动重连回调
                    ReconnectionManager.getInstanceFor(connection).addReconnectionListener(createReconnectionListener());


                    if (null == xmppInitParam) {
                        Logger2.debug(TAG, "null == xmppInitParam");
                        xmppState = initState;
                        return;
                    }

                    String userPass = xmppInitParam.getUserPass();
                    // The password is read again on every attempt, so a token set by
                    // updateUserToken is used here. In TOKEN mode it is passed through
                    // TokenCodec.encode first.
                    if ("TOKEN".equals(xmppInitParam.getSaslMechanism())) {
                        userPass = TokenCodec.encode(userPass);
                    }

                    // Any exception from building, connecting or logging in resets the state to
                    // "init" and goes to handleLoginFailure, which schedules a retry.
                    connection.connect();
                    connection.login(xmppInitParam.getUserName(), userPass);

                } catch (Exception e) {
                    xmppState = initState;
                    handleLoginFailure(e);
                }
            }

            // Logs the stream-error or SASL-failure detail when present, then replaces any pending
            // retry with a new one.
            private void handleLoginFailure(Exception e) {
                Logger2.logException(TAG, e);

                if (e instanceof XMPPException.StreamErrorException) {
                    Logger2.debug(TAG, "Got StreamErrorException: "
                            + ((XMPPException.StreamErrorException) e).getStreamError());
                } else if (e instanceof SASLErrorException) {
                    Logger2.debug(TAG, "Got SASLErrorException: "
                            + ((SASLErrorException) e).getSASLFailure());
                }

                // RETRY_DELAY_MS is computed once per class load as 300000 ms plus a random
                // 0–1499999 ms. Every retry in a process therefore waits the same amount,
                // somewhere between 5 and just under 30 minutes.
                Logger2.info(TAG, "Will try login in next time (millisecond) " + RETRY_DELAY_MS);
                if (loginRetryTask != null) {
                    loginRetryTask.cancel();
                    loginRetryTask = null;
                }
                loginRetryTask = new TimerTask() {

                    @Override
                    public void run() {
                        Logger2.info(TAG, "[Timer]");
                        // Checked when the timer fires, so a login that succeeded in the meantime
                        // is not redone. The retry reuses the last configBuilder and does not
                        // rebuild it.
                        if (!isAuthenticated()) {
                            connectAndLogin();
                        }
                    }
                };

                timer.schedule(loginRetryTask, RETRY_DELAY_MS);
            }
        });
    }

    /**
     * Reports Smack's automatic-reconnection progress to the stanza listener as onConnected events
     * named by strings, with a null connection.
     */
    private ReconnectionListener createReconnectionListener() {
        return new ReconnectionListener() {

            @Override
            public void reconnectionFailed(Exception e) {
                Logger2.debug(TAG, "reconnectionFailed : " + e.getMessage());
                // Only a failed reconnection resets the state; reconnectingIn leaves it unchanged.
                xmppState = initState;
                if (null != stanzaListener) {
                    stanzaListener.onConnected("reconnectionFailed", null);
                }
            }

            @Override
            public void reconnectingIn(int seconds) {
                Logger2.debug(TAG, "reconnectingIn, seconds : " + seconds);
                if (null != stanzaListener) {
                    stanzaListener.onConnected("reconnectionIn", null);
                }
            }

        };
    }

    /**
     * Registered as a sync listener with a filter that accepts every stanza. Non-Message stanzas
     * are logged and ignored.
     */
    private StanzaListener createStanzaListener() {
        return new StanzaListener() {
            @Override
            public void processStanza(Stanza packet) throws SmackException.NotConnectedException,
                    InterruptedException, SmackException.NotLoggedInException {
                Logger2.debug(TAG, "Received stanza");
                if (null == packet) {
                    return;
                }

                if (packet instanceof Message) {
                    Logger2.debug(TAG, "Received Message");
                    handleMessage(packet);
                }
            }
        };
    }

    /**
     * Forwards the success nonza, then takes its heartbeat when one is present. For example, "120"
     * sets heartbeatSeconds to 120, while "0" or "-5" keep the previous value.
     */
    private void handleAuthSuccess(MsaAuthSuccess nonza) {
        if (stanzaListener != null) {
            stanzaListener.onNonzaReceived(true, nonza);
        }

        String heartbeat = nonza.getHeartbeat();
        if (!TextUtils.isEmpty(heartbeat)) {
            Logger2.debug(TAG, "Got heartbeat from SASL.Success: " + heartbeat);

            Integer heartInt = Integer.parseInt(heartbeat);
            if (null != heartInt && heartInt > 0) {
                heartbeatSeconds = heartInt;
            }
        }

        Logger2.debug(TAG,
                "Got heartbeatTimes from SASL.Success: " + nonza.getHeartbeatTimes());
    }

    /**
     * Handles three cases. A sysctrl message is forwarded and acknowledged. A normal message
     * carrying a receipt is treated as the answer to our push. Any other normal message is
     * forwarded and acknowledged. Message types other than sysctrl and normal are ignored.
     */
    private void handleMessage(Stanza packet) {
        Message message = (Message) packet;
        Logger2.debug(TAG, "type=" + message.getType());
        if (Message.Type.sysctrl == message.getType()) {
            Logger2.debug(TAG, "receive sys-ctrl message, do swipe.");
            if (null != stanzaListener) {
                stanzaListener.onStanzaReceived(message);
            }

            // Sends a receipt back to the sender, carrying the incoming stanza id.
            sendDeliveryReport(message.getFrom(), message.getStanzaId());
        } else if (Message.Type.normal == message.getType()) {
            ExtensionElement extension = message.getExtension("received",
                    "urn:xmpp:receipts");
            if (null != extension && extension instanceof DeliveryReceipt) {
                Logger2.debug(TAG, "receive receipt message.");
                if (null != stanzaListener) {
                    stanzaListener.onStanzaSent(packet);
                }

                // The receipt's id is matched against the last pushed stanza id. The receipt
                // message itself is what reaches onMessageReceived.
                String id = ((DeliveryReceipt) extension).getId();
                handleReceipt(id, message, true);
            } else {
                Logger2.debug(TAG, "receive text message.");
                if (null != stanzaListener) {
                    stanzaListener.onStanzaReceived(message);
                }

                sendDeliveryReport(message.getFrom(), message.getStanzaId());
            }
        }
    }

    /**
     * Accepts every stanza and only logs its class name, so createStanzaListener sees all traffic.
     */
    private StanzaFilter createStanzaFilter() {
        return new StanzaFilter() {
            @Override
            public boolean accept(Stanza packet) {
                Logger2.info(TAG, "Stanza filtered: "
                        + (packet == null ? null : packet.getClass().getName()));
                return true;
            }
        };
    }

    /**
     * Handles the SASL outcome nonzas. A success goes to handleAuthSuccess; a failure resets the
     * state to "init" and reports false to the stanza listener.
     */
    private MsaNonzaListener createNonzaListener() {
        return new MsaNonzaListener() {

            @Override
            public void processNonza(Nonza nonza) {
                Logger2.debug(TAG, "processNonza");

                if (nonza instanceof MsaAuthSuccess) {
                    Logger2.debug(TAG, "processNonza  MsaAuthSuccess");
                    handleAuthSuccess((MsaAuthSuccess) nonza);
                } else if (nonza instanceof SaslStreamElements.SASLFailure) {
                    xmppState = initState;
                    Logger2.debug(TAG,
                            "SASLFailure: " + ((SaslStreamElements.SASLFailure) nonza).getSASLErrorString());
                    if (stanzaListener != null) {
                        stanzaListener.onNonzaReceived(false, nonza);
                    }
                }
            }
        };
    }

    private ConnectionListener createConnectionListener() {
        // Setting the state here is a side effect of creating the listener; connectAndLogin has
        // already set the same value.
        xmppState = connectingState;
        return new ConnectionListener() {

            @Override
            public void connected(XMPPConnection connection) {
                Logger2.debug(TAG, "[XMPP_HTTP]", "connected()");

                xmppState = connectedState;
                if (null != stanzaListener) {
                    stanzaListener.onConnected("connected", connection);
                }
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                Logger2.debug(TAG, "[XMPP_HTTP]", "authenticated()");
                // Authentication is the only place that reaches "Authenticated". It starts the
                // periodic ping and drops any pending login retry.
                xmppState = authenticatedState;
                if (null != stanzaListener) {
                    stanzaListener.onConnected("authenticated", connection);
                }

                // 启动periodic ping
                startPing();

                // 登录成功，则清空之前的消息登录重试
                if (loginRetryTask != null) {
                    Logger2.debug(TAG, "authenticated, cancel loginRetryTimer.");
                    loginRetryTask.cancel();
                    loginRetryTask = null;
                }
            }

            @Override
            public void connectionClosed() {
                Logger2.debug(TAG, "[XMPP_HTTP]", "connectionClosed()");

                xmppState = initState;
                if (null != stanzaListener) {
                    stanzaListener.onConnected("connectionClosed", null);
                }
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                Logger2.logException(TAG, e);

                xmppState = initState;
                if (null != stanzaListener) {
                    stanzaListener.onConnected("connectionClosedOnError", null);
                }
            }
        };
    }

    /**
     * Applies heartbeatSeconds as the ping interval and sends one ping straight away. Failures are
     * only logged.
     */
    private void startPing() {
        try {
            Logger2.debug(TAG, "start pingServer, heartbeatInterval(sec): " + heartbeatSeconds);
            PingManager pingManager = PingManager.getInstanceFor(connection);
            pingManager.setPingInterval(heartbeatSeconds);
            pingManager.pingMyServer();
        } catch (SmackException.NotConnectedException e) {
            Logger2.logException(TAG, e);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns either a state string or the new stanza id, so callers compare the result with the
     * state names. In license mode, Init or Fail starts authentication and returns
     * "Authenticating", and Authenticating returns unchanged; only AuthenticateSuccess goes on to
     * the connection checks.
     */
    public String pushMessage(String dstJID, String message) {

        Logger2.debug(TAG, "pushMessage(),xmppState = " + xmppState,"licenseAuthenticateState =" + licenseAuthState,"licenseMode = " + licenseMode);

        if (licenseMode) {
            if (licenseAuthState.equals(authInitState)||licenseAuthState.equals(authFailState)) {
                authenticateLicense();
                return licenseAuthState;
            } else if (licenseAuthState.equals(authenticatingState)) {
                return licenseAuthState;
            }

        }

        // No message is queued: connectAndLogin sets "connecting", so this call returns
        // "connecting" and the caller must push again later.
        if (xmppState.equals(initState)) {
            initConnectionConfiguration();
            connectAndLogin();

            return xmppState;
        }

        // Covers states other than "init" before any connection object exists; the current state
        // is returned.
        if (null == connection) {
            return xmppState;
        }

        Logger2.debug(TAG, "pushMessage(), msg=" + message);

        Message msg = new Message();

        try {
            // JID parse errors are only logged, and the send continues.
            msg.setTo(JidCreate.from(dstJID));
        } catch (XmppStringprepException e) {
            Logger2.error(TAG, "JidCreate.from(dstJID) error, XmppStringprepException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Logger2.error(TAG, "JidCreate.from(dstJID) error, IllegalArgumentException");
            e.printStackTrace();
        }

        // Sent as sysctrl, the type that handleMessage on the receiving side forwards and
        // acknowledges.
        msg.setType(Message.Type.sysctrl);
        msg.setBody(message);
        // This id is returned on success and is what a later receipt or timeout is matched
        // against.
        String stanzaId = StanzaIdUtil.newStanzaId();
        msg.setStanzaId(stanzaId);

        // Its toXML emits the XEP-0184 receipt request, asking the peer to answer with a
        // "received" receipt.
        ExtensionElement pe = new ExtensionElement() {

            @Override
            public String getNamespace() {
                return null;
            }

            @Override
            public String getElementName() {
                return null;
            }

            @Override
            public CharSequence toXML(String enclosingNamespace) {
                // 请求消息回执
                return "<request xmlns='urn:xmpp:receipts'/>";
            }

        };

        msg.addExtension(pe);

        try {
            // After a send, this message becomes the tracked push and a 5000 ms timeout is
            // scheduled. Whichever calls handleReceipt first, the receipt or the timeout, clears
            // lastPushMessage when a messageListener is set, so the other one then finds no match.
            connection.sendStanza(msg);
            // 接收消息回执则判定是消息划入，否则判定发送状态
            lastPushMessage = msg;
            timer.schedule(new ReceiptTimeoutTask(msg), receiptTimeoutSeconds * 1000);
        } catch (SmackException.NotConnectedException e) {
            Logger2.logException(TAG, e);
            xmppState = initState;
            initConnectionConfiguration();
            connectAndLogin();

            return xmppState;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Logger2.logException(TAG, e);
        }

        return stanzaId;
    }

    /**
     * Resets both state fields and the init throttle so that init can run again at once, and
     * unregisters the network receiver. The disconnect is queued on the executor, so it runs after
     * any connect task already queued. licenseMode stays true.
     */
    public void destroyXMPP() {
        Logger2.debug(TAG, "destroyXMPP()");
        xmppState = initState;
        licenseAuthState = authInitState;
        lastInitTime = -1;

        if (null != xmppInitParam && null != networkReceiver) {
            xmppInitParam.getContext().getApplicationContext()
                    .unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }


        executor.submit(new Runnable() {
            @Override
            public void run() {
                disconnect();
            }
        });
    }

    /**
     * Sends an unavailable presence, whose status is the connection's user JID text, while
     * disconnecting. It also cancels any pending login retry.
     */
    private void disconnect() {
        Logger2.debug(TAG, "disconnect()");

        if (null != connection && connection.isConnected()) {
            Logger2.info(TAG, "do disconnect.");

            // send unavailable presence
            Presence presence = new Presence(Presence.Type.unavailable);
            presence.setStatus("" + connection.getUser());
            try {
                connection.disconnect(presence);
            } catch (SmackException.NotConnectedException e) {
                Logger2.logException(TAG, e);
            }
        }
        if (loginRetryTask != null) {
            loginRetryTask.cancel();
            loginRetryTask = null;
        }
    }

    /**
     * Builds a normal message carrying a DeliveryReceipt with the original id, from our own JID.
     * Send errors are only printed.
     */
    private void sendDeliveryReport(Jid to, String id) {
        Logger2.debug(TAG, "sendDeliveryReport()");
        Message receipt = new Message(to, Message.Type.normal);
        receipt.addExtension(new DeliveryReceipt(id));
        receipt.setFrom(connection.getUser());
        Logger2.debug(TAG, "[XMPP_HTTP]", "send receipt");
        try {
            connection.sendStanza(receipt);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据回执或超时判定推送消息状态
     * @param receiptArrived true-划入；false-发送状态
     */
    private void handleReceipt(String msgId, Message message, boolean receiptArrived) {
        // Nothing happens without a tracked push or a matching id. lastPushMessage is cleared only
        // when a messageListener is set, so with no listener a later timeout for the same push can
        // still match. A receipt reports the receipt message; a timeout reports the pushed
        // message.
        if (null == lastPushMessage) {
            return;
        }

        if (TextUtils.isEmpty(msgId) || !msgId.equals(lastPushMessage.getStanzaId())) {
            return;
        }

        if (null != messageListener) {
            lastPushMessage = null;
            if (receiptArrived) {
                messageListener.onMessageReceived(message);
                Logger2.debug(TAG, "Receive correct receipt, consider swipe success!");
            } else {
                messageListener.onMessageSent(message);
                Logger2.debug(TAG, "Have not receive receipt for push message in second of "
                        + receiptTimeoutSeconds);
            }
        }
    }

    /**
     * 更新用户Token
     */
    public boolean updateUserToken(String userToken) {
        // Only the stored password changes. The current session is not affected; the token is used
        // at the next connectAndLogin.
        Logger2.debug(TAG, "updateUserToken");

        if (TextUtils.isEmpty(userToken)) {
            Logger2.debug(TAG, "userToken is empty");
            return false;
        }

        if (null == xmppInitParam) {
            Logger2.debug(TAG, "null == xmppInitParam");
            return false;
        }

        xmppInitParam.setUserPass(userToken);
        return true;
    }


    private boolean isConnected() {
        return (null != connection && connection.isConnected());
    }

    private boolean isAuthenticated() {
        return (null != connection && connection.isAuthenticated());
    }

    /**
     * Treats any connected network as "available", and losing all of them as a drop to "init"
     * without disconnecting.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        private NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug(TAG, "onReceive()");

            if (null == intent) {
                Logger2.debug(TAG, "null  == intent");
                return;
            }

            // Below Lollipop it checks only the Wi-Fi and mobile types. From Lollipop on it scans
            // every network and stops at the first connected one.
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ( ((null != wifiInfo) && wifiInfo.isConnected())
                        || ((null != mobileInfo) && mobileInfo.isConnected())) {

                    Logger2.debug(TAG, "network connect");
                    //网络环境改变,连接或者登录
                    handleNetworkAvailable();
                } else {
                    Logger2.debug(TAG, "network disconnect");
                    //网络断开，将登录状态置为init
                    xmppState = initState;
                }
            } else {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = connectivityManager.getAllNetworks();
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Logger2.debug(TAG, "network connect");
                        handleNetworkAvailable();

                        return;
                    }
                }

                // Reached only when no network in the list is connected, including when the list
                // is empty.
                xmppState = initState;
                Logger2.debug(TAG, "network disconnect");
            }
        }

        /**
         * network connected, try to authenticate or connect and login
         */
        private void handleNetworkAvailable() {

            // Uses the same license gate as pushMessage: Init or Fail restarts authentication,
            // Authenticating waits, and AuthenticateSuccess falls through.
            Logger2.debug(TAG, "licenseMode = " + licenseMode, "licenseAuthenticateState = " + licenseAuthState, "xmppState = " + xmppState);
            if (licenseMode) {
                if (licenseAuthState.equals(authInitState)||licenseAuthState.equals(authFailState)) {
                    Logger2.debug(TAG, "try to doAuthenticateSDKLicense");
                    authenticateLicense();
                    return;
                } else if (licenseAuthState.equals(authenticatingState)) {
                    Logger2.debug(TAG, "is license authenticate ing,needless to authenticate again");
                    return;
                }


            }

            Logger2.debug(TAG, "isConnected = " + isConnected(), "isAuthenticated = " + isAuthenticated());
            // Only "init" triggers a new attempt; "connecting", "connected" and "Authenticated"
            // are left as they are.
            if(xmppState.equals(initState)){
                Logger2.debug(TAG, "try to connectAndLogin");
                initConnectionConfiguration();
                connectAndLogin();
            }
        }
    }


    /**
     * 超时后检测消息回执是否已到达
     */
    class ReceiptTimeoutTask extends TimerTask {
        /**
         * The pushed message. Its own stanza id is used for matching, so the timeout acts only if
         * this push is still the tracked one.
         */
        private Message message;

        ReceiptTimeoutTask(Message message) {
            this.message = message;
        }

        @Override
        public void run() {
            handleReceipt(message.getStanzaId(), message, false);
        }
    }


    /**
     * Loads the asset certificates on first use, then returns a single trust manager that
     * delegates client checks, server checks and accepted issuers to trustManager.
     */
    private TrustManager[] createTrustManagers(final boolean checkValid) {
        Logger2.debug(TAG, "createTrustManagers, checkValid: " + checkValid);
        if (null == trustManager) {
            loadCertificates();
        }
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                Logger2.debug(TAG, "checkClientTrusted, checkValid=" + checkValid);
                trustManager.checkClientTrusted(x509Certificates, s);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                Logger2.debug(TAG, "checkServerTrusted, checkValid=" + checkValid);

                trustManager.checkServerTrusted(x509Certificates, s);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return trustManager.getAcceptedIssuers();
            }
        }};
    }

    /**
     * Starts from an empty keystore, so only the asset's certificates are trusted. Every X.509
     * certificate in the file, parsed with the "BC" provider, is stored under the alias "xmppCert
     * " plus its index. For example, a file with three certificates gives xmppCert 0 to xmppCert 2
     * and logs a total of 3.
     */
    private void loadCertificates() {
        InputStream in = null;
        try {
            Logger2.debug(TAG, "Default store type is: " + KeyStore.getDefaultType());
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null);


            CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509", "BC");
            in = xmppInitParam.getContext().getResources().getAssets()
                    .open(xmppInitParam.getCertFile());

            int counter = 0;
            for (final Iterator<? extends Certificate> iterator = certificatefactory.
                    generateCertificates(in).iterator(); iterator.hasNext(); ++counter) {
                final Certificate origincalCert = iterator.next();
                ks.setCertificateEntry("xmppCert " + counter, origincalCert);
            }

            Logger2.debug(TAG, "Load certificate total number: " + counter);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.
                    getDefaultAlgorithm());
            tmf.init(ks);
            // The first trust manager from the default-algorithm factory is taken as the X509 one.
            trustManager = (X509TrustManager) tmf.getTrustManagers()[0];

        } catch (KeyStoreException e) {
            Logger2.logException(TAG, e);
        } catch (CertificateException e) {
            Logger2.logException(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            Logger2.logException(TAG, e);
        } catch (IOException e) {
            Logger2.logException(TAG, e);
        } catch (NoSuchProviderException e) {
            Logger2.logException(TAG, e);
        } finally {
            // The asset stream is closed whether loading succeeded or threw.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger2.logException(TAG, e);
                }
            }
        }
    }

    /**
     * Apply log level.
     */
    private void applyLogLevel(Level level) {
        // Removes every handler from the root java.util.logging logger before adding one
        // XmppLogHandler, so repeated calls do not stack handlers. The level is set only on the
        // org.jivesoftware logger.
        Logger rootLogger = LogManager.getLogManager().getLogger("");
        Handler[] handlers = rootLogger.getHandlers();
        if (null != handlers) {
            if (Logger2.isEnabled(0)) {
                Logger2.debug(TAG, "setXMPPLogLevel: logger handlers size is " + handlers.length);
            }

            for (Handler h : handlers) {
                rootLogger.removeHandler(h);
            }
        } else {
            if (Logger2.isEnabled(0)) {
                Logger2.debug(TAG, "setXMPPLogLevel: logger handlers is null");
            }
        }

        rootLogger.addHandler(new XmppLogHandler());
        Logger smackLogger = Logger.getLogger("org.jivesoftware");
        smackLogger.setLevel(level);
    }

    /**
     * Maps levels as follows: 10 and above to OFF, 3–9 to WARNING, 1–2 to INFO, and 0 or below to
     * ALL. For example, level 5 gives WARNING and level −1 gives ALL.
     */
    public void setLogLevel(int level) {
        if (Logger2.isEnabled(0)) {
            Logger2.debug(TAG, "setXMPPLogLevel: level = " + level);
        }

        if (level >= 10) {
            applyLogLevel(Level.OFF);
        } else if (level >= 3) {
            applyLogLevel(Level.WARNING);
        } else if (level >= 1) {
            applyLogLevel(Level.INFO);
        } else {
            applyLogLevel(Level.ALL);
        }
    }
}
