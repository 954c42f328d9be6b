/*
 * Wraps a source stream, and for every chunk read through read(byte[], int, int) writes a
 * table-mapped copy of the bytes into a temp file, starting at offset cacheStart. On close, the
 * range just written is added to the JSON list of cached segments, and overlapping or touching
 * ranges are merged. When the first merged range ends at the resource's total, the config is
 * deleted and the temp file is renamed to cacheFile; otherwise the merged list is saved. Caching
 * stops after a write error, when the total exceeds 100 MiB, or once cacheFile exists. Reads
 * return the source's bytes unchanged either way.
 */
package gmcc.video.sdk;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 读取时将数据编码写入缓存文件的输入流
 */
public class CachingInputStream extends InputStream {

    public static ChangeQuickRedirect changeQuickRedirect;
    private InputStream source;
    private RandomAccessFile cacheWriter;
    /**
     * Offset in the resource where this stream's bytes begin; the temp file is seeked here and the
     * recorded segment starts here.
     */
    private int cacheStart;
    private String cacheKey;
    private Uri uri;
    /**
     * Resource size in bytes. Above 100 MiB nothing is cached, and it becomes the segment total
     * when no stored segment supplies one.
     */
    private int totalLength;
    /**
     * Source bytes written so far; this becomes the recorded segment's length on close.
     */
    private int writtenBytes;
    private File cacheFile;
    /**
     * Set by a write error; shouldCache then returns false for the rest of this stream.
     */
    private boolean cacheFailed;

    @Override
    public int read(byte[] b) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 21, new Class[]{byte[].class}, Integer.TYPE);
        // Skip goes straight to the source and is never cached; every read goes through
        // read(byte[], int, int), which fills the cache.
        return result.isSupported ? (int) result.result : read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b, new Integer(off), new Integer(len)}, this, changeQuickRedirect, false, 22, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        int read = source.read(b, off, len);
        // End of stream and uncached reads return as is; b is never altered, since translateBytes
        // fills a new array.
        if (read < 0 || !shouldCache()) {
            return read;
        }
        writeToCache(b, off, read);
        return read;
    }

    private void writeToCache(byte[] b, int off, int len) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{b, new Integer(off), new Integer(len)}, this, changeQuickRedirect, false, 23, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        try {
            // The temp file opens on the first cached chunk and seeks only then, so each later
            // chunk is written right after the previous one.
            if (cacheWriter == null) {
                cacheWriter = new RandomAccessFile(CacheFileUtils.getTempFile(this.cacheKey, this.uri), "rw");
                if (cacheStart != 0) {
                    cacheWriter.seek(cacheStart);
                }
            }
            byte[] bytes = CacheFileUtils.translateBytes(b, off, len);
            cacheWriter.write(bytes);
            writtenBytes += len;
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the writer makes close() skip updateCacheConfig, so a stream that hit an
            // error records no segment.
            closeWriter();
            cacheFailed = true;
        }
    }

    private void closeWriter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        if (cacheWriter == null) return;
        try {
            cacheWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cacheWriter = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long skip(long n) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(n)}, this, changeQuickRedirect, false, 25, new Class[]{Long.TYPE}, Long.TYPE);
        return result.isSupported ? (long) result.result : source.skip(n);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int available() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26, new Class[0], Integer.TYPE);
        return result.isSupported ? (int) result.result : source.available();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // A live writer means data was written without error; the config update must run before
        // closeWriter sets it to null.
        if (cacheWriter != null) {
            updateCacheConfig();
        }
        closeWriter();
        source.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void mark(int readlimit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(readlimit)}, this, changeQuickRedirect, false, 28, new Class[]{Integer.TYPE}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        source.mark(readlimit);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void reset() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        source.reset();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean markSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30, new Class[0], Boolean.TYPE);
        return result.isSupported ? (boolean) result.result : source.markSupported();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int read() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // A count of 0 or -1 both become -1; otherwise the mask turns the signed byte into 0..255,
        // e.g. byte -1 becomes 255.
        return n <= 0 ? -1 : (one[0] & 0xff);
    }

    /**
     * One cached range: start and length in bytes plus the resource total. Gson uses these field
     * names as the config JSON keys, so renaming them breaks existing configs.
     */
    public static class CacheSegment {
        public int start;
        public int length;
        public int total;

        public CacheSegment(int start, int length, int total) {
            this.start = start;
            this.length = length;
            this.total = total;
        }
    }

    private void updateCacheConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // 读取已经缓存的片段
        String segmentsJson = CacheFileUtils.readConfig(this.cacheKey, this.uri);

        // gson序列化 反序列化
        Type type = new TypeToken<ArrayList<CacheSegment>>() {
        }.getType();
        Gson gson = new Gson();
        // readConfig gives "[]" for a missing file, so segments starts empty, not null.
        List<CacheSegment> segments = gson.fromJson(segmentsJson, type);

        int totalLength = this.totalLength;
        if (segments.size() > 0) {
            // The first stored segment's total wins over this stream's totalLength.
            totalLength = segments.get(0).total;
        }

        // 最新的片段
        segments.add(new CacheSegment(cacheStart, writtenBytes, totalLength));

        // 按照cacheStart 字节位置排序
        Collections.sort(segments, (o1, o2) -> (o1.start == o2.start) ? o1.length - o2.length : o1.start - o2.start);

        // segments is now ordered by start, with the shorter length first on ties, which the merge
        // loop needs. This unmerged list is only logged, and only if the cache proves complete.
        segmentsJson = new Gson().toJson(segments);

        // 合并相邻片段
        List<CacheSegment> merged = new ArrayList<>();
        // Keeps one open range from start to end. A segment whose start is at or before end
        // extends it, and a gap closes it. E.g. (0,100) and (100,200) with total 300 become
        // (0,300), while (0,100) and (200,50) stay two ranges.
        int start = segments.get(0).start;
        int end = segments.get(0).start + segments.get(0).length;
        for (int i = 1; i < segments.size(); i++) {
            CacheSegment segment = segments.get(i);
            if (segment.start <= end) {
                end = Math.max(end, segment.start + segment.length);
            } else {
                merged.add(new CacheSegment(start, end - start, totalLength));
                start = segment.start;
                end = segment.start + segment.length;
            }

            //最后一个Segment
            if (i == segments.size() - 1) {
                // The last range is emitted only at the last index, so with a single segment the
                // loop never runs and merged is still empty.
                merged.add(new CacheSegment(start, end - start, totalLength));
            }
        }

        //如果没有合并完，取第一个最小完整的缓存进行保存
        if (merged.size() == 0) {
            // A lone segment is kept as is; one full read such as (0,300,300) counts as complete.
            merged.add(segments.get(0));
        }

        String config;

        // 判定已经缓存的片段已经完整文件
        CacheSegment segment = merged.get(0);
        //检查是否是完整的视频文件下载完毕了
        boolean isCacheFinish;
        // Only the first merged range is tested: start + length must equal total, e.g. 0 + 300 ==
        // 300.
        if (segment.start + segment.length == segment.total) {
            isCacheFinish = true;
            config = segmentsJson;
            // 完成下载的，就清理掉cache的config文件
            CacheFileUtils.deleteConfig(this.cacheKey, this.uri);
            // 临时文件名称改为完整名称
            File cacheTmpFile = CacheFileUtils.getTempFile(this.cacheKey, this.uri);
            cacheTmpFile.renameTo(cacheFile);
        } else {
            isCacheFinish = false;
            // 将新的cache片段写入到配置文件中去
            config = gson.toJson(merged);
            // Unfinished caches store the merged ranges, replacing the previous config.
            CacheFileUtils.writeConfig(this.cacheKey, this.uri, config);
        }
        Logger3.log(new Object[]{
                "G5HttpCache checkCacheFinish isCacheFinish:" + isCacheFinish + " fileName:" + cacheFile.getName() + " url:" + CacheFileUtils.getUriKey(uri) + " config:" + config});
    }

    private boolean shouldCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (cacheFailed) return false;
        final String path = uri.getPath();

        // 100 * 1024 * 1024 = 104,857,600 bytes.
        if (totalLength > 100 * 1024 * 1024) return false;

        // Checked on every read, so caching stops as soon as the final file exists.
        return !cacheFile.exists();
    }
}
