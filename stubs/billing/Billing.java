// Stand-in for an app-store billing service: it owns nothing unless a test's own call says so.
package billing;

import java.util.HashSet;
import java.util.Set;

public final class Billing {

    private static final Set<String> owned = new HashSet<>();

    public static boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /** Test hook: marks a product owned or not. */
    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }
}
