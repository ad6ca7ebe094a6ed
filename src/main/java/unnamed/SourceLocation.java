/*
 * Groups a URL, an OkHttp HTTP/2 Settings object and a name in final fields set once by the
 * constructor. Nothing is checked, so any of them may be null.
 */
package unnamed;

import java.net.URL;

import okhttp3.internal.http2.Settings;

public final class SourceLocation {

		 public final URL url;
		 public final Settings settings;
		 public final String name;

		 public SourceLocation(URL url, Settings settings, String name) {
				this.url = url;
				this.settings = settings;
				this.name = name;
			}
	
}
