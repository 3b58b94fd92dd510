/* Stand-in for part of the mobile-ads SDK: the ad ping, a thread that sends one GET request to its URL and ignores the answer. */
package y2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class n80 extends Thread {
	private final String url;

	public n80(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				in.readAllBytes();
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			b2.i1_2.j("Ping failed: " + url, e);
		}
	}
}
