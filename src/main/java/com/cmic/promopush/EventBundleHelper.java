/*
 * Static helpers that fill a ConcurrentBundle with the string fields of a reporting event, each
 * stored under a fixed key such as "appid", "resultCode" or "rzzzid". A caller creates a bundle
 * with createBundle, calls whichever setters it needs in any order, and then passes the bundle on.
 * ConnectActionListener sets the result code and reads the app id back before sending the bundle
 * through RzLogSender. EventReporter.postEvent turns a bundle's map into the JSON event data.
 * Every setter turns a null value into an empty string before storing it, so each key it writes
 * always holds a String. Setting the same key twice keeps only the last value.
 */
package com.cmic.promopush;

import com.cmic.tyrz_android_common.utils.ConcurrentBundle;

public class EventBundleHelper {


    /**
     * Returns a new, empty bundle on every call; this class never shares or caches a bundle.
     */
    public static ConcurrentBundle createBundle() {
        ConcurrentBundle bundle = new ConcurrentBundle();
        return bundle;
    }




    /**
     * Null becomes "", so the key is still written, and readers cannot tell a null argument from
     * an empty one. The same rule holds for every setter below.
     */
    public static void setSdkVersion(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("sdkVersion", value);
    }

    public static void setRequestTime(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("requestTime", value);
    }

    public static void setResponseTime(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("responseTime", value);
    }

    public static void setRequestType(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("requestType", value);
    }

    public static void setTraceId(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("traceId", value);
    }

    public static void setAppid(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("appid", value);
    }


    /**
     * Reads back the value stored by setAppid. ConnectActionListener passes it as the app id
     * argument when sending its log bundle.
     */
    public static String getAppid(ConcurrentBundle bundle) {
        String appid = bundle.getString("appid");
        return appid;
    }

    public static void setResultCode(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("resultCode", value);
    }


    public static void setContactId(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("contactId", value);
    }


    public static void setMediaType(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("mediaType", value);

    }

    public static void setEventReachState(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("eventReachState", value);

    }

    public static void setContactType(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("contactType", value);

    }

    public static void setActId(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("actId", value);

    }


    public static void setPushid(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("pushid", value);

    }

    public static void setGoUrl(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("goUrl", value);
    }


    /**
     * EventReporter.postEvent reads this key from the bundle map and also copies it into the
     * request parameters when it is non-empty. An empty string, including one that came from a
     * null argument, is therefore left out of the parameters but still sent inside the event data.
     */
    public static void setRzzzid(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("rzzzid", value);
    }

    public static void setIsPullExist(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("isPullExist", value);
    }

    public static void setIsLoadSuccess(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("isLoadSuccess", value);
    }

    public static void setExceptionStackTrace(ConcurrentBundle bundle,String value) {
        if (value == null) {
            value = "";
        }
        bundle.putString("exceptionStackTrace", value);
    }



}
