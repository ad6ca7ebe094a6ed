/*
 * Holds a Context and uses it in three ways. initialize runs a LoaderTask on a one-thread pool.
 * createComponentContainer wires a graph of cached providers around the context.
 * discoverRegistrars reads the ML Kit discovery service's manifest metadata and returns the
 * registrar class names it lists. The no-argument constructor leaves context null, so the field
 * must be set before createComponentContainer or discoverRegistrars.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ComponentRegistrarInitializer implements ComponentInitializer
{
    public Context context;

    public ComponentRegistrarInitializer() {
    }

    /**
     * Mode 3 keeps the given context as it is; any other mode stores its application context
     * instead.
     */
    public ComponentRegistrarInitializer(final Context context, final int mode) {
        switch (mode) {
            default: {
                this.context = context.getApplicationContext();
                return;
            }
            case 3:
            {
                this.context = context;
                return;
            }
        }
    }

    @Override
    public void initialize(final LoaderCallback callback) {
        final NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0, a maximum of 1 and an unbounded deque make queued tasks run one at a time
        // on at most one thread. That thread ends after 15 idle seconds.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new LoaderTask(this, callback, threadPoolExecutor, 6));
    }

    public RuntimeComponent createComponentContainer() {
        final Context context = this.context;
        // Fails fast when no context was set, for example after the no-argument constructor.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        final RuntimeComponent component = new RuntimeComponent();
        // The same contextHolder, rootProvider, creationProvider and storeProvider instances are
        // passed to several factories below, so those factories share them.
        component.rootProvider = Providers.cached(BaseFactory.INSTANCE);
        final ContextHolder holder = component.contextHolder = new ContextHolder(context);
        final ValueProvider creationProvider = Providers.cached(new PairedFactory(holder, new ContextBoundFactory(holder, 0)));
        component.creationProvider = creationProvider;
        final ValueProvider storeProvider = Providers.cached(new KeyedFactory(14, new ContextBoundFactory(component.contextHolder, 1)));
        component.storeProvider = storeProvider;
        final ModeFactory modeFactory = new ModeFactory(0);
        final ContextHolder contextHolder = component.contextHolder;
        final CombinedFactory combined = new CombinedFactory(contextHolder, storeProvider, modeFactory, 24);
        final ValueProvider rootProvider = component.rootProvider;
        final CompositeFactory composite = new CompositeFactory(rootProvider, creationProvider, combined, storeProvider, storeProvider);
        final ExtendedFactory extended = new ExtendedFactory(contextHolder, creationProvider, storeProvider, combined, rootProvider, storeProvider);
        final AssembledFactory assembled = new AssembledFactory();
        assembled.first = rootProvider;
        assembled.second = storeProvider;
        assembled.third = combined;
        assembled.fourth = storeProvider;
        // Built last because it depends on every provider and factory created above.
        component.runtimeProvider = Providers.cached(new CombinedFactory(composite, extended, assembled, 29));
        return component;
    }

    public ArrayList discoverRegistrars() {
        final ArrayList<RegistrarEntry> list = new ArrayList<RegistrarEntry>();
        final Context context = this.context;
        BaseBundle metaData = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                final ComponentName componentName = new ComponentName(context, MlKitComponentDiscoveryService.class);
                final int n = 128;
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                // serviceInfo.metaData to be filled in.
                final ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, n);
                if (serviceInfo == null) {
                    // When the service info is null, metaData stays null and the method returns an
                    // empty list.
                    Objects.toString(MlKitComponentDiscoveryService.class);
                }
                else {
                    metaData = serviceInfo.metaData;
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            // no discovery service: no registrars
        }
        List list2;
        // A missing package manager, service or metadata bundle, or a NameNotFoundException, all
        // lead here with null and give no entries.
        if (metaData == null) {
            list2 = Collections.emptyList();
        }
        else {
            list2 = new ArrayList();
            for (final String s : metaData.keySet()) {
                // A registrar is a key "com.google.firebase.components:<class>" whose value is
                // exactly "com.google.firebase.components.ComponentRegistrar". substring(31)
                // strips the 31-character prefix, so "com.google.firebase.components:a.B" yields
                // "a.B".
                if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(s)) && s.startsWith("com.google.firebase.components:")) {
                    ((ArrayList<String>)list2).add(s.substring(31));
                }
            }
        }
        final Iterator<String> iterator2 = ((List<String>) list2).iterator();
        while (iterator2.hasNext()) {
            // Each name becomes a RegistrarEntry with 0 as its first argument.
            list.add(new RegistrarEntry(0, iterator2.next()));
        }
        return list;
    }
}
