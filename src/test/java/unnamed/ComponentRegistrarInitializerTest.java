/*
 * Tests ComponentRegistrarInitializer. It reads registrar class names from the meta-data of ML
 * Kit's component discovery service and passes them to a LoaderCallback on a separate thread. It
 * also builds a RuntimeComponent whose held context depends on its mode. The latch makes the test
 * wait up to five seconds for the callback before asserting.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistrarInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loaderThreadReportsRegistrarsFromDiscoveryMetaData() throws Exception {
        ComponentRegistrarInitializer initializer = new ComponentRegistrarInitializer(app, 0);
        // With no discovery service declared, discovery finds nothing.
        assertTrue(initializer.discoverRegistrars().isEmpty());

        ServiceInfo service = shadowOf(app.getPackageManager())
                .addServiceIfNotPresent(new ComponentName(app, MlKitComponentDiscoveryService.class));
        service.metaData = new Bundle();
        // Only the first entry has both the components key prefix and the ComponentRegistrar
        // value. The second has the wrong value, the third the wrong prefix, and both are skipped.
        service.metaData.putString("com.google.firebase.components:a.B", "com.google.firebase.components.ComponentRegistrar");
        service.metaData.putString("com.google.firebase.components:c.D", "other");
        service.metaData.putString("other:e.F", "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(service);

        List<String> names = new ArrayList<>();
        CountDownLatch loaded = new CountDownLatch(1);
        initializer.initialize(new LoaderCallback() {
            @Override
            public void onLoaded(List<RegistrarEntry> registrars) {
                // The callback runs on a thread named EmojiCompatInitializer, as the expected list
                // shows.
                names.add(Thread.currentThread().getName());
                for (RegistrarEntry entry : registrars) {
                    names.add(entry.mode + " " + entry.className);
                }
                loaded.countDown();
            }

            @Override
            public void onFailed(Throwable throwable) {
                names.add(throwable.toString());
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        // One registrar, with mode 0 and the class name taken from the key after its prefix.
        assertEquals(List.of("EmojiCompatInitializer", "0 a.B"), names);
    }

    @Test
    public void containerNeedsContextAndKeepsItOnlyInMode3() {
        // Without a context, building the container throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ComponentRegistrarInitializer().createComponentContainer());
        ContextWrapper wrapper = new ContextWrapper(app);
        // Mode 3 keeps the given wrapper itself.
        assertSame(wrapper, new ComponentRegistrarInitializer(wrapper, 3).createComponentContainer().contextHolder.context);
        RuntimeComponent component = new ComponentRegistrarInitializer(wrapper, 1).createComponentContainer();
        // Mode 1 holds the application instead of the wrapper around it.
        assertSame(app, component.contextHolder.context);
    }
}
