/*
 * Keeps an in-memory index of cache buckets keyed by secName and a running totalSize equal to the
 * sum of the buckets' sizes. write adds a record to its bucket, counts its size, then calls the
 * writeToDisk hook, which does nothing here and is overridden by DiskCache. read rejects a zero
 * itemCount or unknown secName before handing the lookup to the bucket. clear calls each non-empty
 * bucket's evict with its page state and applies the size change.
 */
package gmcc.video.sdk;

import java.util.HashMap;
import java.util.Map;

/**
*  数据缓存的基类，按 secName 管理缓存桶
*/
public class DataCache {

    //Log输出标识
    public static final String CACHE_TAG = "x";

    /**
    * 缓存桶，key 为 secName
    */
    protected Map<String,CacheBucket> cache= null;
    /**
    *当前缓存的总大小
    */
    protected  int totalSize = 0;
    
    
    public DataCache() {
    	cache= new HashMap<String,CacheBucket>();
    	totalSize = 0;
    }
    
    public void remove(String secName) {
     	if(!cache.containsKey(secName)) {
    		return;
    	}
     	// The bucket's size is subtracted before its entry goes, keeping totalSize equal to the
     	// sum of the remaining buckets; an unknown secName changes nothing.
     	totalSize -= cache.get(secName).totalSize;
     	cache.remove(secName);
    }
    
	/**
    * 清除内部缓存空间
    *@param pageStateCache 页面缓存状态管理器
    *@return int 0
    */
    public int clear(PageStateCache pageStateCache) {
    	
    	Logger2.debug(CACHE_TAG, "Start to clear cache space!");
	 
    	//key: url, value:CacheBucket
    	for(Map.Entry<String,CacheBucket> entry: cache.entrySet()) {
    	
    		String url = entry.getKey();
    		CacheBucket bucket = entry.getValue();
    		if (bucket.totalSize == 0) {
    			continue;
    		}
    		//清理前的缓存大小
    		int curSize = bucket.totalSize;
    		//获取Key为url对应的page状态
    		PageStateCache.PageState state = pageStateCache.getState(url);
 	 	    Logger2.debug(CACHE_TAG, "Start to clear cache data of url, url = " + url);
    		//按页面状态清理url对应的缓存
    		bucket.evict(state);
    		int newSize = bucket.totalSize;
    		// Only this bucket's change is applied: with totalSize 500 and a bucket shrinking from
    		// 200 to 80, totalSize becomes 380.
    		totalSize = totalSize-curSize+newSize;
    	}
	    return 0;
    }
    
    /**
    * 获取缓存大小
    * @return 缓存大小
    */
    public int getSize() {
	    return totalSize;
    }
    
    /**
    * 按页面刷新策略和拖动行内容的URL读取数据
    * @param policy 页面刷新策略
    * @param secName 页面拖动行的URL
    * @param cellName 行拖动的item的URL
    * @param flag 是否进行缓存时效的校验
    * @return 返回结果
    */
    public CacheResult read(PageStateCache.PageState policy, String secName, String cellName, boolean flag) {    	
	    CacheResult cr = new CacheResult();
	    Logger2.debug(CACHE_TAG, "secName = " + secName + ", cellName =" + cellName + ", policy->maxAge=" + policy.itemCount);
	    //若policy.itemCount为0，则不从缓存中读取数据
        if (policy.itemCount == 0) {
            // A zero itemCount means no cached data may be used, so code 1000009 is returned
            // before any lookup.
            Logger2.error(CACHE_TAG, "return code is 1000009msasdk policy age is zero!");
	        cr.setCode(1000009);
	        return cr;
        }    	        
    	    
    	if(!cache.containsKey(secName)) {  
    		Logger2.error(CACHE_TAG, "return code is 1000019" + "secName = " + secName + ", cellName =" + cellName + "can't find in memory table");
            cr.setCode(1000019);
	        return cr;  
    	}
	
	    return cache.get(secName).get(policy, cellName, flag);
    }
    
    /**
    * 按页面URL写数据进入缓存
    * @param policy 页面刷新策略
    * @param secName 页面拖动行的URL
    * @param record 缓存的数据
    * @return 返回码[0, 写缓存成功; 1000022, 写入缓存桶失败]
    */
    public int write(PageStateCache.PageState policy, String secName, DataCache.CacheRecord record) {
    	
    	Logger2.debug(CACHE_TAG, "Start write data!");
    	
    	CacheBucket bucket;
	 
	    if(!cache.containsKey(secName)) {  
    		// A new bucket takes pageIndex from the first write's policy; later writes reuse it
    		// whatever policy they carry.
    		bucket = new CacheBucket(policy.pageIndex);
    		 cache.put(secName, bucket);
    	}else {
    		 bucket = cache.get(secName);
    	}
	 
    	int ret = bucket.put(record);
    	
    	if(ret != 0) { 
    		// A rejected record leaves totalSize unchanged and is not written to disk.
    		return 1000022;
    	}
    	// The size is counted before the disk write; a failing write returns its code but keeps
    	// the record and its size in memory. The compound assignment narrows the long size to int.
    	totalSize += record.size;
    	ret = writeToDisk(secName, record);
    	
    	if(ret != 0) {
    	    Logger2.error(CACHE_TAG, "Write data to disk is falied, the return code is " +  ret);
    		return ret;
    	}
	    return 0;
    }

    /**
    * 将数据写入磁盘，基类不做处理
    */
    public int writeToDisk(String secName, CacheRecord record) {
    	return 0;
    }
    
    public static class CacheRecord {
        public String content;
        String fileName;
        long updateTime;
        long size;

        public CacheRecord(String fileName, long updateTime, long size, String content) {
            this.fileName = fileName;
            this.updateTime = updateTime;
            this.size = size;
            this.content = content;
        }
    };

}
