/*
 * Fetches an HLS master playlist on a pool thread, pulls out its variant streams and hands them to
 * a ResultCallback as a list sorted by descending bandwidth. Relative variant paths are resolved
 * against the playlist's directory and given the playlist's query string. URLs containing "rrsip"
 * take an Rx path: the playlist is fetched once, and if that fails, hosts taken from the rrsip
 * query parameter replace the original host and are tried one at a time by fetchWithFallback.
 * Other URLs are fetched synchronously on the pool thread. Both paths share readBytes for
 * size-capped reads, parseVariants for the #EXT-X-STREAM-INF lines, and getBaseUrl and
 * getQueryString for resolution.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlaylistParser {
    /**
     * On the rrsip path the result string is the URL the connection ended on, or the last backup
     * tried when all of them fail. On the plain path it is the url passed to parse. An empty list
     * arrives when the plain fetch fails, when every backup fails, or when the content has no
     * variant lines.
     */
    public interface ResultCallback {
        void onResult(List<Map.Entry<String, String>> items, String result); // items每个item是{带宽或地址,播放地址}
    }

    /**
     * Keys the entries by bandwidth strings.
     */
    public static void parse(String url, ResultCallback callback) {
        parse(false, url, callback);
    }

    /**
     * useUrlKey makes the variant paths themselves the map keys. Those keys are not numbers, so
     * the sort falls back to the default 0 for each one and the order is whatever the HashMap
     * yields. The work runs on the shared executor and this method returns at once. Exceptions
     * outside the inner handlers, such as one from a null url, are only printed.
     */
    public static void parse(final boolean useUrlKey, final String url, ResultCallback callback) {
        ThreadPoolHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any occurrence of "rrsip" in the url selects the asynchronous path that can
                    // retry against backup hosts.
                    if (url.contains("rrsip")) {
                        fetchBackups(url, new DisposableObserver<Playlist>() {
                            @Override
                            public void onNext(Playlist playlist) {
                                handleResult(playlist);
                            }


                            private void handleResult(Playlist playlist) {
                                List<Map.Entry<String, String>> res = new ArrayList<>();
                                Map<String, String> noteMap = parseVariants(playlist.content, useUrlKey);
                                if (playlist != null && noteMap != null) {
                                    String baseUrl = getBaseUrl(playlist.url);
                                    String query = getQueryString(playlist.url);
                                    Set<Map.Entry<String, String>> entries = noteMap.entrySet();
                                    for (Map.Entry<String, String> entry : entries) {
                                        String value = entry.getValue();
                                        if (!value.startsWith("http://") && !value.startsWith("https://")) {
                                            if (value.contains("?")) {
                                                value = value.split("\\?")[0];
                                            }
                                            // 非绝对路径加上query串
                                            entry.setValue(baseUrl + value + "?" + query);
                                            res.add(entry);
                                        } else {
                                            res.add(entry);
                                        }
                                    }
                                    // Orders by key parsed as an int, largest first: keys 800000
                                    // and 1500000 come out as 1500000, then 800000.
                                    Collections.sort(res, new Comparator<Map.Entry<String, String>>() {
                                        @Override
                                        public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                                            return -ParseUtils.parseIntOrDefault(lhs.getKey(), 0) + ParseUtils.parseIntOrDefault(rhs.getKey(), 0);
                                        }
                                    });
                                }
                                // Reports playlist.url, the address the connection ended on,
                                // rather than the url passed to parse.
                                callback.onResult(res, playlist.url);
                            }


                            @Override
                            public void onError(Throwable e) {
                                // This observer is handed to the backup fetches and repeats the
                                // same result handling. Its onError is empty because
                                // fetchWithFallback itself turns exhaustion into a Playlist with
                                // null content.
                                final DisposableObserver observer = new DisposableObserver<Playlist>() {
                                    @Override
                                    public void onNext(Playlist playlist) {
                                        handleResult(playlist);
                                    }


                                    // With null content, parseVariants yields an empty map, so an
                                    // exhausted fallback still reaches the callback with an empty
                                    // list and the last url tried.
                                    private void handleResult(Playlist playlist) {
                                        List<Map.Entry<String, String>> res = new ArrayList<>();
                                        Map<String, String> noteMap = parseVariants(playlist.content, useUrlKey);
                                        if (playlist != null && noteMap != null) {
                                            String baseUrl = getBaseUrl(playlist.url);
                                            String query = getQueryString(playlist.url);
                                            Set<Map.Entry<String, String>> entries = noteMap.entrySet();
                                            for (Map.Entry<String, String> entry : entries) {
                                                String value = entry.getValue();
                                                if (!value.startsWith("http://") && !value.startsWith("https://")) {
                                                    if (value.contains("?")) {
                                                        value = value.split("\\?")[0];
                                                    }
                                                    // 非绝对路径加上query串
                                                    entry.setValue(baseUrl + value + "?" + query);
                                                    res.add(entry);
                                                } else {
                                                    res.add(entry);
                                                }
                                            }
                                            Collections.sort(res, new Comparator<Map.Entry<String, String>>() {
                                                @Override
                                                public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                                                    return -ParseUtils.parseIntOrDefault(lhs.getKey(), 0) + ParseUtils.parseIntOrDefault(rhs.getKey(), 0);
                                                }
                                            });
                                        }
                                        callback.onResult(res, playlist.url);
                                    }


                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                };


                                // Derives the backup url list from the original url and passes it
                                // to the observer below, which starts fetchWithFallback with it.
                                RxHelper.subscribeSimple(Observable.just(url).map(new Function() {
                                    // Only the last query parameter containing "rrsip" is used,
                                    // and within it only the text before the first comma, so
                                    // rrsip=b.com,c.com yields just b.com. A url with no query
                                    // throws IllegalArgumentException.
                                    public List<String> extractHosts(final String url) throws Exception {
                                        URL u = new URL(url);
                                        String[] split1 = url.split("\\?");
                                        if (split1.length == 1) {
                                            throw new IllegalArgumentException("url is null");
                                        }

                                        String substring = split1[1];
                                        String[] split2 = substring.split("&");
                                        String[] hosts = null;
                                        List<String> results = new ArrayList<>();
                                        for (String s : split2) {
                                            if (s.contains("rrsip")) {
                                                String substring2 = s;
                                                // Splitting rrsip=b.com on the parameter name leaves
                                                // an empty first element, which the loop below
                                                // skips.
                                                hosts = substring2.split("rrsip=");
                                            }
                                        }
                                        for (String host : hosts) {
                                            if (TextUtils.isEmpty(host)) continue;

                                            if (host.contains(","))
                                                host = host.substring(0, host.indexOf(","));

                                            String host2 = u.getHost();
                                            // This skips host, colon and port digits. With no
                                            // explicit port, getPort() is -1 and only the host is
                                            // skipped.
                                            int portSize = u.getPort() == -1 ? -1 : String.valueOf(u.getPort()).length();
                                            results.add("http://" + host + url.substring(url.indexOf(host2) + host2.length() + portSize + 1, url.length()));
                                        }
                                        return results;
                                    }

                                    @Override
                                    public Object apply(Object o) throws Exception {
                                        return extractHosts((String) o);
                                    }
                                }), new DisposableObserver<List<String>>() {
                                    @Override
                                    public void onNext(List<String> hosts) {
                                        handleHosts(hosts);
                                    }


                                    private void handleHosts(final List<String> hosts) {
                                        // fetchWithFallback tries the last element first, so
                                        // reversing the list makes the hosts run in their
                                        // extracted order.
                                        Collections.reverse(hosts);
                                        fetchWithFallback(hosts, observer);
                                    }


                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });


                            }


                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        // On this path, a network failure is printed and the callback receives an
                        // empty list with the input url.
                        Playlist playlist;
                        try {
                            playlist = fetch(url);
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onResult(new ArrayList<Map.Entry<String, String>>(), url);
                            return;
                        }
                        Logger3.log("xyq hlsString:" + playlist.content);
                        List<Map.Entry<String, String>> res = new ArrayList<>();
                        Map<String, String> noteMap = parseVariants(playlist.content, useUrlKey);

                        // A failure while building the entries is printed. The finally block still
                        // delivers whatever entries were added before it, paired with the url
                        // passed in rather than any redirected url.
                        try {
                            if (playlist != null && noteMap != null) {
                                String baseUrl = getBaseUrl(playlist.url);
                                String query = getQueryString(playlist.url);
                                Set<Map.Entry<String, String>> entries = noteMap.entrySet();
                                for (Map.Entry<String, String> entry : entries) {
                                    String value = entry.getValue();
                                    if (!value.startsWith("http://") && !value.startsWith("https://")) {
                                        if (value.contains("?")) {
                                            value = value.split("\\?")[0];
                                        }
                                        // 非绝对路径加上query串
                                        entry.setValue(baseUrl + value + "?" + query);
                                        res.add(entry);
                                    } else {
                                        res.add(entry);
                                    }
                                }
                                Collections.sort(res, new Comparator<Map.Entry<String, String>>() {
                                    @Override
                                    public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                                        return -ParseUtils.parseIntOrDefault(lhs.getKey(), 0) + ParseUtils.parseIntOrDefault(rhs.getKey(), 0);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callback.onResult(res, url);
                        }


                    }
                } catch (Exception e) {
                    // Catches anything thrown while choosing or starting a path, for example from
                    // a null url; in that case the callback is not invoked.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Tries the last url in urlList and, on each failure, removes it and recurses, so the list is
     * used up from the end and shrinks in place. Success forwards the Playlist to observer. When
     * the last url also fails, observer gets a Playlist with null content and that url. An empty
     * list on entry does nothing.
     */
    private static void fetchWithFallback(List<String> urlList, DisposableObserver<Playlist> observer) {
        if (urlList.size() > 0) {
            Log.i("Kai", "beiYong: 备用操作符启动----->" + urlList.get(urlList.size() - 1));
            String lastUrl = urlList.get(urlList.size() - 1);
            RxHelper.subscribeSimple(Observable.just(urlList.get(urlList.size() - 1)).map(new Function() {
                @Override
                public Object apply(Object url) throws Exception {
                    // Sends the same request as fetchBackups: 5-second connect and read timeouts,
                    // a fixed User-Agent, a body capped by readBytes, and the connection's final
                    // URL kept with the text.
                    HttpURLConnection connection = (HttpURLConnection) new URL((String) url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setChunkedStreamingMode(0);
                    connection.setRequestProperty("User-Agent", "evledex:media_player");
                    byte[] data = readBytes(connection.getInputStream());
                    String finalUrl = connection.getURL().toString();
                    connection.disconnect();
                    return new Playlist(new String(data), finalUrl);
                }
            }), new DisposableObserver<Playlist>() {
                @Override
                public void onNext(Playlist playlist) {
                    handleResult(playlist);
                }


                private void handleResult(Playlist playlist) {
                    observer.onNext(playlist);
                }


                @Override
                public void onError(Throwable e) {
                    // The failed url is removed before recursing so that the next call tries the
                    // new last element. Recursing on an emptied list does nothing, after which the
                    // size check emits the null-content Playlist carrying the url that just
                    // failed.
                    urlList.remove(urlList.size() - 1);
                    fetchWithFallback(urlList, observer);
                    if (urlList.size() <= 0) {
                        observer.onNext(new Playlist(null, lastUrl));
                    }
                }


                @Override
                public void onComplete() {

                }
            });
        }


    }

    /**
     * 从 m3u8 提取出 不同带宽 variant
     *
     * @param noteResult noteResult m3u8内容
     * @param useUrlKey  是否以地址作为主键
     * @return variants map 类型结果
     */
    private static Map<String, String> parseVariants(String noteResult, boolean useUrlKey) {
        // Returns a HashMap, so a later variant with the same key overwrites an earlier one and
        // iteration order is unspecified. Null content, or content without the tag, yields an
        // empty map.
        Map<String, String> map = new HashMap<>();
        BufferedReader reader = null;
        if (noteResult != null) {
            try {
                if (noteResult.contains("#EXT-X-STREAM-INF:")) {
                    ByteArrayInputStream bis = new ByteArrayInputStream(noteResult.getBytes());
                    reader = new BufferedReader(new InputStreamReader(bis));
                    String line;
                    // Reading stops at the end of the text or at a #EXT-X-ENDLIST line.
                    while ((line = reader.readLine()) != null && !line.startsWith("#EXT-X-ENDLIST")) {
                        if (line.startsWith("#EXT-X-STREAM-INF:")) {
                            String split = line.split("#EXT-X-STREAM-INF:")[1];
                            // Attributes are split on commas, and the first one containing
                            // BANDWIDTH= supplies the key. For
                            // #EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000 followed by the line
                            // low/v.m3u8, the entry is 800000 -> low/v.m3u8.
                            String[] splits = split.split(",");
                            if (splits != null) {
                                for (String bd : splits) {
                                    if (bd.contains("BANDWIDTH")) {
                                        if (-1 != bd.indexOf("BANDWIDTH=")) {
                                            bd = bd.split("=")[1];
                                            // The line right after the tag is taken as the variant
                                            // path as it stands. The break ends the attribute scan
                                            // once a value is stored.
                                            String filePath = reader.readLine();
                                            if (filePath != null && bd != null) {
                                                if (useUrlKey)
                                                    map.put(filePath, filePath);
                                                else
                                                    map.put(bd, filePath);
                                            }
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // A parse error is printed, and the entries collected so far are still returned.
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return map;
    }

    /**
     * Blocking GET with 5-second connect and read timeouts and a fixed User-Agent. An IOException
     * here goes to the caller, where the plain path of parse turns it into an empty result.
     */
    private static Playlist fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("User-Agent", "evledex:media_player");

        byte[] data = readBytes(connection.getInputStream());

        // Read after the body, getURL reports the address the connection ended on, which differs
        // from the request when redirects were followed.
        String finalUrl = connection.getURL().toString();
        connection.disconnect();

        // new String(data) decodes with the platform default charset.
        return new Playlist(new String(data), finalUrl);
    }

    /**
     * Makes a single attempt at the original url. Success reaches observer.onNext, and an
     * exception thrown in the map step becomes an Rx error for observer; in parse, that error
     * starts the backup-host fallback.
     */
    private static void fetchBackups(final String url, DisposableObserver<Playlist> observer) {

        RxHelper.subscribeSimple(Observable.just(url).map(new Function() {
                                                              @Override
                                                              public Object apply(Object url) throws Exception {
                                                                  HttpURLConnection connection = (HttpURLConnection) new URL((String) url).openConnection();
                                                                  connection.setConnectTimeout(5000);
                                                                  connection.setReadTimeout(5000);
                                                                  connection.setChunkedStreamingMode(0);
                                                                  connection.setRequestProperty("User-Agent", "evledex:media_player");

                                                                  byte[] data = readBytes(connection.getInputStream());

                                                                  String finalUrl = connection.getURL().toString();
                                                                  connection.disconnect();

                                                                  return new Playlist(new String(data), finalUrl);
                                                              }
                                                          }
        ), observer);

    }

    /**
     * The size check runs after each read but before its write, so reading stops once at least 1
     * MiB (1048576 bytes) is buffered, and the chunk read at that moment is dropped. The result
     * can exceed 1 MiB by up to 1023 bytes. The input stream is closed on normal completion.
     */
    private static byte[] readBytes(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        int bytes;

        // restrict to 1 MB
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((bytes = is.read(buffer)) != -1 && bos.size() < 1024 * 1024) {
            bos.write(buffer, 0, bytes);
        }
        bos.close();
        is.close();
        return bos.toByteArray();
    }


    private static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            String[] baseUrls = url.split("\\?");
            url = baseUrls[0];
        }

        if (url.length() > 0) {
            return url.substring(0, url.lastIndexOf("/") + 1);
        }
        return url;

    }

    private static String getQueryString(String url) {
        if (url.contains("?")) {
            String[] baseUrls = url.split("\\?");
            if (baseUrls.length > 1) {
                return baseUrls[1];
            }
        }
        return url;
    }

    /**
     * content is the response body, or null when every backup failed. url is where the body came
     * from, or the last backup tried. parse reads both fields directly.
     */
    public static class Playlist {
        String content;
        String url;

        public Playlist(String content, String url) {
            this.content = content;
            this.url = url;
        }
    }
}
