package gmcc.video.sdk;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The background pool is sized from the machine's processors (cpu0, cpu1, ...), not every cpu entry. */
@RunWith(RobolectricTestRunner.class)
public class CpuSizedExecutorTest {

    @Test
    public void coreThreadsAreOneMoreThanTheProcessors() {
        String[] processors = new File("/sys/devices/system/cpu/").list((dir, name) -> name.matches("cpu\\d+"));
        int count = processors == null ? 0 : processors.length;
        assertEquals(count + 1, ((ThreadPoolExecutor) CpuSizedExecutor.EXECUTOR).getCorePoolSize());
    }
}
