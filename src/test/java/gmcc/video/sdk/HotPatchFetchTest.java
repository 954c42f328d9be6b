package gmcc.video.sdk;

import static gmcc.video.sdk.VideoPlatformRule.openHome;
import static gmcc.video.sdk.VideoPlatformRule.waitUntil;

import com.bratevel.parent.ParentBackendRule;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hot patch at the SDK's set-up (G5EnvHelper.initSDKEnv → PatchExecutor + PatchFetcher): a patch
 * the platform offers is downloaded and copied to the temp path that Robust loads it from (the
 * Robust stand-in then reports it not applied).
 */
@RunWith(RobolectricTestRunner.class)
public class HotPatchFetchTest {

    public ParentBackendRule server = new ParentBackendRule();
    public VideoPlatformRule video = new VideoPlatformRule();
    @Rule
    public RuleChain rules = RuleChain.outerRule(server).around(video);

    /** Files under dir holding exactly these bytes. */
    private static int copies(File dir, byte[] bytes) {
        // Counts recursively. A file counts once when its whole content equals bytes, whatever its
        // name or folder.
        int n = 0;
        for (File f : dir.listFiles()) {
            try {
                n += f.isDirectory() ? copies(f, bytes) : Arrays.equals(bytes, Files.readAllBytes(f.toPath())) ? 1 : 0;
            } catch (IOException e) {
                // Wrapped as an AssertionError because copies runs inside a BooleanSupplier
                // lambda, which cannot throw IOException.
                throw new AssertionError(e);
            }
        }
        return n;
    }

    @Test
    public void anOfferedPatchIsDownloadedAndHandedOnToRobust() throws IOException {
        byte[] patch = "patched classes".getBytes(StandardCharsets.UTF_8);
        // The source patch sits in the files dir, apart from the cache dir searched below, so it
        // is not counted among the copies.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p1.jar");
        Files.write(file.toPath(), patch);
        video.platform.offerPatch(file.toPath());

        openHome(server);
        // Waits for the download request before searching the cache. The path ends with the
        // offered file's name.
        video.waitForRequest("/patch/p1.jar");
        // the SDK keeps its files under the application it was set up with
        File cache = DebugSwitch.application.getCacheDir();
        // Exactly two files with the patch bytes: the download and its copy at the temp path. The
        // count stays below 2 while either is missing.
        waitUntil("the downloaded patch and its copy at the temp path", () -> copies(cache, patch) == 2);
    }
}
