/*
 * Unit tests for small library helpers: a bounded object pool, a non-negative int check, identity
 * formatting and callback helpers on SharedInstances, and a URL ping checked against a local HTTP
 * server.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import y2.ac;
import y2.ob;
import y2.rc;

public class LibraryTest {

	@Test
	public void objectPoolIsLastInFirstOutAndBounded() {
		// With capacity 2, two distinct releases fit, releasing the same object again throws, and
		// a third release is refused with false instead of growing the pool.
		ObjectPool pool = new ObjectPool(2);
		Object first = new Object();
		Object second = new Object();
		assertTrue(pool.release(first));
		assertThrows(IllegalStateException.class, () -> pool.release(first));
		assertTrue(pool.release(second));
		assertFalse(pool.release(new Object()));
		// The one-element array lets the lambda keep the number passed to the callback, here 2 for
		// the two pooled objects.
		int[] count = new int[1];
		pool.b((y2.gn0) n -> count[0] = n);
		assertEquals(2, count[0]);
		// Objects come back last in, first out, and an empty pool gives null.
		assertSame(second, pool.acquire());
		assertSame(first, pool.acquire());
		assertNull(pool.acquire());
		assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
	}

	@Test
	public void requireNonNegativePassesZeroAndUpOnly() {
		assertEquals(0, IntChecks.requireNonNegative(0));
		assertEquals(7, IntChecks.requireNonNegative(7));
		assertThrows(IllegalArgumentException.class, () -> IntChecks.requireNonNegative(-1));
	}

	@Test
	public void sharedInstancesHelpers() {
		StringBuilder out = new StringBuilder();
		Object anonymous = new Object() {
		};
		SharedInstances.appendObjectIdentity("text", out);
		SharedInstances.appendObjectIdentity(anonymous, out);
		SharedInstances.appendObjectIdentity(null, out);
		// Each value appends its simple class name, "{" and its hex identity hash, with no closing
		// brace; the anonymous class is named LibraryTest$1, and null appends just "null".
		assertEquals("String{" + Integer.toHexString(System.identityHashCode("text")) + "LibraryTest$1{"
				+ Integer.toHexString(System.identityHashCode(anonymous)) + "null", out.toString());

		// A null value passes; only a null key throws, and the message shows both sides of the
		// entry.
		SharedInstances.requireNonNullKey("key", null);
		NullPointerException error = assertThrows(NullPointerException.class,
				() -> SharedInstances.requireNonNullKey(null, "value"));
		assertEquals("null key in entry: null=value", error.getMessage());

		boolean[] called = new boolean[1];
		SharedInstances.INSTANCE.b((t1.p_2.a_2) () -> called[0] = true);
		assertTrue(called[0]);

		ob[] extractors = SharedInstances.INSTANCE.zza();
		assertTrue(extractors[0] instanceof rc && extractors[1] instanceof ac);
		ob[] again = SharedInstances.ALT_INSTANCE.zza();
		// zza builds a new array with new entries on each call, so no two calls share an array or
		// its entries.
		assertNotSame(extractors, again);
		assertNotSame(extractors[0], again[0]);
	}

	@Test
	public void pingSendsOneGetToItsUrl() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		BlockingQueue<String> requests = new LinkedBlockingQueue<>();
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			// Status 204 with length -1 sends headers only, with no body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		try {
			SharedInstances.INSTANCE.r("http://127.0.0.1:" + server.getAddress().getPort() + "/ping?ad=1");
			assertEquals("GET /ping?ad=1", requests.poll(10, TimeUnit.SECONDS));
			// The short second poll shows that no second request follows the first.
			assertNull(requests.poll(200, TimeUnit.MILLISECONDS));
		} finally {
			server.stop(0);
		}
	}
}
