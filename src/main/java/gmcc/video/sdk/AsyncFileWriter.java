/*
 * Writes cache text to files in the background through a single shared instance. submit copies a
 * FileContent's path and content into a task, queues it on a pool of three threads and returns at
 * once. The task overwrites the file in UTF-8 and only logs failures, so callers never learn the
 * outcome.
 */
package gmcc.video.sdk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 缓存文件写文件异步类
 */
public class AsyncFileWriter {
	
	private static AsyncFileWriter INSTANCE = new AsyncFileWriter();

	ExecutorService executor = null;
	
        public final String TAG = "z"; 
	
	private AsyncFileWriter() {
		executor = Executors.newFixedThreadPool(3);
	}
	
	public static AsyncFileWriter getInstance() {
		
		if(INSTANCE == null) {
			
			INSTANCE = new AsyncFileWriter();
		}
		return INSTANCE;

		
	}
	
	// 写文件异步
	public void submit(DiskCache.FileContent fileObj){
		WriteTask w = new WriteTask(fileObj);
		Logger2.debug(TAG, "The thread pool status is " + executor.toString());
		// Tasks run on up to three threads, so two writes queued for one path may finish in either
		// order.
		executor.submit(w);
	}
	
	class WriteTask implements Runnable{
		
			private String path;
			private String content;
			public WriteTask(DiskCache.FileContent fileObj) {
				this.path = fileObj.path;
				this.content = fileObj.content;

			}

			@Override
			public void run() {
				 try {
					 // A null path or content drops the task without logging anything.
					 if(path == null || content == null) {
						 return;
					 }
					 OutputStreamWriter writer = null;
					 try{
						 writer = new OutputStreamWriter(
								new FileOutputStream(path), "UTF-8");
						 writer.write(content);
           Logger2.debug(TAG, "Write the data to file successfully! The filepath is " + path);
					 }finally{
						 if(writer!=null){
							 writer.close();
						 }
					 }
				 }catch (IOException e) {
					 e.printStackTrace();
          Logger2.error(TAG, "Write  to the file failed! The filepath is " + path);
				}catch (Exception e) {
					 e.printStackTrace();
          Logger2.error(TAG, "Write  to the file failed! The filepath is " + path);
				}
			}
	}
	
}
