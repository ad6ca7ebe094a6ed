/*
 * Wraps one of four static BufferedAudioStream calls in a Runnable so it can be handed to an
 * executor, with the kind chosen at construction picking which one runs.
 */
package unnamed;

import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class BufferedAudioStreamTask implements Runnable {
	public final int kind;
	public final BufferedAudioStream stream;

	public BufferedAudioStreamTask(BufferedAudioStream stream, int kind) {
		this.kind = kind;
		this.stream = stream;
	}

	@Override
	public final void run() {
		// Kinds 0, 1 and 2 pick fixed calls; any other value, including a negative one, falls to
		// the default call.
		switch (this.kind) {
			case 0: {
				BufferedAudioStream.a(stream);
				return;
			}
			case 1: {
				BufferedAudioStream.b(stream);
				return;
			}
			case 2: {
				BufferedAudioStream.f(stream);
				break;
			}
			default: {
				BufferedAudioStream.c(stream);
				return;
			}
		}
	}
}
