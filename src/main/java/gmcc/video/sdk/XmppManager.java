/*
 * Manages one shared XMPP connection through static state: init gathers session values and hands
 * them to initXmpp, which tears down any old connection, builds connection and license parameters
 * and starts XmppConnector. setupListeners registers a stanza listener whose onConnected keeps the
 * static connected flag in step with the reported state and posts changes through CallEventPoster.
 * isConnected reads that flag, so it stays false unless setupListeners was called. initXmpp also
 * stores serviceName, which both send methods use to build the target JID, so sending before a
 * successful initXmpp addresses an empty domain. Each entry point first offers the call to
 * PatchProxy and returns early when that result is supported.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONException;
import org.json.JSONObject;

public class XmppManager {

    /**
     * Static hook handed to every PatchProxy.proxy call here, including those inside the anonymous
     * listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written only in onConnected; it is true only when the last reported state was
     * "authenticated".
     */
    public static boolean   connected              = false;

    /**
     * Set by initXmpp only after its guard passes, so a skipped init keeps the previous domain;
     * read by both send methods.
     */
    public static String    serviceName            = "";

    /**
     * 以当前登录会话初始化xmpp：IM 地址、端口和域名来自定制配置，用户令牌作为 TOKEN 鉴权的密码，设备号作为 resource；
     * 许可认证发往 VSP 地址，带上会话的 JSESSIONID、CSESSIONID 和 CSRF token。
     * clientVersion、userGroup、areaCode 和 templateName 不参与连接和认证。
     */
    public static void init(Context ctx, String userId, String host, int port, String deviceId, String domain, String userToken,
                            String clientVersion, String userGroup, String areaCode, String templateName) {
        // Session cookies and the CSRF token come from AppPrefs and the license URL from
        // EnvironmentConfig.getRouteUrl. Note that initXmpp's order differs from init's: userToken
        // goes in the password slot before domain, and deviceId becomes the resource after it.
        AppPrefs prefs = ServiceLocator.getAppPrefs();
        initXmpp(ctx, userId, host, port, userToken, domain, deviceId, EnvironmentConfig.getRouteUrl(),
                prefs.getJSessionId(), prefs.getCSessionId(), prefs.getCsrfToken());
    }

    /**
     * 初始化xmpp
     */
    public static void initXmpp(Context ctx, String userName, String host, int port, String userPass, String serviceName, String resource,
                                String URL, String JSESSIONID, String CSESSIONID, String cSRFToken) {
        // port is boxed into the Object array while the class array names int.class, matching the
        // declared signature.
        if (PatchProxy.proxy(new Object[]{ctx, userName, host,new Integer(port), userPass,serviceName,resource,URL,JSESSIONID,CSESSIONID,cSRFToken}, null,
                changeQuickRedirect, true, 2632, new Class[]{Context.class, String.class, String.class,int.class, String.class,
                        String.class, String.class,String.class, String.class,
                        String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disconnect runs before the guard, so a call with a guest or incomplete session still
        // drops the current connection and leaves none.
        disconnect();
        // A "guestusr" name, an empty JSESSIONID or an empty userName stops here without
        // connecting.
        if ("guestusr".equals(userName) || TextUtils.isEmpty(JSESSIONID) || TextUtils.isEmpty(userName)) {
            // xmpp 初始化环境不全，不连接
            return;
        }
        // Null or empty is stored as "" in the static field; the rest of this method uses the
        // parameter, which shadows the field.
        XmppManager.serviceName = (TextUtils.isEmpty(serviceName) ? "" : serviceName);
        String user = userName + "@" + serviceName + "/" + resource;
        Logger2.info("max", "start init xmpp connection use TLS, saslMechanism is TOKEN.");
        // The IPv6 loopback address is replaced with the fixed IM host name before it is set on
        // the parameters.
        if(host.equals("0:0:0:0:0:0:0:1"))
        {
            host ="im.host.example";
        }
        // 初始化连接参数
        XmppInitParam initParam = new XmppInitParam();
        initParam.setContext(ctx);
        initParam.setHost(host);
        initParam.setPort(port);
        initParam.setDebug(false);
        // The same certificate file name is given to the license parameters below.
        initParam.setCertFileName("ott.pem");
        // 连接用户信息
        initParam.setUserName(user);
        initParam.setUserPass(userPass);
        // 连接服务器域名信息
        initParam.setServiceName(serviceName);
        initParam.setResource(resource);
        // 设置连接鉴权方式为token方式
        initParam.setSaslMechanism("TOKEN");

        // 初始化鉴权参数
        QueryLicenseParam params = new QueryLicenseParam();
        Logger3.debug("Max: ,initXmpp:------>ip服务地址--->" + URL + "/VSP/V3/AuthenticateSDKLicense");
        // The license parameters get the base route URL; the endpoint path appears only in the log
        // line above.
        params.setUrl(URL);
        params.setContext(ctx);
        params.setDebug(false);
        // Cookie header text, e.g. JSESSIONID "a1" and CSESSIONID "b2" give
        // "JSESSIONID=a1;CSESSIONID=b2;".
        String cookie = "JSESSIONID=" + JSESSIONID + ";";
        cookie += "CSESSIONID=" + CSESSIONID + ";";
        params.setCookie(cookie);
        // 设置X-CSRFToken 跨站请求伪造标记
        params.setCsrfToken(cSRFToken);
        params.setCertFile("ott.pem");
        params.setDeviceType("OTTDEVICEXMPP");

        Logger3.debug("Max: ,initXmpp:------>setHost---->" + host);
        Logger3.debug("Max: ,initXmpp:------>setPort---->" + port);
        Logger3.debug("Max: ,initXmpp:------>setUserName---->" + user);
        // Password, cookie and CSRF token are logged as *** so these values stay out of the log
        // lines.
        Logger3.debug("Max: ,initXmpp:------>setUserPass---->" + "***");
        Logger3.debug("Max: ,initXmpp:------>setServiceName---->" + serviceName);
        Logger3.debug("Max: ,initXmpp:------>setResource---->" + resource);
        Logger3.debug("Max: ,initXmpp:------>setURL---->" + URL);
        Logger3.debug("Max: ,initXmpp:------>setCookie---->" + "***");
        Logger3.debug("Max: ,initXmpp:------>setCSRFToken---->" + "***");

        // 开始连接
        XmppConnector.connect(initParam, params);
        XmppConnector.start(0);
    }

    /**
     * 监听xmpp connection状态,设置接受到消息的回调
     */
    public static void setupListeners() {
        // Each call also wraps whatever default exception handler is current, so calling it twice
        // chains two wrappers that each log the same exception.
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 2633, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        XmppConnector.addStanzaListener(new XmppStanzaListener() {
            // 收到服务器返回的消息处理(Authenticate)
            @Override
            public void onNonzaReceived(boolean xmppAuthenticateResult, Nonza nonza) {
                // The boolean is passed as a Byte of 1 or 0 in the argument array.
                if (PatchProxy.proxy(new Object[]{new Byte(xmppAuthenticateResult ? (byte) 1 : (byte) 0), nonza}, this, changeQuickRedirect, false, 2639, new Class[]{boolean.class, Nonza.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The authentication result is only logged; it does not touch connected.
                Logger3.debug("Max: ,xmppAuthenticateResult:------>鉴权返回----->" + xmppAuthenticateResult + "------->" + nonza.getNamespace());
                Logger3.log(4,nonza.getNamespace());
            }

            // 收到服务器返回的消息处理（get）
            @Override
            public void onStanzaReceived(Stanza stanza) {
                if (PatchProxy.proxy(new Object[]{stanza}, this, changeQuickRedirect, false, 2640, new Class[]{Stanza.class}, Void.TYPE).isSupported) {
                    return;
                }
                /**
                 * 收到服务器的请求消息处理
                 */
                Logger3.debug("Max: ,xmppReceiveMessage:------>" + stanza);
                // A null stanza casts to null and is caught by the check below, leaving
                // messageBody null.
                Message message = (Message) stanza;
                String messageBody = null;
                if (message != null) {
                    messageBody = message.getBody();
                }
                // The body is parsed only to log it as JSON; text that is not JSON is logged as an
                // exception and otherwise ignored.
                if (!TextUtils.isEmpty(messageBody)) {
                    try {
                        JSONObject jsonObject = new JSONObject(messageBody);
                        Logger3.debug("Max: ,xmppReceiveMessage:------>" + jsonObject.toString());
                    } catch (JSONException e) {
                        Logger2.logException("max", e);
                    }
                } else {
                    Logger2.debug("max", "messageBody is null or empty, do nothing.");
                }

            }

            // 发起消息后，收到发送返回的Receipt
            @Override
            public void onStanzaSent(Stanza packet) {
                if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 2641, new Class[]{Stanza.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger3.debug("Max: ,xmppReceiveReceiptFrom:----->" + packet.toString());
                // Gson serializes the whole packet for the debug log, and this runs for every sent
                // stanza before the body check.
                Gson gson = new Gson();
                Logger3.debug("Max: ,xmppReceiveReceiptFrom:----tojson-->" + gson.toJson(packet));
                Message message = (Message) packet;
                String messageBody = message.getBody();
                // Empty or missing bodies stop here, so only non-empty bodies are parsed and
                // logged.
                if (TextUtils.isEmpty(messageBody)) {
                    Logger2.debug("max", "messageBody is null or empty, do nothing.");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(messageBody);
                    Logger3.debug("Max: ,xmppReceiveReceiptFrom:--getBody---->" + jsonObject.toString());
                } catch (JSONException e) {
                    Logger2.logException("max", e);
                }
            }

            // xmpp状态变化监听的回调方法
            @Override
            public void onConnected(String xmppConnection, XMPPConnection conn) {
                if (PatchProxy.proxy(new Object[]{xmppConnection, conn}, this, changeQuickRedirect, false, 2642, new Class[]{String.class, XMPPConnection.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the exact state "authenticated" counts as connected; any other state string
                // means false.
                boolean loginUserState = xmppConnection.equals("authenticated");
                // Posts true on every authenticated report and false only on a drop from true.
                // Starting false, "authenticated" posts true, a second "authenticated" posts true
                // again, "closed" posts false, and another "closed" posts nothing.
                if (loginUserState || loginUserState != connected) {
                    // 认证成功或连接状态变化时通知上层
                    CallEventPoster.postBoolEvent(loginUserState);
                }
                // Updated after posting so the comparison above sees the previous state.
                connected = loginUserState;
                /**
                 * 判断当前xmpp连接的状态
                 */
                Logger3.debug("Max: ,xmppConnection:------>" + xmppConnection);
                Logger3.trace("XMPP# xmppConnection " + xmppConnection);
            }
        });
        // This handler applies to every thread in the process, not just XMPP threads; it logs and
        // then passes the exception on to the handler that was set before it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{thread, throwable}, this, changeQuickRedirect, false, 2643, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With no earlier handler, the throwable is only printed and logged here.
                throwable.printStackTrace();
                Logger3.debug("Max: ,uncaughtException:------>xmpp捕获的异常name----->" + thread.getName());
                Logger3.debug("Max: ,uncaughtException:------>xmpp捕获的异常msg----->" + throwable.getMessage());
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            }
        });


    }

    /**
     * 断开xmpp连接
     */
    public static void disconnect() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 2634, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // connected is not reset here; it changes only when onConnected reports a new state.
        XmppConnector.disconnect();
    }

    /**
     * 发送消息
     */
    public static void sendMessage(String fromUser, String mobile, String body) {
        if (PatchProxy.proxy(new Object[]{fromUser, mobile, body}, null, changeQuickRedirect, true, 2635, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String toJID = fromUser + "@" + serviceName + "/" + mobile;
        XmppConnector.sendMessage(toJID, body);
    }

    /**
     * 发送消息并添加资源监听
     */
    public static void sendMessageWithReceipt(String fromUser, String mobile, final String body, final MessageListener listener) {
        if (PatchProxy.proxy(new Object[]{fromUser, mobile, body, listener}, null, changeQuickRedirect, true, 2636, new Class[]{String.class, String.class, String.class, MessageListener.class}, Void.TYPE).isSupported) {
            return;
        }
        String toJID = fromUser + "@" + serviceName + "/" + mobile;
        // The message is sent before the listener is registered, and a new listener is added on
        // every call.
        XmppConnector.sendMessage(toJID, body);
        XmppManager.logJson(body, "send");
        XmppConnector.addMessageListener(new MessageListener() {
            @Override
            public void onMessageReceived(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2644, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                // listener may be null; the body is still logged.
                if (listener != null) {
                    listener.onMessageReceived(message);
                }
                // Both callbacks log the outgoing body captured from this call, not the message
                // they receive, under the labels onDeliveryReceiptReceived and
                // onDeliveryReceiptTimeout.
                XmppManager.logJson(body, "onDeliveryReceiptReceived");
            }

            @Override
            public void onMessageSent(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2645, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onMessageSent(message);
                }
                XmppManager.logJson(body, "onDeliveryReceiptTimeout");
            }

        });
    }

    /**
     * 华为心跳更新token
     */
    public static void sendTokenUpdate(String tokentk) {
        if (PatchProxy.proxy(new Object[]{tokentk}, null, changeQuickRedirect, true, 2637, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.debug("Max: ,sendOttUpDateToken:------>华为心跳更新token----->" + "***");
        // The token goes to XmppConnector unchanged; only the log line hides it.
        XmppConnector.sendToken(tokentk);
    }

    /**
     * 判断当前xmpp连接是否建立
     */
    public static boolean isConnected() {
        // Reflects the last onConnected report, not a live check of the connection.
        return connected;
    }

    /**
     * Trace log of a JSON string under the given label; the text is not parsed or validated.
     */
    private static void logJson(String json, String prefix) {
        if (PatchProxy.proxy(new Object[]{json, prefix}, null, changeQuickRedirect, true, 2638, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.trace("XMPP# " + prefix + " josn-->:" + json);
    }

}
