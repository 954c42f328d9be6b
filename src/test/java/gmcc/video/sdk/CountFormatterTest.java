/*
 * Pins CountFormatter's switch: 9999 stays plain digits, while 10000 and up take the 万 form.
 */
package gmcc.video.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Like and play counts: from 10000 on they are shown in 万 with one decimal. */
public class CountFormatterTest {

    @Test
    public void countsFromTenThousandAreShownInWan() {
        assertEquals("9999", CountFormatter.formatCount(9999));
        assertEquals("1.0万", CountFormatter.formatCount(10000));
        // 12345 is 1.2345 万, and one decimal shows it as 1.2.
        assertEquals("1.2万", CountFormatter.formatCount(12345));
    }
}
