package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import org.junit.Test;

public class MoshiHelpersTest {
    static class Names extends ArrayList<Integer> {
    }

    static class Tagged<T, E> extends ArrayList<E> {
    }

    public List<String> strings;

    @Test
    public void collectionElementTypeResolvesThroughSupertypes() {
        assertEquals(String.class, Types.getCollectionElementType(com.squareup.moshi.Types.newParameterizedType(List.class, String.class)));
        assertEquals(Integer.class, Types.getCollectionElementType(Names.class));
        assertEquals(Integer.class, Types.getCollectionElementType(com.squareup.moshi.Types.newParameterizedTypeWithOwner(MoshiHelpersTest.class, Tagged.class, String.class, Integer.class)));
        assertEquals(Object.class, Types.getCollectionElementType(java.util.Collection.class));
        assertThrows(IllegalArgumentException.class, () -> Types.getCollectionElementType(String.class));
    }

    @Test
    public void equalTypesComparesAcrossImplementations() throws Exception {
        Type reflected = MoshiHelpersTest.class.getField("strings").getGenericType();
        assertTrue(Types.equalTypes(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), reflected));
        assertFalse(Types.equalTypes(com.squareup.moshi.Types.newParameterizedType(List.class, Integer.class), reflected));
        assertTrue(Types.equalTypes(String[].class, com.squareup.moshi.Types.arrayOf(String.class)));
        assertTrue(Types.equalTypes(com.squareup.moshi.Types.subtypeOf(Number.class), com.squareup.moshi.Types.subtypeOf(Number.class)));
    }

    @Test
    public void rawTypesOfEveryKindOfType() {
        assertEquals(List[].class, Types.getRawType(com.squareup.moshi.Types.arrayOf(com.squareup.moshi.Types.newParameterizedType(List.class, String.class))));
        assertEquals(Number.class, Types.getRawType(com.squareup.moshi.Types.subtypeOf(Number.class)));
        assertEquals(Object.class, Types.getRawType(List.class.getTypeParameters()[0]));
        assertThrows(IllegalArgumentException.class, () -> Types.getRawType(null));
    }

    @Test
    public void readIntInRangeRefusesOutOfBoundsWithThePath() throws Exception {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("{\"a\": 255, \"b\": 256}"));
        reader.beginObject();
        reader.nextName();
        assertEquals(255, JsonUtils.readIntInRange(reader, "an unsigned byte", 0, 255));
        reader.nextName();
        JsonDataException e = assertThrows(JsonDataException.class, () -> JsonUtils.readIntInRange(reader, "an unsigned byte", 0, 255));
        assertEquals("Expected an unsigned byte but was 256 at path $.b", e.getMessage());
    }

    @Test
    public void sharedAdaptersReadAndWriteThePrimitiveTypes() throws Exception {
        Moshi moshi = new Moshi.Builder().add(JsonUtils.ADAPTER_FACTORY).build();
        assertEquals(Character.valueOf('x'), moshi.adapter(char.class).fromJson("\"x\""));
        assertThrows(JsonDataException.class, () -> moshi.adapter(char.class).fromJson("\"xy\""));
        assertEquals(Short.valueOf((short) -3), moshi.adapter(short.class).fromJson("-3"));
        assertThrows(JsonDataException.class, () -> moshi.adapter(short.class).fromJson("40000"));
        // As Moshi's own: a byte goes out unsigned.
        assertEquals("251", moshi.adapter(byte.class).toJson((byte) -5));
        assertNull(moshi.adapter(Integer.class).fromJson("null"));
        assertEquals("\"s\"", moshi.adapter(String.class).toJson("s"));
    }
}
