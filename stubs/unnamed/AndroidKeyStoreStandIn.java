// Stands in for the device's Android keystore: a JCA provider named "AndroidKeyStore" (KeyStore and
// AES KeyGenerator taking a KeyGenParameterSpec), which Robolectric and a plain JVM lack. Its keys are
// plain AES keys that the JDK's Cipher can use. Tests and the app launcher call install(); the app
// itself never does (on a device the platform provides the keystore).
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStandIn extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The keystore's entries, by alias; they live as long as the process, like the device's keys. */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Stand-in for the device keystore");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Store();
            }
        });
        // Only AES key generation is offered, whereas the device keystore also generates HMAC
        // keys.
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Generator();
            }
        });
    }

    /** Registers the provider (once; a provider of that name from another class loader is replaced). */
    public static synchronized void install() {
        Provider current = Security.getProvider(NAME);
        if (current instanceof AndroidKeyStoreStandIn) {
            return;
        }
        if (current != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
            }
            spec = (KeyGenParameterSpec) params;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            // With no key size in the spec, this stub makes 256-bit keys, whereas the device
            // keystore's AES default is 128 bits.
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            // Unlike a device keystore key, this key gives its raw bytes through getEncoded, and a
            // Cipher using it never enforces the spec's purposes, block modes or paddings.
            SecretKey key = new SecretKeySpec(material, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            CREATED.put(spec.getKeystoreAlias(), new Date());
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return CREATED.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are kept");
            }
            KEYS.put(alias, (SecretKey) key);
            CREATED.put(alias, new Date());
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded key entries are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // The device keystore accepts certificate entries, but this stub refuses them.
            throw new KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * The device keystore throws here, but this stub accepts the call and writes nothing.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // The device keystore keeps its entries itself; nothing to write.
        }

        /**
         * The device keystore rejects a non-null stream here, but this stub ignores both
         * arguments.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Entries are already held in memory.
        }
    }
}
