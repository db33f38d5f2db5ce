// Stand-in for the Badges library (com.github.arturogutierrez:badges), which the package registry
// does not serve. Only the member the app calls.
package com.github.arturogutierrez;

import android.content.Context;

public final class Badges {

    private Badges() {
    }

    /**
     * The app never sets a launcher badge: the only count a launcher shows comes from its
     * notifications, which the caller cancels right after this call. So there is nothing to remove.
     */
    public static void removeBadge(Context context) throws BadgesNotSupportedException {
    }
}
