/*
 * Holds cached records in memory by file name with a running total of their sizes, and serves or
 * drops them under a page-state policy. Put, evict and get all lock on the bucket, so they never
 * interleave. The map is access-ordered: each read moves a record to the tail, and eviction takes
 * from the head, which is the least recently used end.
 */
package gmcc.video.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CacheBucket {
	public final String tag = "w";
	public LinkedHashMap<String, DataCache.CacheRecord> cells = new LinkedHashMap<>(16, 0.75f, true);
	public int totalSize = 0;

	static class LruMap<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private int capacity;

		LruMap(int capacity) {
			super(16, 0.75f, true);
			this.capacity = capacity;
		}

		@Override
		public boolean removeEldestEntry(Map.Entry<K, V> entry) {
			// Runs after each insert, and returning true drops the least recently accessed entry,
			// so with capacity 2 a third put removes the oldest one.
			return size() > capacity;
		}
	}

	public CacheBucket(int capacity) {
		cells = new LruMap<>(capacity);
	}

	public CacheBucket() {
	}

	/**
	 * Description  把缓存数据放入内存中
	 */
	public int put(DataCache.CacheRecord cell) {
		synchronized (this) {
			if (null == cell) {
                Logger2.error(tag, "The parameter cell is null,please check!");
				return 1000001;
			}
			// An existing entry's old size is subtracted first, so putting a record of size 10
			// twice leaves totalSize at 10, not 20; re-inserting also places the record at the
			// tail.
			if (cells.containsKey(cell.fileName)) {
				totalSize -= cells.get(cell.fileName).size;
				cells.remove(cell.fileName);
			}

			cells.put(cell.fileName, cell);
			totalSize += cell.size;
			return 0;
		}
	}

	/**
	 * Description: 按照策略来淘汰缓存数据
	 */
	public synchronized ArrayList<DataCache.CacheRecord> evict(PageStateCache.PageState policy) {
		DataCache.CacheRecord cell;
		ArrayList<DataCache.CacheRecord> list = new ArrayList<>();
		Iterator<Map.Entry<String, DataCache.CacheRecord>> it;

		// With no policy or an itemCount of 0, every record is dropped and returned.
		if (policy == null || 0 == policy.itemCount) {
			for (Map.Entry<String, DataCache.CacheRecord> entry : cells.entrySet()) {
				list.add(entry.getValue());
			}
			cells.clear();
			totalSize = 0;
		} else {
			// Otherwise a quarter of the larger of pageIndex and the record count is dropped from
			// the head, always keeping one: pageIndex 3 with 10 records gives 10/4 = 2, while 3
			// records with pageIndex 20 gives 5 but stops after 2.
			int maxNumber = policy.pageIndex > cells.size() ? policy.pageIndex : cells.size();
			int expiredNumber = (int) (maxNumber / 4);
			if (expiredNumber > 0) {
				while (expiredNumber > 0 && cells.size() > 1) {
					it = cells.entrySet().iterator();
					cell = it.next().getValue();
					totalSize -= cell.size;
					cells.remove(cell.fileName);
					list.add(cell);
					expiredNumber--;
				}
			}
		}

		return list;
	}

	/**
	 * Description: 从内存中根缓存策略来拿数据
	 */
	public CacheResult get(PageStateCache.PageState policy, String fileName, boolean isexpired) {
		synchronized (this) {
			String content = null;
			int retcode = 0;
			CacheResult cacheResult = new CacheResult();
			// A one-pass loop lets each failure break out with its own code; retcode stays 0 only
			// when content is returned.
			do {
				if (!cells.containsKey(fileName)) {
                    Logger2.error(tag, "return code is 1000019msasdk do not find cache!");
					retcode = 1000019;
					break;
				}
				if (null == cells.get(fileName).content) {
                    Logger2.error(tag, "return code is 1000034msasdk cached data is null!");
					retcode = 1000034;
					break;
				}
				if (!isexpired) {
					content = cells.get(fileName).content;
				} else {
					// Expiry is checked in seconds: updateTime 1000 with itemCount 60 stays fresh
					// through 1060 and returns 1000011 after that. policy must be non-null on this
					// path.
					long curTime = System.currentTimeMillis() / 1000;
                    Logger2.debug(tag, "cellName = " + fileName + ", curTime =" + curTime + ", updateTime = "
							+ cells.get(fileName).updateTime + ", policy->maxage = " + policy.itemCount);

					if (cells.get(fileName).updateTime + policy.itemCount >= curTime) {
						content = cells.get(fileName).content;
					} else {
						retcode = 1000011;
                        Logger2.error(tag, "return code is 1000011msasdk cached file is expired!");
						break;
					}
				}
			} while (false);

			cacheResult.setContent(content);
			cacheResult.setRetCode(retcode);
			return cacheResult;

		}
	}
}
