// Stands in for Moshi's standard adapters of the primitive types and String (package-private in
// Moshi, so code outside com.squareup.moshi cannot reach them). Kind: 1 boolean, 2 byte, 3 char,
// 4 double, 5 float, 6 int, 7 long, 8 short, 0 String; JsonUtils holds one shared instance of each.
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class BuiltinJsonAdapter extends JsonAdapter<Object> {
    private final int kind;

    public BuiltinJsonAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        switch (kind) {
            case 1:
                return reader.nextBoolean();
            case 2:
                return (byte) JsonUtils.readIntInRange(reader, "a byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
            case 3: {
                String text = reader.nextString();
                if (text.length() != 1) {
                    throw new JsonDataException("Expected a char but was \"" + text + "\" at path " + reader.getPath());
                }
                return text.charAt(0);
            }
            case 4:
                return reader.nextDouble();
            case 5:
                return (float) reader.nextDouble();
            case 6:
                return reader.nextInt();
            case 7:
                return reader.nextLong();
            case 8:
                return (short) JsonUtils.readIntInRange(reader, "a short", Short.MIN_VALUE, Short.MAX_VALUE);
            default:
                return reader.nextString();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        switch (kind) {
            case 1:
                writer.value((Boolean) value);
                break;
            case 3:
                writer.value(value.toString());
                break;
            case 4:
            case 5:
                writer.value(((Number) value).doubleValue());
                break;
            case 2:
            case 6:
            case 7:
            case 8:
                writer.value(((Number) value).longValue());
                break;
            default:
                writer.value((String) value);
                break;
        }
    }

    @Override
    public String toString() {
        return "BuiltinJsonAdapter(" + kind + ")";
    }
}
