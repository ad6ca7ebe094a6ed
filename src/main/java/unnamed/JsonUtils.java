/*
 * Holds shared Moshi adapter instances: one adapter factory and nine BuiltinJsonAdapter objects
 * numbered 0 to 8, all created once in the static initializer. It also offers a bounded integer
 * read that turns an out-of-range JSON number into a JsonDataException.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public abstract class JsonUtils {
	/**
	 * Created once and shared; callers register it or use it directly instead of building their
	 * own.
	 */
	public static final JsonAdapter.Factory ADAPTER_FACTORY;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_1;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_2;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_3;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_4;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_5;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_6;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_7;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_8;
	public static final BuiltinJsonAdapter ADAPTER_TYPE_0;

	static {
		ADAPTER_FACTORY = new BuiltinAdapterFactory();
		// Each constant differs only by the number passed in, which the adapter uses to choose its
		// type.
		ADAPTER_TYPE_1 = new BuiltinJsonAdapter(1);
		ADAPTER_TYPE_2 = new BuiltinJsonAdapter(2);
		ADAPTER_TYPE_3 = new BuiltinJsonAdapter(3);
		ADAPTER_TYPE_4 = new BuiltinJsonAdapter(4);
		ADAPTER_TYPE_5 = new BuiltinJsonAdapter(5);
		ADAPTER_TYPE_6 = new BuiltinJsonAdapter(6);
		ADAPTER_TYPE_7 = new BuiltinJsonAdapter(7);
		ADAPTER_TYPE_8 = new BuiltinJsonAdapter(8);
		ADAPTER_TYPE_0 = new BuiltinJsonAdapter(0);
	}

	/**
	 * Accepts the next int only when min <= value <= max, with both ends inclusive. For example,
	 * with min 0 and max 255, the value 256 fails with "Expected <label> but was 256 at path"
	 * followed by the reader's current path.
	 */
	public static int readIntInRange(JsonReader reader, String label, int min, int max) throws IOException {
		int value = reader.nextInt();
		if (value < min || value > max) {
			throw new JsonDataException("Expected " + label + " but was " + value + " at path " + reader.getPath());
		} else {
			return value;
		}
	}

}
