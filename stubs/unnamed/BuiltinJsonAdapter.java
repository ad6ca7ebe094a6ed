// Stands in for Moshi's standard adapters of the primitive types and String (package-private in
// Moshi, so code outside com.squareup.moshi cannot name them): each hands on to the one that a built
// Moshi gives for its kind. Kind: 1 boolean, 2 byte, 3 char, 4 double, 5 float, 6 int, 7 long,
// 8 short, 0 String; JsonUtils holds one shared instance of each.
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public final class BuiltinJsonAdapter extends JsonAdapter<Object> {
    private static final Type[] KINDS = {
        String.class, boolean.class, byte.class, char.class, double.class, float.class, int.class, long.class, short.class
    };
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private final JsonAdapter<Object> standard;

    public BuiltinJsonAdapter(int kind) {
        this.standard = MOSHI.adapter(KINDS[kind]);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        return standard.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        standard.toJson(writer, value);
    }
}
