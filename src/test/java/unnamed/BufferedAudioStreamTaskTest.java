/*
 * Runs BufferedAudioStreamTask for each kind from 0 to 3 on a fresh BufferedAudioStream, and
 * checks that the stream recorded exactly one step: a, b, f and c for those kinds in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.camera.video.internal.audio.BufferedAudioStream;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BufferedAudioStreamTaskTest {
    @Test
    public void eachKindRunsItsStreamStep() {
        String[] steps = {"a", "b", "f", "c"};
        for (int kind = 0; kind < 4; kind++) {
            BufferedAudioStream stream = new BufferedAudioStream();
            new BufferedAudioStreamTask(stream, kind).run();
            assertEquals(Collections.singletonList(Arrays.asList(steps[kind])), stream.calls);
        }
    }
}
