/*
 * Test helpers that read the shared Runtime.calls log for a single peer object.
 */
package mono.android;

import java.util.List;
import java.util.stream.Collectors;

/** The calls that reached the managed side of one peer, oldest first. */
public final class Calls {
    private Calls() {
    }

    public static List<Runtime.Call> of(Object peer) {
        // Matches by identity, not equals, and keeps log order.
        return Runtime.calls.stream().filter(call -> call.peer == peer).collect(Collectors.toList());
    }

    public static List<String> handlers(Object peer) {
        return of(peer).stream().map(call -> call.handler).collect(Collectors.toList());
    }

    /** The latest call of handler on peer. */
    public static Runtime.Call last(Object peer, String handler) {
        List<Runtime.Call> calls = of(peer);
        // Walks backwards so the most recent matching call wins.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).handler.equals(handler)) {
                return calls.get(i);
            }
        }
        // Failing as an assertion turns a missing call into a test failure that names the handler
        // and the peer.
        throw new AssertionError(handler + " never reached " + peer);
    }
}
