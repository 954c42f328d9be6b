/*
 * Stores each cached record as a file at diskDir/secName/fileName while reusing the DataCache
 * index and size accounting. writeToDisk creates the secName directory at once but leaves the
 * content to AsyncFileWriter, so a record can be indexed before its file exists. read serves a
 * file only when both secName and cellName are in the index, optionally rejecting it by file age.
 * clear and remove delete the files that eviction or removal drops from the index.
 */
package gmcc.video.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class DiskCache extends DataCache {

    //Log输出标识
    public final String DISK_TAG = "y";

    /**
    * 指定的缓存跟目录
    */
    public String diskDir;


    /**
    * 获取指定的文件目录，并判断该目录是否存在，若不存在，则创建相应目录
    * @param cacheDir 指定的文件目录
    */
    public DiskCache(String cacheDir) {	
    	diskDir = cacheDir;
    	// Both branches leave diskDir ending in '/', so later concatenation such as diskDir +
    	// secName forms a path; "/data/cache" becomes "/data/cache/".
    	if(diskDir == null || diskDir.length() == 0 ) {
    		 diskDir = diskDir + "/";
    	}else {
    		if(diskDir.charAt(diskDir.length()-1) != '/') {
	    		 diskDir = diskDir + "/";
	    	}
    	}
    	File tmp = new File(diskDir);
    	if(!tmp.exists()) {  
    		if (tmp.mkdirs()) {
    			Logger2.debug(DISK_TAG, "create diskDir successfully! diskDir is " + diskDir);
    		}else {
    			Logger2.error(DISK_TAG, "create diskDir failed, diskDir is " + diskDir);
	    	}
    	}else {
    		Logger2.debug(DISK_TAG, "create diskDir successfully! diskDir is " + diskDir);
    	}
    }
    
    /**
    * 删除secName对应的缓存目录及记录
    */
    @Override
    public void remove(String secName) {
    	 Logger2.debug(DISK_TAG, "Delate cache data for url, url is " + secName);
     	if(!cache.containsKey(secName)) {
    		return;
    	}
     	String filePath = diskDir + secName;
     	// deleteQuietly removes the whole secName directory and returns false if that fails or the
     	// path does not exist; then the index entry and totalSize stay as they were.
     	if(!FileUtils.deleteQuietly(new File(filePath))){
     		Logger2.error(DISK_TAG, "Delete file for url  failed, url File path is " + filePath);
    		return;
    	}
     	totalSize -= cache.get(secName).totalSize;
     	cache.remove(secName);
    }
    
	/**
	 * 删除secName目录下deletedFileNames里面的文件
	 * @param secName 缓存文件对应的url
	 * @param deletedFileNames 需要删除的文件记录的集合
	 * @return 0 成功; 1000005 删除文件失败
	 */
    public int removeFiles(String secName, ArrayList<CacheRecord> deletedFileNames) {

    	if(deletedFileNames == null || deletedFileNames.size() == 0) {
    		return 0;
    	}
    	for(int i = 0; i <= deletedFileNames.size() -1; i++) {
    		String cellName = deletedFileNames.get(i).fileName;
    		Logger2.debug(DISK_TAG,"remove file ,secName = " + secName + ", cellName=" + cellName);
    		String filePath = diskDir + secName +"/" + cellName;
    		// Deletion stops at the first failure: with three records and the second failing, the
    		// first file is gone, the third is kept, and 1000005 is returned.
    		if(!FileUtils.deleteQuietly(new File(filePath))){
    			Logger2.error(DISK_TAG, "Delete file failed, the filepath is " + filePath);
    			return 1000005;
    		}
    	}
    	return 0;
    }
    
    /**
    * 清除内部缓存空间
    * @return int [1000005, 清除空间失败; 0, 成功]
    */
    @Override
    public int clear(PageStateCache pageCache) {
    	
	    //key:secName, value: CacheBucket
		for(Map.Entry<String,CacheBucket> entry: cache.entrySet()) {
		
			String secName = entry.getKey();
			
			Logger2.debug(DISK_TAG, "Clear cache space of url,url is " + secName);

			CacheBucket bucket = entry.getValue();
			
			if (bucket.totalSize == 0) {
				continue;
			}
			

			int curSize = bucket.totalSize;
			PageStateCache.PageState policy = pageCache.getState(secName);
			//需删除的文件名集合
			ArrayList<CacheRecord> deletedFileNames = bucket.evict(policy);
			//删除list中对应的文件
			int ret = removeFiles(secName, deletedFileNames);
			// A failure returns before this bucket's totalSize adjustment, and buckets later in
			// the map are not visited.
			if(ret != 0) {
				Logger2.error(DISK_TAG, "Delete cache file of url failed,url is " + secName);
				return 1000005;
			}
			 
			int newSize = bucket.totalSize;//清理后的大小
			totalSize = totalSize-curSize+newSize;
		}
    	
	return 0;
    }
    
    /**
    * 将缓存数据异步写入磁盘文件
    */
    @Override
    public int writeToDisk(String secName, CacheRecord record) {
    	
		Logger2.debug(DISK_TAG, "The url cache data will be writed into file, url is " + secName);
		
		String dirPath = diskDir + secName;
		
   	    File tmp = new File(dirPath);
    	// The directory is made synchronously so the queued task only has to write the file;
    	// failure returns 1000006 and nothing is queued.
    	if(!tmp.exists()) {  
    		if (!tmp.mkdirs()) {
    			Logger2.error(DISK_TAG, "Create file directory failed , the file path is " + dirPath);
    			return 1000006;
	    	}
    	}
    	String filePath = dirPath + "/" + record.fileName;
    	Logger2.debug(DISK_TAG, "write cache data to file , the file path is " + filePath);
		FileContent file = new FileContent(filePath, record.content);
		AsyncFileWriter.getInstance().submit(file);
		// 0 means only that the write was queued; its outcome is never reported back.
		return 0;
    }

    /**
    * 从磁盘读取缓存数据
    */
    @Override
    public CacheResult read(PageStateCache.PageState policy, String secName, String cellName, boolean flag) {    	
    	    String fileName = null;
	    CacheResult cr = new CacheResult();
	    
	    Logger2.debug(DISK_TAG, "secName = " + secName + ", cellName =" + cellName + ", policy->maxAge=" + policy.itemCount);
	      
	    //策略检查，policy.itemCount为最大缓存存活时间（s）
        if (policy.itemCount == 0) {
            Logger2.error(DISK_TAG, "return code is 1000009msasdk policy age is zero!");
	        cr.setCode(1000009);
	        return cr;
        }    	        
	    //上次更新时间
	    long updateTime = 0;
	    //当前时间
	    long curTime = 0;
    	
    	if(!cache.containsKey(secName) ) {  
    		Logger2.error(DISK_TAG, "return code is 1000019" + "secName = " + secName + ", cellName =" + cellName +
    				"can't find in memory table");
	        cr.setCode(1000019);
	        return cr;   
    	} else if (cache.get(secName).cells.containsKey(cellName) == false) {
    		Logger2.error(DISK_TAG, "return code is 1000019" + "secName = " + secName + ", cellName =" + cellName +
    				"can't find in memory table");
	        cr.setCode(1000019);
	        return cr;   
    	}
    	
    	//文件列表中包含该URL文件
    	fileName = cellName;
    	String filepath = diskDir + secName +"/" + fileName;
    	File file = new File(filepath);
	    // An indexed entry whose file is absent, for instance while its queued write has not yet
	    // run, gives 1000007.
	    if(!file.exists()) {
	        Logger2.error(DISK_TAG, "return code is 1000007 ,File is not correct!");
		    cr.setCode(1000007);
		    return cr;
	    }
		    
	    if(flag) {
		    //获取系统当前时间
		    curTime = System.currentTimeMillis() /1000;
		    //获取上次更新时间
		    updateTime = file.lastModified() /1000;
		    Logger2.debug(DISK_TAG, "cellName = " + cellName + ", curTime =" + curTime +  ", updateTime = " + updateTime + ", policy->maxage = " + policy.itemCount);
		    //比较
		    if(updateTime + policy.itemCount < curTime) {	
		        Logger2.error(DISK_TAG, "return code is 1000011msasdk cached file is expired!");
			    cr.setCode(1000011);
			    return cr;
		    }
	    }
		try (BufferedReader reader = new BufferedReader(
			  new InputStreamReader(new FileInputStream(filepath), "utf-8"))) {
			StringBuilder sb = new StringBuilder();
		    String tempString = null;
			while ((tempString = reader.readLine()) != null) {
		        // readLine drops line endings and each line gets a newline back, so stored
		        // "a\r\nb" is returned as "a\nb\n".
		        sb.append(tempString).append("\n");
			}
			cr.setCode(0);
			cr.setContent(sb.toString());
		} catch (IOException e) {
	        Logger2.error(DISK_TAG, "return code is 1000007 ,File is not correct!");
			 // On a read error the code is 1000007 and no content is set.
			 cr.setCode(1000007);
		}		
	return cr;
    }
    
    /**
     * Carries a target path and text from writeToDisk to AsyncFileWriter.submit, which copies both
     * into its task.
     */
    static public class FileContent{
      public  String path;
      public  String content;
      
        public FileContent(String path, String content) {
      	  this.path = path;
      	  this.content = content;
        }
    }
    
}
