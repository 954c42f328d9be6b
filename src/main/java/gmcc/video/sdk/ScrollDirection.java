/*
 * Signed scroll direction: START matches negative values and negates a distance, while END matches
 * positive values and leaves a distance unchanged, so applyTo(30) gives -30 for START and 30 for
 * END.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public enum ScrollDirection {

    START {
        @Override
        public boolean sameAs(int value) {
            return value < 0;
        }

        @Override
        public int applyTo(int value) {
            return value * -1;
        }
    },
    END {
        @Override
        public boolean sameAs(int value) {
            return value > 0;
        }

        @Override
        public int applyTo(int value) {
            return value;
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ScrollDirection fromDelta(int delta) {
        // A delta of zero maps to START, even though neither START.sameAs(0) nor END.sameAs(0) is
        // true.
        return delta > 0 ? END : START;
    }

    public abstract int applyTo(int value);

    public abstract boolean sameAs(int value);
}
