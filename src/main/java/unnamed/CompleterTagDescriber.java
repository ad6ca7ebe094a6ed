/*
 * Describes a still-pending future by the tag of its completer, which is reached through a
 * reference that can come back empty.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CompleterTagDescriber extends AbstractResolvableFuture {
	public final CompleterBackedFuture completer;

	public CompleterTagDescriber(CompleterBackedFuture completer) {
		this.completer = completer;
	}

	@Override
	public final String pendingToString() {
		// A null from completerRef leaves no tag to show, so the description warns that the future
		// will fail instead.
		FutureCompleter resolver = (FutureCompleter) completer.completerRef.get();
		if (resolver == null) {
			return "Completer object has been garbage collected, future will fail soon";
		} else {
			return "tag=[" + resolver.tag + "]";
		}
	}
}
