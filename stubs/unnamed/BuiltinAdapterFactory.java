// Stands in for Moshi's standard adapter factory (package-private in Moshi): gives JsonUtils'
// shared adapters for the primitive types, their boxes (null-safe) and String, with no annotations.
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class BuiltinAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        if (type == boolean.class) return JsonUtils.ADAPTER_TYPE_1;
        if (type == byte.class) return JsonUtils.ADAPTER_TYPE_2;
        if (type == char.class) return JsonUtils.ADAPTER_TYPE_3;
        if (type == double.class) return JsonUtils.ADAPTER_TYPE_4;
        if (type == float.class) return JsonUtils.ADAPTER_TYPE_5;
        if (type == int.class) return JsonUtils.ADAPTER_TYPE_6;
        if (type == long.class) return JsonUtils.ADAPTER_TYPE_7;
        if (type == short.class) return JsonUtils.ADAPTER_TYPE_8;
        if (type == Boolean.class) return JsonUtils.ADAPTER_TYPE_1.nullSafe();
        if (type == Byte.class) return JsonUtils.ADAPTER_TYPE_2.nullSafe();
        if (type == Character.class) return JsonUtils.ADAPTER_TYPE_3.nullSafe();
        if (type == Double.class) return JsonUtils.ADAPTER_TYPE_4.nullSafe();
        if (type == Float.class) return JsonUtils.ADAPTER_TYPE_5.nullSafe();
        if (type == Integer.class) return JsonUtils.ADAPTER_TYPE_6.nullSafe();
        if (type == Long.class) return JsonUtils.ADAPTER_TYPE_7.nullSafe();
        if (type == Short.class) return JsonUtils.ADAPTER_TYPE_8.nullSafe();
        if (type == String.class) return JsonUtils.ADAPTER_TYPE_0.nullSafe();
        // Moshi's standard factory also gives adapters for Object and enum types; this stub gives
        // null for every type not listed above.
        return null;
    }
}
